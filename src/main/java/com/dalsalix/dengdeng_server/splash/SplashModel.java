/*
 * Sends the update-check request, tagged with the given object so that the presenter can cancel it
 * by that tag.
 */
package com.dalsalix.dengdeng_server.splash;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

/**
 * SplashModel 版本更新请求
 */
public class SplashModel extends BaseApi {

    public SplashModel(Object tag) {
        super(tag);
    }

    /**
     * Adds the map's entries as request parameters to the fixed update endpoint and passes the
     * response to the callback.
     */
    public void requestUpdate(Map map, BaseHttpCallback listener) {
        getHttpUtils().url("https://api.service.example/m/init/sysUpdate")
                .addParams(map).execute(listener);
    }

}
