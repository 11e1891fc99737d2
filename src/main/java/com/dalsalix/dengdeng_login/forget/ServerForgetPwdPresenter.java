/*
 * Sends the forget-password email request for a SendCodeView through a ServerForgetPwdModel that
 * is created when a view attaches. sendEmail queues a deferred view action. When it is applied,
 * the action forwards the map to the model with a callback that shows loading before the request
 * and hides it afterwards. The view receives the response bean on success and null on error, and
 * onDestroy cancels the model's requests tagged with the context.
 */
package com.dalsalix.dengdeng_login.forget;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalsalix.dengdeng_login.LoginContracts;
import com.dalsalix.dengdeng_login.model.data.ServerForgetPwdModel;
import com.dalbedor.baselibrary.Iocutils.annotations.CheckNet;
import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;

import java.util.Map;

public class ServerForgetPwdPresenter extends BasePresenter<LoginContracts.SendCodeView> {
    /**
     * Null until attachView; both the queued action and onDestroy dereference it.
     */
    private ServerForgetPwdModel serverForgetPwdModel;

    public ServerForgetPwdPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull LoginContracts.SendCodeView sendCodeView) {
        super.attachView(sendCodeView);
        serverForgetPwdModel = new ServerForgetPwdModel(getContext());
    }

    @CheckNet
    public void sendEmail(final Map map) {
        // Queuing rather than calling the model directly means the request goes out only when the
        // presenter applies the action.
        enqueue(new DeferredPresenter.ViewAction<LoginContracts.SendCodeView>() {

            @Override
            public void apply(@NonNull LoginContracts.SendCodeView sendCodeView) {
                // The map is passed to the model unchanged, so its keys must be the ones the
                // activity builds (email, code, key).
                serverForgetPwdModel.sendEmail(map, new BaseHttpCallback<BaseBean>(null) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        getLoadingView().hideLoading();
                        getView().onSendCodeResult(baseBean);

                    }

                    @Override
                    protected void handleError(Exception e) {
                        getLoadingView().hideLoading();
                        // Null tells the activity the call failed, and it then shows no dialog.
                        getView().onSendCodeResult(null);

                    }

                    @Override
                    public void onPreExecute() {
                        getLoadingView().showLoading();
                    }
                });

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the model's pending requests by the context tag after the base teardown.
        serverForgetPwdModel.cancelRequstByTag(getContext());
    }
}
