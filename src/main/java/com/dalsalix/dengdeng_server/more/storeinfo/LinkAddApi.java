/*
 * Posts the given params to the link/add path and hands the response to the caller's callback; the
 * tag goes to BaseApi.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class LinkAddApi extends BaseApi {
    public LinkAddApi(Object tag) {
        super(tag);
    }

    public void addLink(Map params, BaseHttpCallback callback) {
        getHttpUtils().url("https://www.server.example/m/link/add").params(params).execute(callback);
    }
}
