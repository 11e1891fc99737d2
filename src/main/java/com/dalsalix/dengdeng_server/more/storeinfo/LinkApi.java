/*
 * Wraps two link requests under one tag passed to BaseApi: fetchLinks sends a bare request to the
 * link path, and deleteLink posts params to link/del.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class LinkApi extends BaseApi {
    public LinkApi(Object tag) {
        super(tag);
    }

    public void fetchLinks(BaseHttpCallback callback) {
        getHttpUtils().url("https://www.server.example/m/link").execute(callback);
    }

    public void deleteLink(Map params, BaseHttpCallback callback) {
        getHttpUtils().url("https://www.server.example/m/link/del").params(params).execute(callback);
    }
}
