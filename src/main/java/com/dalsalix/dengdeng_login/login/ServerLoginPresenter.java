/*
 * Handles the server-side login view. login enqueues a view action that posts the form map through
 * ServerLoginModel.doLogin, and the callback shows loading before the request and hides it before
 * passing the ServerLoginBean, or null on error, to onServerLoginResult. The model is created in
 * attachView with the presenter's tag, so a view must be attached before login or onDetach run.
 * onDetach cancels that tag's requests.
 */
package com.dalsalix.dengdeng_login.login;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalsalix.dengdeng_login.LoginContracts;
import com.dalsalix.dengdeng_login.model.ServerLoginModel;
import com.dalsalix.dengdeng_login.model.data.ServerLoginBean;
import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

/**
 * //用于联网层次操作
 */

public class ServerLoginPresenter extends BasePresenter<LoginContracts.ServerLoginView> {


    /**
     * Null until attachView; a new instance is created on each attach with the current tag.
     */
    private ServerLoginModel serverLoginModel;

    public ServerLoginPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull LoginContracts.ServerLoginView viewInterface) {
        super.attachView(viewInterface);
        serverLoginModel = new ServerLoginModel(getTag());
    }


    public void login(final Map map) {

        enqueue(new DeferredPresenter.ViewAction<LoginContracts.ServerLoginView>() {
            @Override
            public void apply(@NonNull LoginContracts.ServerLoginView view) {
                // The callback gets a null constructor argument; how that argument is used is
                // decided by BaseHttpCallback.
                serverLoginModel.doLogin(map, new BaseHttpCallback<ServerLoginBean>(null) {
                    @Override
                    public void onSuccess(ServerLoginBean result) {
                        getDataStore().hideLoading();
                        getView().onServerLoginResult(result);
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getDataStore().hideLoading();
                        // A null result is how failures reach the view.
                        getView().onServerLoginResult(null);
                    }

                    @Override
                    public void onPreExecute() {
                        getDataStore().showLoading();
                    }
                });


            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        serverLoginModel.cancelRequstByTag(getTag());
    }

}
