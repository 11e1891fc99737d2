/*
 * Sends the call-record screen's requests: a call-log page request built with method(1), and a
 * call request to the same call endpoint the home screen uses. Both deliver their outcome to the
 * given callback.
 */
package com.dalsalix.dengdeng_server.home.callRecord;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class CallRecordApi extends BaseApi {

    public CallRecordApi(Object tag) {
        super(tag);
    }

    public void getCallLog(Map params, BaseHttpCallback callback) {
        getHttpUtils()
                .url("https://server.example/m/user/callLog")
                .params(params)
                .method(1)
                .execute(callback);
    }

    public void doCall(Map parameter, BaseHttpCallback callback) {
        getHttpUtils()
                .url("https://server.example/m/index/call")
                .params(parameter)
                .execute(callback);
    }
}
