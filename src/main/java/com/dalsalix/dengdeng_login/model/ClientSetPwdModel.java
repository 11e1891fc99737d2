/*
 * Groups three client account calls on BaseApi's HTTP helper. setPwd posts to the register
 * endpoint, setGetCode requests a code from /u/login/getCode, and revisePwd posts to /u/user/pwd.
 * Each call sends the map as parameters and the callback receives the response.
 */
package com.dalsalix.dengdeng_login.model;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class ClientSetPwdModel extends BaseApi {

    public ClientSetPwdModel(Object tag) {
        super(tag);
    }

    public void setPwd(Map map, BaseHttpCallback callback) {
        // Despite its name, setPwd posts to /u/login/register.
        getHttpUtils().url("https://www.app.example/u/login/register").params(map).execute(callback);
    }

    public void setGetCode(Map map, BaseHttpCallback callback) {
        getHttpUtils().url("https://www.app.example/u/login/getCode").params(map).execute(callback);
    }
    /**
     * revisePwd uses /u/user/pwd, which is separate from the register endpoint used by setPwd.
     */
    public void revisePwd(Map map, BaseHttpCallback callback) {
        getHttpUtils().url("https://www.app.example/u/user/pwd").params(map).execute(callback);

    }
}
