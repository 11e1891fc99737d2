/*
 * Requests the call count from the callCount endpoint with the given params. The tag passed to the
 * constructor lets the presenter cancel the request in onDestroy.
 */
package com.dalsalix.dengdeng_server.more;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

/**
 * Usage: 获取
 */
public class CallCountApi extends BaseApi {

    public CallCountApi(Object tag) {
        super(tag);
    }

    public void fetchCallCount(Map<String, String> params, BaseHttpCallback callback) {
        getHttpUtils().url("https://www.app-host.example/m/index/callCount")
                .params(params)
                .execute(callback);
    }


}
