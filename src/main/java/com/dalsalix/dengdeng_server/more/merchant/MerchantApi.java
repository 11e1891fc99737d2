/*
 * Thin request layer for the merchant introduction screen: each of the three methods points the
 * shared HTTP helper at one endpoint, attaches the caller's params and hands the response to the
 * given callback.
 */
package com.dalsalix.dengdeng_server.more.merchant;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class MerchantApi extends BaseApi {

    /**
     * MerchantPresenter passes its view hash here and later cancels requests by that same hash in
     * onDestroy.
     */
    public MerchantApi(Object obj) {
        super(obj);
    }

    public void getIntroduction(Map params,BaseHttpCallback callback){
        getHttpUtils().url("https://www.merchant-api.example/m/index/getIntroduction")
                .params(params).execute(callback);
    }

    public void saveIntroduction(Map params,BaseHttpCallback callback){
        getHttpUtils().url("https://www.merchant-api.example/m/index/introduction")
                .params(params).execute(callback);
    }

    public void uploadImage(Map params,BaseHttpCallback callback){
        getHttpUtils().url("https://www.merchant-api.example/m/index/upImg")
                .params(params).execute(callback);
    }
}
