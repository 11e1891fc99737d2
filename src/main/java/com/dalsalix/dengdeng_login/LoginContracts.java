/*
 * Groups the callback interfaces through which request results come back to the screens. Each
 * interface extends MvpView and declares one or two result methods taking BaseBean or a more
 * specific bean. The activities shown treat a null bean as a failed request. ForgetPwdView and
 * ForgetPwdConfirmView both build on BaseResultView, so anything implementing them also receives
 * onBaseResult.
 */
package com.dalsalix.dengdeng_login;

import com.dalsalix.dengdeng_login.model.data.ClientLoginBean;
import com.dalsalix.dengdeng_login.model.data.ServerLoginBean;
import com.dalsalix.dengdeng_login.model.data.UserInfoBean;
import com.dalbedor.baselibrary.mvp.view.MvpView;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.model.data.InitBean;

public class LoginContracts {

    public interface BaseResultView extends MvpView {
        void onBaseResult(BaseBean baseBean);
    }

    public interface ForgetPwdConfirmView extends BaseResultView {
        void onForgetConfirmResult(BaseBean baseBean);
    }

    /**
     * Redeclares onBaseResult with the same signature, so onConfirmResult is its only new method.
     * ClientForgetPwdActivity uses onBaseResult for the send-code reply and onConfirmResult for
     * the reset reply.
     */
    public interface ForgetPwdView extends BaseResultView {
        @Override
        void onBaseResult(BaseBean baseBean);

        void onConfirmResult(BaseBean baseBean);
    }

    /**
     * Receives two kinds of result: the InitBean data itself and a separate plain BaseBean status.
     */
    public interface InitView extends MvpView {
        void onInitData(InitBean initBean);

        void onInitResult(BaseBean baseBean);
    }

    public interface LoginView extends MvpView {
        void onLoginResult(ClientLoginBean clientLoginBean);

        void onUserInfoResult(UserInfoBean userInfoBean);
    }

    public interface RegisterView extends MvpView {
        void onRegisterResult(BaseBean baseBean);
    }

    public interface RevisePwdView extends MvpView {
        void onRevisePwdResult(BaseBean baseBean);
    }

    public interface SendCodeView extends MvpView {
        void onSendCodeResult(BaseBean baseBean);
    }

    public interface ServerLoginView extends MvpView {
        void onServerLoginResult(ServerLoginBean serverLoginBean);
    }
}
