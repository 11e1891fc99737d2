/*
 * Holds the store info requests under one tag: fetchInfo sends a bare request to the getInfo path,
 * and saveLogo posts params to setLogo. Each passes the response to the given callback.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class StoreInfoRequestApi extends BaseApi {

    public StoreInfoRequestApi(Object tag) {
        super(tag);
    }

    public void fetchInfo(BaseHttpCallback callback) {
        getHttpUtils().url("https://www.server.example/m/index/getInfo").execute(callback);
    }

    /**
     * StoreInfoPresenter.saveLogo goes through this method.
     */
    public void saveLogo(Map params, BaseHttpCallback callback) {
        getHttpUtils().url("https://www.server.example/m/index/setLogo").params(params).execute(callback);
    }
}
