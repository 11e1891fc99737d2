/*
 * Submits the email-change params to the user/email endpoint. The constructor's tag lets
 * ReviseEmailPresenter cancel the request in onDestroy.
 */
package com.dalsalix.dengdeng_server.more;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

/**
 * Usage: 提交更换邮箱
 */
public class ReviseEmailApi extends BaseApi {

    public ReviseEmailApi(Object tag) {
        super(tag);
    }

    public void changeEmail(Map<String, String> params, BaseHttpCallback callback) {
        getHttpUtils().url("https://www.app-host.example/m/user/email")
                .params(params)
                .execute(callback);
    }
}
