/*
 * Sends the three call-group requests (fetch, save and delete), each to its own endpoint, with the
 * caller's map as parameters and request type 1, and delivers the reply to the given callback. The
 * tag goes to BaseApi; CallGroupPresenter passes its getTag() value.
 */
package com.dalsalix.dengdeng_server.more.groupset;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class GroupApi extends BaseApi {

    public GroupApi(Object tag) {
        super(tag);
    }

    public void fetchGroups(Map map, BaseHttpCallback httpCallback) {
        getHttpUtils().url("https://api.service.example/m/index/getGroup").params(map).requestType(1).execute(httpCallback);
    }

    public void saveGroup(Map map, BaseHttpCallback httpCallback) {
        getHttpUtils().url("https://api.service.example/m/index/group").params(map).requestType(1).execute(httpCallback);
    }

    public void deleteGroup(Map map, BaseHttpCallback httpCallback) {
        getHttpUtils().url("https://api.service.example/m/index/delGroup").params(map).requestType(1).execute(httpCallback);
    }

}
