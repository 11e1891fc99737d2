/*
 * Runs the email-change request through ReviseEmailApi and reports an InitBean, or null on
 * failure, to ReviseEmailView. The Api exists only after attachView, which creates it with the
 * presenter's tag. onDestroy cancels any outstanding requests under that tag.
 */
package com.dalsalix.dengdeng_server.more;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter.ViewAction;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.data.InitBean;
import com.dalbedor.framelibrary.holder.BasePresenter;

import java.util.Map;

/**
 * Usage: 提交更换邮箱
 */
public class ReviseEmailPresenter extends BasePresenter<ReviseEmailView> {

    private ReviseEmailApi reviseEmailApi;

    public ReviseEmailPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull ReviseEmailView view) {
        super.attachView(view);
        reviseEmailApi = new ReviseEmailApi(getTag());
    }

    public void changeEmail(final Map<String, String> params) {
        enqueue(new ViewAction<ReviseEmailView>() {
            @Override
            public void apply(@NonNull ReviseEmailView view) {
                // No cache, as the other presenters here. The InitBean result is handed to a view
                // method that takes BaseBean, so InitBean is a BaseBean.
                reviseEmailApi.changeEmail(params, new BaseHttpCallback<InitBean>(null) {
                    @Override
                    public void onSuccess(InitBean result) {
                        // Unlike the other presenters in this package, this one hides the spinner
                        // before calling the view, so it is gone before showEmailChangeResult
                        // opens its dialog.
                        getLoadingView().hideLoading();
                        getView().showEmailChangeResult(result);
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getLoadingView().hideLoading();
                        // null is how the view learns the request failed, and it then shows its
                        // error dialog.
                        getView().showEmailChangeResult(null);
                    }

                    @Override
                    public void onPreExecute() {
                        getLoadingView().showLoading();
                    }

                    @Override
                    public void onLoginExpired() {
                        super.onLoginExpired();
                        // Forwards to the presenter hook that ReviseEmailActivity overrides to
                        // open the login screen with CLEAR_TOP.
                        ReviseEmailPresenter.this.onLoginExpired();
                    }
                });
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        reviseEmailApi.cancelRequstByTag(getTag());
    }
}
