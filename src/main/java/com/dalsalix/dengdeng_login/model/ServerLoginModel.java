/*
 * Posts the server login form map to /m/login through BaseApi's HTTP helper. ServerLoginPresenter
 * creates it on attach and cancels its requests by tag.
 */
package com.dalsalix.dengdeng_login.model;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class ServerLoginModel extends BaseApi {

    public ServerLoginModel(Object tag) {
        super(tag);
    }

    public void doLogin(Map map, BaseHttpCallback baseHttpCallback){
        getHttpUtils().url("https://www.app.example/m/login").params(map).execute(baseHttpCallback);
    }
}
