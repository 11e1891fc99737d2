package com.dalbedor.baselibrary.mvp.base;

import com.dalbedor.baselibrary.http.HttpRequest;

import java.util.Map;

/**
 * Base of the request classes: every request built by getHttpUtils carries the tag given here,
 * so cancelRequstByTag with the same tag cancels the requests still queued or running.
 */
public class BaseApi {
    private final Object tag;

    public BaseApi(Object tag) {
        this.tag = tag;
    }

    /**
     * A new request for each call, tagged with this api's tag.
     */
    protected HttpUtils getHttpUtils() {
        HttpUtils request = new HttpUtils();
        request.setTag(tag);
        return request;
    }

    public void cancelRequstByTag(Object tag) {
        new HttpRequest().cancel(tag);
    }

    /**
     * The builder the request classes chain: url, params, method, then execute (inherited).
     */
    public static class HttpUtils extends HttpRequest {

        public HttpUtils url(String url) {
            setUrl(url);
            return this;
        }

        public HttpUtils params(Map params) {
            addParams(params);
            return this;
        }

        /**
         * 1 = POST (the default), 2 = GET.
         */
        public HttpUtils method(int method) {
            setMethod(method);
            return this;
        }

        /**
         * Kept for its callers; nothing in the code reads the value, so the request is unchanged.
         */
        public HttpUtils requestType(int requestType) {
            return this;
        }

        /**
         * Kept for its callers; nothing in the code reads the value, so the request is unchanged.
         */
        public HttpUtils type(int type) {
            return this;
        }

        /**
         * Kept for its callers; nothing in the code reads the value, so the request is unchanged.
         */
        public HttpUtils mode(int mode) {
            return this;
        }
    }
}
