/*
 * sendEmail posts the map to /m/login/findPwd, the /m counterpart of the client findPwd path, and
 * the callback receives the response.
 */
package com.dalsalix.dengdeng_login.model.data;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class ServerForgetPwdModel extends BaseApi {
    public ServerForgetPwdModel(Object tag) {
        super(tag);
    }

    ///m/login/findPwd

    public void sendEmail(Map map, BaseHttpCallback callback){
        getHttpUtils().url("https://www.app.example/m/login/findPwd").params(map).execute(callback);
    }
}
