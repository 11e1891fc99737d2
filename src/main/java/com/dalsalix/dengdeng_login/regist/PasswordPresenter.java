/*
 * Drives the password-reset screen. submitPassword and requestVerifyCode each hand the caller's
 * map to ClientSetPwdModel inside an action given to enqueue. Each uses a callback that shows
 * loading before the request and hides it on both success and error. Results reach the view
 * through onForgetConfirmResult or onBaseResult, where null means the request failed. The model is
 * built in attachView, so both requests and onDestroy rely on attachView having run first.
 */
package com.dalsalix.dengdeng_login.regist;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalsalix.dengdeng_login.LoginContracts;
import com.dalsalix.dengdeng_login.model.ClientSetPwdModel;
import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;

import java.util.Map;

/**
 * 修改登录密码
 */

public class PasswordPresenter extends BasePresenter<LoginContracts.ForgetPwdConfirmView> {

    /**
     * Created anew on every attachView call rather than in the constructor.
     */
    private ClientSetPwdModel pwdModel;

    public PasswordPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull LoginContracts.ForgetPwdConfirmView mvpView) {
        super.attachView(mvpView);
        pwdModel = new ClientSetPwdModel(getContext());
    }

    /**
     * The map goes unchanged to setPwd; the view receives the response bean, or null from
     * handleError, so it must treat null as failure.
     */
    public void submitPassword(final Map map) {
        enqueue(new DeferredPresenter.ViewAction<LoginContracts.ForgetPwdConfirmView>() {

            @Override
            public void apply(@NonNull LoginContracts.ForgetPwdConfirmView view) {
                // hideLoading sits in both onSuccess and handleError so the indicator shown in
                // onPreExecute is cleared however the request ends.
                BaseHttpCallback<BaseBean> callBack = new BaseHttpCallback<BaseBean>(null) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        getDataStore().hideLoading();
                        getView().onForgetConfirmResult(baseBean);
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getDataStore().hideLoading();
                        getView().onForgetConfirmResult(null);
                    }

                    @Override
                    public void onPreExecute() {
                        getDataStore().showLoading();
                    }
                };
                pwdModel.setPwd(map, callBack);
            }
        });
    }

    /**
     * Same flow as submitPassword, but it calls setGetCode and reports through onBaseResult, again
     * with null on error.
     */
    public void requestVerifyCode(final Map map){
        enqueue(new DeferredPresenter.ViewAction<LoginContracts.ForgetPwdConfirmView>() {

            @Override
            public void apply(@NonNull LoginContracts.ForgetPwdConfirmView view) {
                BaseHttpCallback<BaseBean> callBack = new BaseHttpCallback<BaseBean>(null) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        getDataStore().hideLoading();
                        getView().onBaseResult(baseBean);
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getDataStore().hideLoading();
                        getView().onBaseResult(null);
                    }

                    @Override
                    public void onPreExecute() {
                        getDataStore().showLoading();
                    }
                };
                pwdModel.setGetCode(map, callBack);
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
        pwdModel.cancelRequstByTag(getContext());
    }
}
