/*
 * Sends feedback: submitFeedback posts the given map as request parameters to the feedback
 * endpoint and reports the outcome through the callback. Requests carry the tag passed to the
 * constructor.
 */
package com.dalbedor.framelibrary.feedback;

import java.util.Map;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

public class FeedBackApi extends BaseApi {
    public FeedBackApi(Object tag) {
        super(tag);
    }

    public void submitFeedback(Map map, BaseHttpCallback callback) {
        getHttpUtils().url("https://www.app-service.example/u/feedBack").addParams(map).execute(callback);
    }
}
