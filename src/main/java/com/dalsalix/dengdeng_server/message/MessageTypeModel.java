/*
 * Sends the two notice-type requests, fetch and delete, through the HTTP helper from BaseApi,
 * passing the caller's parameter map and callback on unchanged.
 */
package com.dalsalix.dengdeng_server.message;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class MessageTypeModel extends BaseApi {

    /**
     * The object goes to BaseApi, and both presenters pass their view hash here.
     */
    public MessageTypeModel(Object o) {
        super(o);
    }

    /**
     * get user's message type(notice)
     */
    public void getMessageType(Map map, BaseHttpCallback callback) {

        // Both requests use method code 1 and differ only in their endpoint.
        getHttpUtils()
                .url("https://www.service.example/m/notice/getType")
                .params(map)
                .method(1)
                .execute(callback);
    }
    /**
     * delete the message of notice type
     */
    public void deleteMessageType(Map map, BaseHttpCallback callback) {

        getHttpUtils()
                .url("https://www.service.example/m/notice/delType")
                .params(map)
                .method(1)
                .execute(callback);
    }
}
