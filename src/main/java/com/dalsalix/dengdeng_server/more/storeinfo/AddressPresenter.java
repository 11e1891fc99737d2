/*
 * Backs the address screen: each request is wrapped in a ViewAction passed to enqueue and sent by
 * a StoreInfoApi built in attachView under this presenter's tag. Each callback shows the data
 * store's loading indicator before sending and hides it after success or failure. Each outcome
 * becomes exactly one view call, and failure passes null instead of a bean. onDestroy cancels
 * requests carrying the same tag.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter.ViewAction;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.http.cache.AddressCacheStore;
import com.dalbedor.framelibrary.model.data.AddressInfoBean;

import java.util.Map;

public class AddressPresenter extends BasePresenter<AddressView> {


    /**
     * Tagged with getTag(), the same tag onDestroy later passes to cancelRequstByTag.
     */
    private StoreInfoApi api;

    public AddressPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull AddressView view) {
        super.attachView(view);
        // The api exists only after attachView, so requestAddress, saveAddress and onDestroy all
        // require that attachView has run.
        api = new StoreInfoApi(getTag());
    }

    /**
     * level is not sent to the server. It is handed back to showAddress so the view can tell which
     * request answered.
     */
    void requestAddress(int level, Map uriParams) {
        // The request is sent inside apply, so nothing goes out until this action is applied.
        enqueue(new ViewAction<AddressView>() {
            @Override
            public void apply(@NonNull AddressView view) {
                // Unlike saveAddress, this callback is given an AddressCacheStore; both pass false
                // as the second argument.
                api.fetchCountries(uriParams, new BaseHttpCallback<AddressInfoBean>(new AddressCacheStore(), false) {
                    @Override
                    public void onSuccess(AddressInfoBean result) {
                        getView().showAddress(level, result);
                        getDataStore().hideLoading();
                    }

                    @Override
                    protected void handleError(Exception e) {
                        // Failure is reported as showAddress(level, null), so the view must treat
                        // a null result as an error for that level.
                        getView().showAddress(level, null);
                        getDataStore().hideLoading();
                    }

                    @Override
                    public void onPreExecute() {
                        getDataStore().showLoading();
                    }

                    @Override
                    public void onLoginExpired() {
                        // The callback's own expiry handling runs first, then the presenter-level
                        // onLoginExpired.
                        super.onLoginExpired();
                        AddressPresenter.this.onLoginExpired();
                    }
                });
            }
        });
    }

    void saveAddress(Map params) {
        enqueue(new ViewAction<AddressView>() {
            @Override
            public void apply(@NonNull AddressView view) {
                // No cache store is supplied here, unlike the country request.
                api.saveAddress(params, new BaseHttpCallback<AddressInfoBean>(null, false) {
                    @Override
                    public void onSuccess(AddressInfoBean result) {
                        getView().showSavedAddress(result);
                        getDataStore().hideLoading();
                    }

                    @Override
                    protected void handleError(Exception e) {
                        // A null argument is the view's only sign that the save failed.
                        getView().showSavedAddress(null);
                        getDataStore().hideLoading();
                    }

                    @Override
                    public void onPreExecute() {
                        getDataStore().showLoading();
                    }

                    @Override
                    public void onLoginExpired() {
                        super.onLoginExpired();
                        AddressPresenter.this.onLoginExpired();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the tag the api was built with, cancelling requests this presenter started.
        api.cancelRequstByTag(getTag());
    }
}
