/*
 * Offers two client lookups: doGetAreaCode fetches /u/init without parameters, and doCheckPhone
 * posts the map to /u/login/checkTel. Each result goes to the given callback via BaseApi's HTTP
 * helper.
 */
package com.dalsalix.dengdeng_login.model;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class RegisterModel extends BaseApi {

    public RegisterModel(Object tag) {
        super(tag);
    }

    public void doGetAreaCode(BaseHttpCallback baseHttpCallback){

        getHttpUtils().url("https://www.app.example/u/init").execute(baseHttpCallback);

    }

    /*
    * 检测手机号是否存在
    * */
    public  void doCheckPhone(Map map,BaseHttpCallback baseHttpCallback){
        getHttpUtils().url("https://www.app.example/u/login/checkTel").params(map).execute(baseHttpCallback);

    }
}
