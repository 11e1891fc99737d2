/*
 * Posts the given params to the setInfo endpoint, which UserInfoApi.saveInfo also uses. The tag
 * passed to the constructor is the tag that presenters cancel requests by.
 */
package com.dalsalix.dengdeng_server.more;

import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class BusinessTimeApi extends BaseApi {

	public BusinessTimeApi(Object tag) {
		super(tag);
	}

	public void saveBusinessTime(Map<String, String> params, BaseHttpCallback callback) {
		getHttpUtils().url("https://www.app-host.example/m/index/setInfo")
				.params(params)
				.execute(callback);
	}
}
