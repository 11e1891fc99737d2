/*
 * Sends the four manager-account requests: list, add, status change and delete. Each one forwards
 * the caller's params map and callback to the shared HTTP utility with the same method code. None
 * of them returns a value; outcomes arrive only through the callback, which ManagerListPresenter
 * supplies.
 */
package com.dalsalix.dengdeng_server.more.managerset;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class ManagerUserApi extends BaseApi {
    public ManagerUserApi(Object obj) {
        super(obj);
    }

    /**
     * 获取管理者列表
     */
    public void listUsers(Map<String, Object> params, BaseHttpCallback callback) {
        getHttpUtils().url("https://www.app.example/m/user")
                .params(params).method(1).execute(callback);
    }

    /**
     * 添加管理者
     */
    public void addUser(Map<String, Object> params, BaseHttpCallback callback) {
        getHttpUtils().url("https://www.app.example/m/user/add")
                .params(params).method(1).execute(callback);
    }

    /**
     * 禁用/启用用户
     */
    public void updateUserStatus(Map<String, Object> params, BaseHttpCallback callback) {
        getHttpUtils().url("https://www.app.example/m/user/status")
                .params(params).method(1).execute(callback);
    }

    /**
     * 删除用户
     */
    public void deleteUser(Map<String, Object> params, BaseHttpCallback callback) {
        // Which user is deleted depends entirely on the params map the caller builds.
        getHttpUtils().url("https://www.app.example/m/user/del")
                .params(params).method(1).execute(callback);
    }
}
