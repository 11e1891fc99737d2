package com.dalbedor.baselibrary.http.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Turns one value into another; HttpRequest uses it for the response body.
 */
public interface Converter<F, T> {

    T convert(F value) throws IOException;

    abstract class Factory {
        /**
         * A converter from the response body to an instance of type.
         */
        public abstract Converter<ResponseBody, ?> responseBodyConverter(Class<?> type);
    }
}
