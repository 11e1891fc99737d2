/*
 * Sends the given parameter map to a fixed server endpoint with method code 1 and delivers the
 * reply to the supplied callback. The constructor's tag goes to the base API.
 */
package com.dalsalix.dengdeng_server.more.buy;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class BuyNumRequest extends BaseApi {

    public BuyNumRequest(Object requestTag) {
        super(requestTag);
    }


    public void fetchBuyNum(Map map, BaseHttpCallback callback) {
        getHttpUtils().url("https://server.example/u/user/getNum")
                .params(map)
                .method(1)
                .execute(callback);
    }

}
