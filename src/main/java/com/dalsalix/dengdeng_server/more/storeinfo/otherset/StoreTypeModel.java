/*
 * Sends the selected type ids to the server's set-type endpoint; the tag passed to the constructor
 * lets the presenter cancel these requests later.
 */
package com.dalsalix.dengdeng_server.more.storeinfo.otherset;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class StoreTypeModel extends BaseApi {

    public StoreTypeModel(Object tag) {
        super(tag);
    }

    public void saveTypes(Map params, BaseHttpCallback callback) {
        getHttpUtils().url("https://www.store.example/m/index/setType")
                .params(params)
                .execute(callback);
    }
}
