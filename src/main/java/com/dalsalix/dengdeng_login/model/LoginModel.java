/*
 * Provides the client login call, which posts the map to /u/login, and getData, which fetches
 * /u/user/getInfo with no parameters and mode(1). Both report through the passed callback.
 */
package com.dalsalix.dengdeng_login.model;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class LoginModel extends BaseApi {

    public LoginModel(Object tag) {
        super(tag);
    }

    public void doLogin(Map map, BaseHttpCallback baseHttpCallback) {
        getHttpUtils().url("https://www.app.example/u/login").params(map).execute(baseHttpCallback);
    }

    public void getData(BaseHttpCallback baseHttpCallback){
        getHttpUtils().url("https://www.app.example/u/user/getInfo").mode(1).execute(baseHttpCallback);
    }
}
