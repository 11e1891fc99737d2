package com.dalbedor.baselibrary.http.converter.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.dalbedor.baselibrary.http.converter.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Reads the response body as JSON into the requested bean class with fastjson.
 */
public class DefaultConverterFactory extends Converter.Factory {

    public static DefaultConverterFactory create() {
        return new DefaultConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Class<?> type) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                try {
                    return JSON.parseObject(body.string(), type);
                } catch (JSONException e) {
                    // A body that is not the expected JSON takes the same error path as a failed read.
                    throw new IOException(e);
                }
            }
        };
    }
}
