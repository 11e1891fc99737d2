/*
 * Sends the home-screen requests: loadHome fetches the home data and doCall sends the caller's
 * parameter map as params, each through BaseApi's HTTP builder with the outcome delivered to the
 * given callback.
 */
package com.dalsalix.dengdeng_server.home;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class HomeApi extends BaseApi {
    public HomeApi(Object tag) {
        super(tag);
    }

    public void loadHome(BaseHttpCallback callback) {
        getHttpUtils()
                .url("https://server.example/m")
                .execute(callback);
    }

    public void doCall(Map parameter, BaseHttpCallback callback) {
        getHttpUtils()
                .url("https://server.example/m/index/call")
                .params(parameter)
                .execute(callback);
    }
}
