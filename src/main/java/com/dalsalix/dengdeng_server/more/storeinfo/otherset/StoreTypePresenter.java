/*
 * Saves store types for a StoreTypeView. attachView builds the model with this presenter's tag,
 * submit posts the params and reports the outcome, and detachView cancels outstanding requests by
 * that tag. submit must run after attachView, because the model is only created there.
 */
package com.dalsalix.dengdeng_server.more.storeinfo.otherset;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;

import java.util.Map;

public class StoreTypePresenter extends BasePresenter<StoreTypeView> {
    private StoreTypeModel model;

    public StoreTypePresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull StoreTypeView view) {
        super.attachView(view);
        model=new StoreTypeModel(getTag());
    }

    public void submit(Map params) {
        // A progress dialog is shown before the request and dismissed on success or on error;
        // errors reach the view as a null result.
        model.saveTypes(params, new BaseHttpCallback<BaseBean>(null) {
            @Override
            public void onSuccess(BaseBean baseData) {
                getView().showResult(baseData);
                getDataStore().dismiss();
            }

            @Override
            protected void handleError(Exception e) {
                getView().showResult(null);
                getDataStore().dismiss();
            }

            @Override
            public void onPreExecute() {
                getDataStore().show();
            }

            @Override
            public void onLoginExpired() {
                super.onLoginExpired();
                // Runs the base callback handling first, then the presenter's own hook, which
                // StoreTypeActivity overrides to open the login screen.
                StoreTypePresenter.this.onLoginExpired();
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        model.cancelRequstByTag(getTag());
    }
}
