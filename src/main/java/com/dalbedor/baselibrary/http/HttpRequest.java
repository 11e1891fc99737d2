/*
 * Collects URL, tag, method and parameters through chained setters; execute lets the callback
 * rewrite the parameters, sends them through the engine (OkHttpEngine unless replaced) and clears
 * them for reuse. TypedCallback converts a raw response into its own type argument with the
 * converter that each constructor call stores in one static field, so a TypedCallback only works
 * after some HttpRequest has been built.
 */
package com.dalbedor.baselibrary.http;

import com.dalbedor.baselibrary.http.converter.Converter;
import com.dalbedor.baselibrary.http.converter.impl.DefaultConverterFactory;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Http请求
 */
public class HttpRequest implements HttpEngine {

    /**
     * Any other value makes execute send nothing but still clear the parameters.
     */
    private int method = 1;//1:post,2:get
    private HttpEngine engine;
    private String url;
    private Object tag;
    private static Converter.Factory converter;
    Map<String, Object> params;

    public HttpRequest() {
        init();
    }

    private void init() {
        converter = DefaultConverterFactory.create();
        engine = new OkHttpEngine();
        getParams();
    }

    public HttpRequest setUrl(String url) {
        this.url = url;
        return this;
    }


    public HttpRequest setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public HttpRequest setMethod(int method) {
        this.method = method;
        return this;
    }

    public HttpRequest addParams(Map map) {
        getParams().putAll(map);
        return this;
    }

    private Map<String, Object> getParams() {
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        return params;
    }

    public HttpRequest setEngine(HttpEngine engine) {
        this.engine = engine;
        return this;
    }

    public abstract static class TypedCallback<D> implements ResponseCallback {

        protected abstract boolean validate(D resultData);

        protected abstract void onSuccess(D resultData);

        protected abstract void handleError(Exception e);

        @Override
        public void onResponse(Response response) {
            try {
                // D is read from the callback's generic superclass, so the callback must be a
                // subclass that fixes it, e.g. new TypedCallback<User>() {...}; onSuccess runs
                // only if validate accepts the value.
                D r = (D) converter.responseBodyConverter(resolveType(this)).convert(response.body());
                if (validate(r)) {
                    onSuccess(r);
                }
            } catch (IOException e)
            {
                e.printStackTrace();
                // Conversion failures reach handleError with null, not the exception, so
                // handleError has to accept null.
                handleError(null);
            }

        }

        @Override
        public void onError(Exception e) {
            handleError(e);
        }

        public boolean isAborted() {
            return false;
        }
    }

    public void execute(TypedCallback callback) {
        // buildParams must not return null; the entries it returns are merged over the current
        // ones, and returning sourceParams leaves them unchanged.
        params.putAll(callback.buildParams(url, params));
        if(callback.isAborted()){
            clearParams();
            return;
        }
        if (method == 1) {
            post(tag, url, getParams(), callback);
        } else if (method == 2) {
            get(tag, url, getParams(), callback);
        }
        // Clearing right after dispatch requires the engine to have read or copied the map by now;
        // OkHttpEngine builds the URL and body before returning.
        clearParams();
    }

    private void clearParams() {
        getParams().clear();
    }

    @Override
    public void get(Object tag, String url, Map<String, Object> params, ResponseCallback callback) {
        engine.get(tag, url, params, callback);
    }

    @Override
    public void post(Object tag, String url, Map<String, Object> params, ResponseCallback callback) {
        engine.post(tag, url, params, callback);
    }

    @Override
    public void cancel(Object tag) {
        engine.cancel(tag);
    }

    /**
     * Throws ClassCastException when the direct superclass is not parameterized or its first type
     * argument is itself generic, such as List<User>.
     */
    public static Class<?> resolveType(Object object) {
        Class<?> clazz = object.getClass();
        ParameterizedType parameterizedType = (ParameterizedType) clazz.getGenericSuperclass();
        return (Class<?>) parameterizedType.getActualTypeArguments()[0];
    }
}
