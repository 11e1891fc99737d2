/*
 * Sends a registration request through ServerRegisterModel. registerUser wraps the call in an
 * action given to enqueue, and its callback shows loading before the request, hides it on either
 * outcome and reports to the view. onDestroy cancels this context's requests after the base
 * teardown.
 */
package com.dalsalix.dengdeng_login.regist;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalsalix.dengdeng_login.LoginContracts;
import com.dalsalix.dengdeng_login.model.ServerRegisterModel;
import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;

import java.util.Map;

/**
 * 服务器注册
 */

public class ServerRegistPresenter extends BasePresenter<LoginContracts.RegisterView> {

    /**
     * Created in the constructor, so registerUser and onDestroy can use it from the start.
     */
    private ServerRegisterModel serverRegisterModel;

    public ServerRegistPresenter(Context context) {
        super(context);
        serverRegisterModel = new ServerRegisterModel(getContext());
    }

    /**
     * Sends the registration map; the outcome goes to onRegisterResult, with null on any error.
     */
    public void registerUser(final Map map){
        enqueue(new DeferredPresenter.ViewAction<LoginContracts.RegisterView>() {

            @Override
            public void apply(@NonNull LoginContracts.RegisterView view) {
                // The view gets the response bean on success and null from handleError; in both
                // paths loading is hidden before the view is told.
                BaseHttpCallback<BaseBean> callBack = new BaseHttpCallback<BaseBean>(null) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        getDataStore().hideLoading();
                        getView().onRegisterResult(baseBean);
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getDataStore().hideLoading();
                        getView().onRegisterResult(null);
                    }

                    @Override
                    public void onPreExecute() {
                        getDataStore().showLoading();
                    }
                };
                // The caller's map is passed to doRegist as is; no fields are checked here.
                serverRegisterModel.doRegist(map, callBack);
            }
        });
    }

    /**
     * 可清除http请求
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        serverRegisterModel.cancelRequstByTag(getContext());
    }
}
