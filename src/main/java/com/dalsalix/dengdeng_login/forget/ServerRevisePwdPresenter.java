/*
 * Sends a password change for a RevisePwdView through a ServerReviseModel created when a view
 * attaches. setPwd queues a deferred view action. When that action is applied, it passes the map
 * to the model with a callback that shows loading before the request and hides it once the request
 * ends. Success hands the response bean to onRevisePwdResult, an error hands it null, and
 * onDestroy cancels the model's requests tagged with the context.
 */
package com.dalsalix.dengdeng_login.forget;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalsalix.dengdeng_login.LoginContracts;
import com.dalsalix.dengdeng_login.model.data.ServerReviseModel;
import com.dalbedor.baselibrary.Iocutils.annotations.CheckNet;
import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;

import java.util.Map;

public class ServerRevisePwdPresenter extends BasePresenter<LoginContracts.RevisePwdView> {
    /**
     * Null until attachView; the queued action and onDestroy both rely on it being set.
     */
    private ServerReviseModel serverReviseModel;

    public ServerRevisePwdPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull LoginContracts.RevisePwdView revisePwdView) {
        super.attachView(revisePwdView);
        serverReviseModel = new ServerReviseModel(getContext());
    }

    @CheckNet
    public void setPwd(final Map map) {
        enqueue(new DeferredPresenter.ViewAction<LoginContracts.RevisePwdView>() {
            @Override
            public void apply(@NonNull LoginContracts.RevisePwdView revisePwdView) {
                serverReviseModel.setPwd(map, new BaseHttpCallback<BaseBean>(null) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        getLoadingView().hideLoading();
                        // The bean is passed on as received; the activity checks its status for
                        // 200.
                        getView().onRevisePwdResult(baseBean);
                    }

                    @Override
                    public void onPreExecute() {
                        getLoadingView().showLoading();
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getLoadingView().hideLoading();
                        // Null makes the activity show its failure toast.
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
        serverReviseModel.cancelRequstByTag(getContext());
    }
}
