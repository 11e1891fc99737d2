/*
 * Sends GET or POST requests with parameters to a callback, and cancels requests by tag.
 */
package com.dalbedor.baselibrary.http;

import java.util.Map;

public interface HttpEngine {

    void get(Object tag, String url, Map<String, Object> params, ResponseCallback callback);

    void post(Object tag, String url, Map<String, Object> params, ResponseCallback callback);

    void cancel(Object tag);
}
