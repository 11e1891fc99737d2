/*
 * Sends the client password change: setPwd posts the map as parameters and hands the response to
 * the given callback through BaseApi's HTTP helper.
 */
package com.dalsalix.dengdeng_login.model;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class ClientReviseModel extends BaseApi {

    public ClientReviseModel(Object tag) {
        super(tag);
    }

    public void setPwd(Map map, BaseHttpCallback callback){
        // This shares the /u/user/pwd endpoint with ClientSetPwdModel.revisePwd.
        getHttpUtils().url("https://www.app.example/u/user/pwd").params(map).execute(callback);
    }
}
