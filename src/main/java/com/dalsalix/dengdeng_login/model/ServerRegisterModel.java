/*
 * doRegist posts the given map to /m/login/register and delivers the response to the callback
 * through BaseApi's HTTP helper, built with the caller's tag.
 */
package com.dalsalix.dengdeng_login.model;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class ServerRegisterModel extends BaseApi {
    public ServerRegisterModel(Object tag) {
        super(tag);
    }

    public void doRegist(Map map, BaseHttpCallback callback){
        getHttpUtils().url("https://www.app.example/m/login/register").params(map).execute(callback);
    }
}
