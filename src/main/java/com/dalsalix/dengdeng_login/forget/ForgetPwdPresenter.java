/*
 * Drives the two network actions of the forget-password view, asking for a code and submitting the
 * password recovery, through a model created when a view attaches. Each public method enqueues a
 * deferred view action. When that action is applied, it hands the caller's map to the model with a
 * callback that shows the loading view before the request and hides it when the request ends,
 * whether it succeeds or fails. Success passes the response bean to the view and an error passes
 * null, so the view must read null as failure. The model exists only after attachView, and
 * onDestroy cancels its requests tagged with the context.
 */
package com.dalsalix.dengdeng_login.forget;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalsalix.dengdeng_login.LoginContracts;
import com.dalsalix.dengdeng_login.model.ClientForgetPwdModel;
import com.dalbedor.baselibrary.Iocutils.annotations.CheckNet;
import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;

import java.util.Map;

public class ForgetPwdPresenter extends BasePresenter<LoginContracts.ForgetPwdView> {
    /**
     * Null until attachView runs; each later attach replaces it with a new model bound to the same
     * context.
     */
    private ClientForgetPwdModel forgetPwdModel;

    public ForgetPwdPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull LoginContracts.ForgetPwdView forgetPwdView) {
        super.attachView(forgetPwdView);
        forgetPwdModel = new ClientForgetPwdModel(getContext());
    }

    @CheckNet
    public void requestGetCode(final Map params) {
        // Nothing is sent here; the request is queued as a view action and sent only when the
        // presenter applies it, with params captured as final for the inner classes.
        enqueue(new DeferredPresenter.ViewAction<LoginContracts.ForgetPwdView>() {
            @Override
            public void apply(@NonNull LoginContracts.ForgetPwdView forgetPwdView) {
                forgetPwdModel.setGetCode(params, new BaseHttpCallback<BaseBean>(null) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        getLoadingView().hideLoading();
                        // The bean is passed on as received, so the view checks its status itself.
                        getView().onBaseResult(baseBean);

                    }

                    @Override
                    public void onPreExecute() {
                        getLoadingView().showLoading();
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getLoadingView().hideLoading();
                        // Passing null lets the view handle failure through the same result method
                        // it uses for success.
                        getView().onBaseResult(null);
                    }
                });
            }
        });
    }

    //找回密码模块
    @CheckNet
    public void findPwd(final Map params) {
        // Same flow as requestGetCode, but both outcomes are reported through onConfirmResult
        // instead of onBaseResult.
        enqueue(new DeferredPresenter.ViewAction<LoginContracts.ForgetPwdView>() {
            @Override
            public void apply(@NonNull LoginContracts.ForgetPwdView forgetPwdView) {
                forgetPwdModel.findPwd(params, new BaseHttpCallback<BaseBean>(null) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        getLoadingView().hideLoading();
                        getView().onConfirmResult(baseBean);
                    }

                    @Override
                    public void onPreExecute() {
                        getLoadingView().showLoading();
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getLoadingView().hideLoading();
                        // Null again marks the error path for the view.
                        getView().onConfirmResult(null);

                    }
                });
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and cancels the model's pending requests by the context
        // tag.
        forgetPwdModel.cancelRequstByTag(getContext());
    }
}
