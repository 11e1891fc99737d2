/*
 * Backs the phone-check step of registration. requestAreaCode loads area-code data and checkPhone
 * submits the caller's map, both through RegisterModel inside actions handed to enqueue. Each
 * callback shows loading in onPreExecute, hides it in both onSuccess and handleError, then reports
 * to the view with the result, or with null on error. The model is created in the constructor, and
 * onDestroy cancels its requests by context tag.
 */
package com.dalsalix.dengdeng_login.regist;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalsalix.dengdeng_login.LoginContracts;
import com.dalsalix.dengdeng_login.model.RegisterModel;
import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.http.cache.InitCacheStore;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.model.data.InitBean;

import java.util.Map;

/**
 * 电话号码验证
 */

public class PhoneCheckPresenter extends BasePresenter<LoginContracts.InitView> {

    /**
     * Built once in the constructor, so it is available for every request and for onDestroy.
     */
    private RegisterModel registerModel;

    public PhoneCheckPresenter(Context context) {
        super(context);
        registerModel = new RegisterModel(getContext());
    }


    /**
     * Takes no parameters; the response arrives at onInitData as an InitBean, or as null when the
     * request fails.
     */
    public void requestAreaCode(){
        enqueue(new DeferredPresenter.ViewAction<LoginContracts.InitView>() {

            @Override
            public void apply(@NonNull LoginContracts.InitView view) {
                // This is the only callback in the file given a cache store, an InitCacheStore,
                // instead of null.
                BaseHttpCallback<InitBean> callBack = new BaseHttpCallback<InitBean>(new InitCacheStore()) {
                    @Override
                    public void onSuccess(InitBean baseBean) {
                        getDataStore().hideLoading();
                        getView().onInitData(baseBean);
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getDataStore().hideLoading();
                        getView().onInitData(null);
                    }

                    @Override
                    public void onPreExecute() {
                        getDataStore().showLoading();
                    }
                };
                registerModel.doGetAreaCode(callBack);
            }
        });
    }

    /**
     * The map goes unchanged to doCheckPhone; onInitResult receives the bean or null, so the view
     * must treat null as failure.
     */
    public void checkPhone(final Map map){
        enqueue(new DeferredPresenter.ViewAction<LoginContracts.InitView>() {

            @Override
            public void apply(@NonNull LoginContracts.InitView view) {
                BaseHttpCallback<BaseBean> callBack = new BaseHttpCallback<BaseBean>(null) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        getDataStore().hideLoading();
                        getView().onInitResult(baseBean);
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getDataStore().hideLoading();
                        getView().onInitResult(null);
                    }

                    @Override
                    public void onPreExecute() {
                        getDataStore().showLoading();
                    }
                };
                registerModel.doCheckPhone(map, callBack);
            }
        });
    }


    /**
     * 可清除http请求
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this presenter's context once the base teardown has run.
        registerModel.cancelRequstByTag(getContext());
    }
}
