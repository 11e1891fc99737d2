/*
 * Submits a password change for a RevisePwdView through a ClientSetPwdModel built in attachView.
 * revisePwd queues a deferred view action. When it is applied, the params go to the model with a
 * callback that shows loading before the request and hides it afterwards. The callback hands
 * onRevisePwdResult the response bean on success or null on error, and onDestroy cancels the
 * model's requests tagged with the context.
 */
package com.dalsalix.dengdeng_login.forget;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalsalix.dengdeng_login.LoginContracts;
import com.dalsalix.dengdeng_login.model.ClientSetPwdModel;
import com.dalbedor.baselibrary.Iocutils.annotations.CheckNet;
import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;

import java.util.Map;

public class SetPwdPresenter extends BasePresenter<LoginContracts.RevisePwdView> {
    /**
     * Null until attachView; each later attach replaces it with a new model.
     */
    private ClientSetPwdModel setPwdModel;

    public SetPwdPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull LoginContracts.RevisePwdView revisePwdView) {
        super.attachView(revisePwdView);
        setPwdModel = new ClientSetPwdModel(getContext());
    }


    @CheckNet
    public void revisePwd(final Map params) {
        // The request waits in the presenter's queue and is sent only when the action is applied.
        enqueue(new DeferredPresenter.ViewAction<LoginContracts.RevisePwdView>() {
            @Override
            public void apply(@NonNull LoginContracts.RevisePwdView revisePwdView) {
                setPwdModel.revisePwd(params, new BaseHttpCallback<BaseBean>(null) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        getLoadingView().hideLoading();
                        getView().onRevisePwdResult(baseBean);
                    }

                    @Override
                    public void onPreExecute() {
                        getLoadingView().showLoading();
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getLoadingView().hideLoading();
                        // Null is how the view learns the request failed, through the same method
                        // that receives successes.
                        getView().onRevisePwdResult(null);
                    }
                });

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the model's pending requests by the context tag after the base teardown.
        setPwdModel.cancelRequstByTag(getContext());
    }
}
