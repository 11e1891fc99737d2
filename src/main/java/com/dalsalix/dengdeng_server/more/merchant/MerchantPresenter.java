/*
 * Drives the merchant introduction screen: each public request method enqueues a view action that
 * calls MerchantApi with a BaseHttpCallback, and that callback reports back to MerchantView. Each
 * callback shows the loading indicator in onPreExecute and hides it after passing either the
 * parsed bean or null to the view, so the view reads null as failure. The api instance is created
 * in attachView and tagged with the view hash, which onDestroy uses to cancel requests still in
 * flight.
 */
package com.dalsalix.dengdeng_server.more.merchant;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalsalix.dengdeng_server.model.data.ImageBean;
import com.dalsalix.dengdeng_server.model.data.IntrouduceBean;
import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;

import java.util.Map;

public class MerchantPresenter extends BasePresenter<MerchantView> {

    /**
     * Null until attachView runs; every request method and onDestroy rely on it being set.
     */
    private MerchantApi api;

    public MerchantPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull MerchantView view) {
        super.attachView(view);
        // The view hash is the tag given to MerchantApi, so the cancel in onDestroy targets the
        // requests made for this view.
        api = new MerchantApi(getViewHash());
    }

    public void loadIntroduction(final Map params) {
        // The request is issued from the action passed to enqueue rather than directly, so when it
        // is sent depends on when the base presenter applies that action.
        enqueue(new DeferredPresenter.ViewAction<MerchantView>() {
            @Override
            public void apply(@NonNull MerchantView view) {
                api.getIntroduction(params, new BaseHttpCallback<IntrouduceBean>(null) {
                    @Override
                    public void onSuccess(IntrouduceBean introduceBean) {
                        getView().showIntroduction(introduceBean);
                        getDataStore().hideLoading();
                    }

                    @Override
                    protected void handleError(Exception e) {
                        // A failure is reported as a null bean, and loading is hidden in both
                        // branches so the indicator shown in onPreExecute is cleared on either
                        // outcome.
                        getView().showIntroduction(null);
                        getDataStore().hideLoading();
                    }

                    @Override
                    public void onPreExecute() {
                        getDataStore().showLoading();
                    }

                    @Override
                    public void onLoginExpired() {
                        super.onLoginExpired();
                        // After the base handling of an expired login, the presenter's own
                        // onLoginExpired runs.
                        MerchantPresenter.this.onLoginExpired();
                    }
                });
            }
        });
    }

    public void saveIntroduction(final Map params) {
        enqueue(new DeferredPresenter.ViewAction<MerchantView>() {
            @Override
            public void apply(@NonNull MerchantView view) {
                api.saveIntroduction(params, new BaseHttpCallback<BaseBean>(null) {
                    @Override
                    public void onSuccess(BaseBean result) {
                        getView().showResult(result);
                        getDataStore().hideLoading();
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getView().showResult(null);
                        getDataStore().hideLoading();
                    }

                    @Override
                    public void onLoginExpired() {
                        super.onLoginExpired();
                        MerchantPresenter.this.onLoginExpired();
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
     * The position is only carried through to showImage, letting the view match each upload
     * result, or a null on failure, to the slot that started it.
     */
    public void uploadImage(final int position, final Map params){
        enqueue(new DeferredPresenter.ViewAction<MerchantView>() {
            @Override
            public void apply(@NonNull MerchantView view) {
                api.uploadImage(params, new BaseHttpCallback<ImageBean>(null) {
                    @Override
                    public void onSuccess(ImageBean result) {
                        getView().showImage(position,result);
                        getDataStore().hideLoading();
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getView().showImage(position,null);
                        getDataStore().hideLoading();
                    }

                    @Override
                    public void onPreExecute() {
                        getDataStore().showLoading();
                    }

                    @Override
                    public void onLoginExpired() {
                        super.onLoginExpired();
                        MerchantPresenter.this.onLoginExpired();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this view's hash; api must already exist, which holds once
        // attachView has run.
        api.cancelRequstByTag(getViewHash());
    }
}
