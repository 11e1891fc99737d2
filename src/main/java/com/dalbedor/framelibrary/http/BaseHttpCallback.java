/*
 * Shared callback for typed HTTP requests that adds the language and session token to each
 * request's parameters. When a CacheStore is given, it also serves cached data before the request
 * and stores status-200 responses. buildParams runs first: it keys the cache by the encrypted URL
 * plus parameters and records that key in the store, so validate can later save the response under
 * it. validate also stores any new token and shows the server message on non-200 replies. On
 * status 400 it marks the user logged out and calls onLoginExpired.
 */
package com.dalbedor.framelibrary.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalbedor.baselibrary.encrypter.StringEncrypter;
import com.dalbedor.baselibrary.http.HttpRequest;
import com.dalbedor.baselibrary.util.AppUtils;
import com.dalbedor.baselibrary.util.LanguageUtil;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.util.ToastUtil;
import com.dalbedor.framelibrary.http.cache.CacheStore;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.util.UserSession;

import java.util.Map;

public abstract class BaseHttpCallback<D extends BaseBean> extends HttpRequest.TypedCallback<D> {
    CacheStore cacheStore;
    boolean notifyOnError = false;
    boolean showingLoading = false;

    @Override
    public Map buildParams(String url, Map<String, Object> params) {
        params.put("lang", LanguageUtil.getLanguage(AppUtils.getContext()));
        onPreExecute();
        if (cacheStore!=null) {
            // The key is built before the token is added, so it covers the URL, the language and
            // the caller's own parameters only.
            String key= StringEncrypter.encrypt(url + params.toString());
            cacheStore.setKey(key);
            D data=(D)cacheStore.loadData(key);
            // onSuccess receives whatever the store loaded, which may be null when nothing is
            // cached under this key.
            onSuccess(data);
        }
        params.put("token", UserSession.getToken());
        return params;
    }


    /**
     * 检测请求是否取消
     * @return 为true则取消请求
     */
    @Override
    public boolean isAborted() {
        // With a cache store, whether the request is aborted follows the store's expired flag
        // instead of the base class.
        if (cacheStore!=null) {
            return cacheStore.isExpired();
        }
        return super.isAborted();
    }

    @Override
    protected boolean validate(D data) {
            if (data != null) {
                if (!StringUtil.isEmpty(data.getToken())) {
                    UserSession.setToken(data.getToken());
                }

                if (!StringUtil.isEmpty(data.getMsg()) && data.getStatus() != 200) {
                    ToastUtil.show(AppUtils.getContext(), data.getMsg());
                }

                if (data.getStatus() == 200) {
                    if (cacheStore != null) {
                        cacheStore.saveData(cacheStore.getKey(), data);
                    }
                } else if (data.getStatus() == 400) {
                    SharedPreferences preference = AppUtils.getContext().getSharedPreferences("user_bean", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = preference.edit();
                    edit.putBoolean("islogin", false).commit();
                    onLoginExpired();
                    // This is the only path where validate returns false, and only when
                    // notifyOnError is set.
                    return !notifyOnError;
                }
            }
        return true;
    }


    public BaseHttpCallback(CacheStore cacheStore) {
        this.cacheStore = cacheStore;
    }

    public BaseHttpCallback(CacheStore cacheStore, boolean notifyOnError) {
        this.cacheStore = cacheStore;
        this.notifyOnError = notifyOnError;
    }


    public BaseHttpCallback() {
    }

    public void onPreExecute() {

    }

    public void onLoginExpired() {

    }

}
