/*
 * setPwd posts the map to /m/user/pwd, the /m path parallel to the client /u/user/pwd call, and
 * returns the result through the callback.
 */
package com.dalsalix.dengdeng_login.model.data;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class ServerReviseModel extends BaseApi {
    public ServerReviseModel(Object tag) {
        super(tag);
    }

    //修改密码
    public void setPwd(Map map, BaseHttpCallback callback){
        getHttpUtils().url("https://www.app.example/m/user/pwd").params(map).execute(callback);

    }
}
