/*
 * Sends notice requests through the inherited HTTP helper: one call fetches a single notice's
 * details and the other submits a notice, each sending the given params and handing the response
 * to the caller's callback.
 */
package com.dalsalix.dengdeng_server.more.newspublic;

import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.baselibrary.mvp.base.BaseApi;

import java.util.Map;

public class NoticeDetailApi extends BaseApi {

    public NoticeDetailApi(Object object) {
        super(object);
    }

    public void getDetail(Map params, BaseHttpCallback callback) {
        getHttpUtils().url("https://www.service.example/m/notice/info")
                .params(params)
                .type(1)
                .execute(callback);
    }

    public void addNotice(Map params, BaseHttpCallback callback) {
        getHttpUtils().url("https://www.service.example/m/notice/add")
                .params(params)
                .type(1)
                .execute(callback);
    }
}
