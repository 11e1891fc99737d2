/*
 * Sends the address requests: saveAddress posts params to the setInfo path, the same one
 * StoreInfoSaveApi uses, and fetchCountries posts uriParams to getCountry. Both methods are
 * package-private.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class StoreInfoApi extends BaseApi {
    public StoreInfoApi(Object tag) {
        super(tag);
    }

    void saveAddress(Map params, BaseHttpCallback callback) {
        getHttpUtils().url("https://www.server.example/m/index/setInfo").params(params).execute(callback);
    }

    void fetchCountries(Map uriParams, BaseHttpCallback callback) {
        getHttpUtils().url("https://www.server.example/m/index/getCountry").params(uriParams).execute(callback);
    }
}
