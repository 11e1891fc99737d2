/*
 * Wraps three account endpoints. fetchInfo and logout send no params, while saveInfo posts
 * Object-valued params to setInfo, the endpoint BusinessTimeApi also uses. Each request carries
 * the constructor's tag, which UserInfoPresenter cancels in onDestroy.
 */
package com.dalsalix.dengdeng_server.more;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

/**
 * Usage: 获取用户信息
 */
public class UserInfoApi extends BaseApi {

    public UserInfoApi(Object tag) {
        super(tag);
    }

    public void fetchInfo(BaseHttpCallback callback) {
        getHttpUtils().url("https://www.app-host.example/m/index/getInfo")
                .execute(callback);
    }

    public void logout(BaseHttpCallback callback) {
        getHttpUtils().url("https://www.app-host.example/m/user/logout")
                .execute(callback);
    }

    public void saveInfo(Map<String, Object> params, BaseHttpCallback callback) {
        getHttpUtils().url("https://www.app-host.example/m/index/setInfo")
                .params(params)
                .execute(callback);
    }
}
