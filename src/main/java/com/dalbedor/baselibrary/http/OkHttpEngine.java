/*
 * Sends GET and POST requests through an OkHttpClient, by default the one from BaseApplication.
 * Results come back to a ResponseCallback on the thread whose Looper the Handler is bound to.
 * OkHttp's background callbacks pack callback, response and exception into an Object array and
 * post it with code 4 for a response or 5 for a failure, which handleMessage unpacks. Parameters
 * always go into the query string and, for POST, also into a multipart form body; cancel matches
 * the tag stored on each request.
 */
package com.dalbedor.baselibrary.http;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.dalbedor.baselibrary.base.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpEngine implements HttpEngine{
    /**
     * The no-arg constructor leaves this null, and getClient fetches it on first use.
     */
    private OkHttpClient client;

    public OkHttpEngine() {
    }

    public OkHttpEngine(OkHttpClient client) {
        this.client = client;
        if (this.client == null) {
            getClient();
        }
    }

    private OkHttpClient getClient() {
        if (client == null) {
            client = BaseApplication.getInstance().getOkHttpClient();
        }
        return client;
    }

    @Override
    public void get(final Object tag, String url, Map<String, Object> params, final ResponseCallback callback) {
        if (params != null && params.size() != 0) {
            Map<String, Object> newParams = new HashMap<>();
            newParams.putAll(params);
            url = appendParams(url, newParams);
        }
        Request.Builder requestBuilder = new Request.Builder().get().url(url).tag(tag);
        getClient().newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    Object[] result = new Object[3];
                    result[0] = callback;
                    result[1] = null;
                    result[2] = e;
                    // Runs on an OkHttp worker thread; posting through handler moves the call to
                    // the handler's thread. Code 5 carries the IOException in slot 2 and leaves
                    // slot 1 null.
                    handler.obtainMessage(5, result).sendToTarget();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (callback != null) {
                    Object[] result = new Object[3];
                    result[0] = callback;
                    result[1] = response;
                    result[2] = null;
                    // Code 4 carries the Response in slot 1; its body is neither read nor closed
                    // here, so the callback must consume it.
                    handler.obtainMessage(4, result).sendToTarget();

                }
            }
        });
    }

    @Override
    public void post(final Object tag, String url, Map<String, Object> params, final ResponseCallback callback) {
        // Without parameters the POST sends an empty body with no content type.
        RequestBody body = RequestBody.create(null, new byte[0]);
        if (params != null && params.size() != 0) {
            Map<String, Object> newParams = new HashMap<>();
            newParams.putAll(params);
            url = appendParams(url, newParams);
            body = buildRequestBody(newParams);
        }
        Request.Builder requestBuilder = new Request.Builder().post(body).url(url).tag(tag);

        getClient().newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    Object[] result = new Object[3];
                    result[0] = callback;
                    result[1] = null;
                    result[2] = e;
                    handler.obtainMessage(5, result).sendToTarget();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (callback != null) {
                    Object[] result = new Object[3];
                    result[0] = callback;
                    result[1] = response;
                    result[2] = null;
                    handler.obtainMessage(4, result).sendToTarget();
                }
            }
        });
    }

    @Override
    public void cancel(Object tag) {
        if (tag == null) {
            return;
        }
        // Queued and running calls are both checked because a call leaves the first list when the
        // dispatcher starts it; tags are matched with equals.
        for (Call call : getClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag()))
                call.cancel();
        }
        for (Call call : getClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag()))
                call.cancel();
        }
    }

    /**
     * Example: /p with {a=1} gives /p?a=1, /p?x=2 gives /p?x=2&a=1, and a URL ending in ? gets no
     * separator. Keys and String.valueOf of values are percent-encoded, a null value becomes null
     * and pairs follow the map's iteration order.
     */
    public static String appendParams(String url, Map<String, Object> params) {
        if (params != null && params.size() > 0) {
            StringBuffer param = new StringBuffer(url);
            if (!url.contains("?")) {
                param.append("?");
            } else {
                if (!url.endsWith("?")) {
                    param.append("&");
                }
            }

            for (Map.Entry<String, Object> entry : params.entrySet()) {
                param.append(Uri.encode(entry.getKey()) + "=" + Uri.encode(String.valueOf(entry.getValue())) + "&");
            }
            // Removes the & after the last pair; the map is non-empty, so at least one pair was
            // appended.
            param.deleteCharAt(param.length() - 1);
            return param.toString();
        } else {
            return url;
        }
    }

    /**
     * 创建postBody
     *
     * @param params 参数
     */
    protected RequestBody buildRequestBody(Map<String, Object> params) {

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        addFormParts(bodyBuilder, params);

        return bodyBuilder.build();
    }

    private void addFormParts(MultipartBody.Builder bodyBuilder, Map<String, Object> params) {
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()){
                Object value = params.get(key);
                // A File becomes a part named by its key, carrying the file name and a content
                // type guessed from its path.
                if (value instanceof File) {
                    File file = (File) value;
                    bodyBuilder.addFormDataPart(key, file.getName(),
                            RequestBody.create(MediaType.parse(guessContentType(file.getAbsolutePath())), file));
                } else if (value instanceof List) {
                    try {
                        // A List is treated as Files, each becoming a part named key plus its
                        // index, such as photo0, photo1; a non-File element throws
                        // ClassCastException, which is caught and printed, keeping earlier parts.
                        List<File> filelist = (List<File>) value;
                        for (int i = 0; i < filelist.size(); i++) {
                            File file = filelist.get(i);
                            bodyBuilder.addFormDataPart(key + i, file.getName(),
                                    RequestBody.create(MediaType.parse(guessContentType(file.getAbsolutePath())), file));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any other value, null included, is sent as its string form.
                    bodyBuilder.addFormDataPart(key, "" + value);
                }
            }
        }
    }

    private String guessContentType(String fileName) {
        String contentType = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        // The file name map gives null for unknown extensions, hence the octet-stream fallback.
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        return contentType;
    }

    /**
     * Handler() binds to the Looper of the thread constructing this engine, so the engine must be
     * built on a thread with a Looper, usually the main thread, or the constructor throws.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            Object[] args = (Object[]) msg.obj;
            ResponseCallback callback = (ResponseCallback) args[0];
            switch (type) {
                case 5:
                    callback.onError((IOException) args[2]);
                    break;
                case 4:
                    callback.onResponse((Response) args[1]);
                    break;
                default:
                    break;
            }
        }
    };
}
