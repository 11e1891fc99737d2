/*
 * Runs the client login screen's network work. login hands a view action to enqueue, and that
 * action calls LoginModel.doLogin, which shows loading before the request and hides it before
 * passing the ClientLoginBean, or null on error, to onLoginResult. loadUserInfo asks the same
 * model for user info and reports through onUserInfoResult. The model is built with the
 * presenter's tag, and onDetach passes that same tag to cancelRequstByTag.
 */
package com.dalsalix.dengdeng_login.login;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalsalix.dengdeng_login.LoginContracts;
import com.dalsalix.dengdeng_login.model.LoginModel;
import com.dalsalix.dengdeng_login.model.data.ClientLoginBean;
import com.dalsalix.dengdeng_login.model.data.UserInfoBean;
import com.dalbedor.baselibrary.Iocutils.annotations.CheckNet;
import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContracts.LoginView> {


    /**
     * Created once in the constructor with getTag(); onDetach later cancels requests by the same
     * tag.
     */
    private LoginModel loginModel;

    public LoginPresenter(Context context) {
        super(context);
        loginModel = new LoginModel(getTag());
    }


    @CheckNet
    public void login(final Map map) {

        // The request is not sent here directly; it starts only when enqueue runs this action with
        // a view.
        enqueue(new DeferredPresenter.ViewAction<LoginContracts.LoginView>() {
            @Override
            public void apply(@NonNull LoginContracts.LoginView view) {
                loginModel.doLogin(map, new BaseHttpCallback<ClientLoginBean>() {
                    @Override
                    public void onSuccess(ClientLoginBean result) {
                        // hideLoading runs before the view callback on both success and error,
                        // pairing with showLoading in onPreExecute.
                        getDataStore().hideLoading();
                        getView().onLoginResult(result);
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getDataStore().hideLoading();
                        // Errors reach the view as a null result, so onLoginResult must accept
                        // null.
                        getView().onLoginResult(null);
                    }

                    @Override
                    public void onPreExecute() {
                        getDataStore().showLoading();
                    }
                });
            }
        });
    }

    /**
     * This call is not enqueued and shows no loading; an error reaches the view as
     * onUserInfoResult(null).
     */
    public void loadUserInfo() {
        loginModel.getData(new BaseHttpCallback<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean result) {
                getView().onUserInfoResult(result);

            }

            @Override
            protected void handleError(Exception e) {
                getView().onUserInfoResult(null);
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // super.onDetach runs first, then requests made under this presenter's tag are cancelled.
        loginModel.cancelRequstByTag(getTag());
    }

}
