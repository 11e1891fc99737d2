/*
 * Drives the store info screen: loadStoreInfo fetches the info and saveLogo posts logo params.
 * Each request is wrapped in a ViewAction for enqueue and sent by a StoreInfoRequestApi built in
 * attachView with this presenter's tag. Each callback shows the data store's loading indicator
 * before sending and hides it after success or failure. Failure reaches the view as null, and
 * login expiry is forwarded to the presenter's own onLoginExpired. onDestroy cancels requests by
 * the same tag.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalsalix.dengdeng_server.model.data.StoreInfoBean;
import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter.ViewAction;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;

import java.util.Map;

public class StoreInfoPresenter extends BasePresenter<StoreInfoView> {

    /**
     * Null until attachView; every method below dereferences it.
     */
    private StoreInfoRequestApi api;

    public StoreInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull StoreInfoView view) {
        super.attachView(view);
        api = new StoreInfoRequestApi(getTag());
    }

    /**
     * Fetches store info from getInfo and hands it to showStoreInfo.
     */
    public void loadStoreInfo() {
        enqueue(new ViewAction<StoreInfoView>() {
            @Override
            public void apply(@NonNull StoreInfoView view) {
                // No cache store is passed here, in contrast with the country lookup in
                // AddressPresenter.
                api.fetchInfo(new BaseHttpCallback<StoreInfoBean>(null) {
                    @Override
                    public void onSuccess(StoreInfoBean result) {
                        getView().showStoreInfo(result);
                        getDataStore().hideLoading();
                    }

                    @Override
                    protected void handleError(Exception e) {
                        // The view receives null on failure and must not assume a bean.
                        getView().showStoreInfo(null);
                        getDataStore().hideLoading();
                    }

                    @Override
                    public void onPreExecute() {
                        getDataStore().showLoading();
                    }

                    @Override
                    public void onLoginExpired() {
                        super.onLoginExpired();
                        StoreInfoPresenter.this.onLoginExpired();
                    }
                });
            }
        });
    }

    /**
     * Posts params through saveLogo to setLogo.
     */
    public void saveLogo(Map params) {
        enqueue(new ViewAction<StoreInfoView>() {
            @Override
            public void apply(@NonNull StoreInfoView view) {
                // Success delivers a BaseBean whose status the view still has to check; a failed
                // request arrives as null.
                api.saveLogo(params, new BaseHttpCallback<BaseBean>(null) {
                    @Override
                    public void onSuccess(BaseBean result) {
                        getView().showSaveResult(result);
                        getDataStore().hideLoading();
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getView().showSaveResult(null);
                        getDataStore().hideLoading();
                    }

                    @Override
                    public void onPreExecute() {
                        getDataStore().showLoading();
                    }

                    @Override
                    public void onLoginExpired() {
                        // Callback-level handling runs first, then the presenter's, which a screen
                        // can replace, as UserDefineSetActivity does for its own presenter.
                        super.onLoginExpired();
                        StoreInfoPresenter.this.onLoginExpired();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels by the tag the api was created with.
        api.cancelRequstByTag(getTag());
    }

}
