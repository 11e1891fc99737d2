/*
 * Fetches the call count through CallCountApi and passes a CallSumBean, or null on failure, to
 * CallCountView along with the caller's showLoading flag. The Api is built in attachView with the
 * presenter's tag, so loadCallCount needs an attached view first. onDestroy cancels anything still
 * in flight under that tag.
 */
package com.dalsalix.dengdeng_server.more;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalsalix.dengdeng_server.model.data.CallSumBean;
import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter.ViewAction;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.holder.BasePresenter;

import java.util.Map;

public class CallCountPresenter extends BasePresenter<CallCountView> {

    private CallCountApi callCountApi;

    public CallCountPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull CallCountView view) {
        super.attachView(view);
        callCountApi = new CallCountApi(getTag());
    }

    /**
     * showLoading does not gate the spinner, since onPreExecute always shows it. The flag is only
     * passed through to the view.
     */
    public void loadCallCount(final Map<String, String> params, final boolean showLoading) {
        enqueue(new ViewAction<CallCountView>() {
            @Override
            public void apply(@NonNull CallCountView view) {
                // Success and error both end by hiding the loading view, which matches the
                // showLoading call in onPreExecute. So each finished request clears the spinner it
                // raised, and the view call comes before the hide.
                callCountApi.fetchCallCount(params, new BaseHttpCallback<CallSumBean>(null) {
                    @Override
                    public void onSuccess(CallSumBean result) {
                        getView().showCallCount(result, showLoading);
                        getLoadingView().hideLoading();
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getView().showCallCount(null, showLoading);
                        getLoadingView().hideLoading();
                    }

                    @Override
                    public void onPreExecute() {
                        getLoadingView().showLoading();
                    }

                    @Override
                    public void onLoginExpired() {
                        super.onLoginExpired();
                        // Forwards to the presenter-level hook, which the owning screen can
                        // override to react to an expired login.
                        CallCountPresenter.this.onLoginExpired();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callCountApi.cancelRequstByTag(getTag());
    }
}
