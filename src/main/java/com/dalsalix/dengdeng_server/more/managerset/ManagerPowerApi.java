/*
 * Sends the two user-permission requests, query and edit. Each one passes the caller's params map
 * and callback straight to the shared HTTP utility, using the same method code.
 */
package com.dalsalix.dengdeng_server.more.managerset;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class ManagerPowerApi extends BaseApi {
    public ManagerPowerApi(Object obj) {
        super(obj);
    }

    /**
     * 查询用户权限列表
     */
    public void queryPower(Map<String, Object> params, BaseHttpCallback callback) {
        // Nothing is returned from here; the response arrives only through the callback.
        getHttpUtils().url("https://www.app.example/m/user/power")
                .params(params).method(1).execute(callback);
    }

    /**
     * 编辑用户权限列表
     */
    public void editPower(Map<String, Object> params, BaseHttpCallback callback) {
        getHttpUtils().url("https://www.app.example/m/user/editPower")
                .params(params).method(1).execute(callback);
    }
}
