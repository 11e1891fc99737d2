/*
 * Posts store info params to the setInfo path, the same path StoreInfoApi.saveAddress uses, and
 * passes the response to the callback.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class StoreInfoSaveApi extends BaseApi {
    public StoreInfoSaveApi(Object tag) {
        super(tag);
    }

    public void saveInfo(Map params,BaseHttpCallback callback) {
        getHttpUtils().url("https://www.server.example/m/index/setInfo").params(params).execute(callback);
    }
}
