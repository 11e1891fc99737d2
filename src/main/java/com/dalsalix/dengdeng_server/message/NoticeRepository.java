/*
 * Sends the two notice requests to the server: one loads notices and one deletes all notices of a
 * type. Both pass the caller's map as request parameters and report back through the given
 * callback.
 */
package com.dalsalix.dengdeng_server.message;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class NoticeRepository extends BaseApi {
    public NoticeRepository(Object obj) {
        super(obj);
    }

    public void loadNotices(Map map, BaseHttpCallback baseHttpCallback) {
        getHttpUtils().url("https://www.service.example/m/notice/sys").params(map).execute(baseHttpCallback);
    }

    public void deleteNoticesByType(Map map, BaseHttpCallback baseHttpCallback) {
        getHttpUtils().url("https://www.service.example/m/notice/delType").params(map).execute(baseHttpCallback);
    }
}
