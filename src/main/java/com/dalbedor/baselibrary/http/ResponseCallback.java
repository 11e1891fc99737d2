package com.dalbedor.baselibrary.http;

import java.util.Map;

import okhttp3.Response;

public interface ResponseCallback {
    /**
     * @param url           url
     * @param sourceParams  原始参数
     * @return 最终的参数，不修改则直接返回sourceParams即可
     */
    Map buildParams(String url, Map<String, Object> sourceParams);

    void onResponse(Response response);

    void onError(Exception e);
}
