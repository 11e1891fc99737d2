/*
 * Sends the notice list requests through the inherited HTTP helper: one fetches a page of notices
 * for the given params and the other deletes a notice, each handing the response to the caller's
 * callback.
 */
package com.dalsalix.dengdeng_server.more.newspublic;

import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.baselibrary.mvp.base.BaseApi;

import java.util.Map;

public class NoticePublicApi extends BaseApi {

    public NoticePublicApi(Object object) {
        super(object);
    }

    public void fetchList(Map params, BaseHttpCallback callback) {
        getHttpUtils().url("https://www.service.example/m/notice")
                .params(params)
                .type(1)
                .execute(callback);
    }

    public void deleteNotice(Map map, BaseHttpCallback callback) {
        getHttpUtils().url("https://www.service.example/m/notice/del")
                .params(map)
                .type(1)
                .execute(callback);
    }
}
