/*
 * Wraps two client password-recovery calls: findPwd posts the map to /u/login/findPwd and
 * setGetCode posts it to /u/login/getCode. Both pass the response to the given callback through
 * BaseApi's HTTP helper, built with the caller's tag.
 */
package com.dalsalix.dengdeng_login.model;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class ClientForgetPwdModel extends BaseApi {


    public ClientForgetPwdModel(Object tag) {
        super(tag);
    }


    public void findPwd(Map map, BaseHttpCallback callback) {
        getHttpUtils().url("https://www.app.example/u/login/findPwd").params(map).execute(callback);

    }
    public void setGetCode(Map map, BaseHttpCallback callback) {
        getHttpUtils().url("https://www.app.example/u/login/getCode").params(map).execute(callback);

    }

}
