/*
 * Saves store info through a StoreInfoSaveApi created in attachView with this presenter's tag.
 * saveInfo wraps the request in a ViewAction for enqueue. Its callback shows loading before
 * sending, hides it afterwards, and passes the result to showSaveResult, or null on failure.
 * onDestroy cancels requests by the same tag.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter.ViewAction;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;

import java.util.Map;

public class StoreInfoSavePresenter extends BasePresenter<StoreInfoSaveView>{
    private StoreInfoSaveApi api;

    public StoreInfoSavePresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull StoreInfoSaveView view) {
        super.attachView(view);
        // Must run before saveInfo or onDestroy, both of which dereference api.
        this.api = new StoreInfoSaveApi(getTag());
    }


    public void saveInfo(Map params) {
        enqueue(new ViewAction<StoreInfoSaveView>() {
            @Override
            public void apply(@NonNull StoreInfoSaveView view) {
                api.saveInfo(params, new BaseHttpCallback<BaseBean>(null) {
                    @Override
                    public void onSuccess(BaseBean result) {
                        getView().showSaveResult(result);
                        getDataStore().hideLoading();
                    }

                    @Override
                    protected void handleError(Exception e) {
                        // Failure and success share one view method; null marks failure.
                        getView().showSaveResult(null);
                        getDataStore().hideLoading();
                    }

                    @Override
                    public void onPreExecute() {
                        getDataStore().showLoading();
                    }

                    @Override
                    public void onLoginExpired() {
                        super.onLoginExpired();
                        // Presenter-level expiry handling runs after the callback's own.
                        StoreInfoSavePresenter.this.onLoginExpired();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        api.cancelRequstByTag(getTag());
    }
}
