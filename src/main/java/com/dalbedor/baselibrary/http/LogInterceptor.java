/*
 * OkHttp interceptor that logs each request URL with the full response body text and passes on a
 * response whose body is rebuilt from that text.
 */
package com.dalbedor.baselibrary.http;

import java.io.IOException;

import com.dalbedor.baselibrary.util.AppLog;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LogInterceptor implements Interceptor {
    public static String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(chain.request());
        MediaType mediaType = response.body().contentType();
        // string() reads the whole body into memory and consumes it.
        String content = response.body().string();
        if ("POST".equals(request.method())) {
            //拼接表单参数
            StringBuilder sb = new StringBuilder();
            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                for (int i = 0; i < body.size(); i++) {
                    sb.append(body.name(i) + "=" + body.value(i) + ",");
                }
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
            }
        }
        AppLog.log(request.url()+":"+content);
        // A new body with the original content type is needed because the consumed body cannot be
        // read again downstream.
        return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
    }
}
