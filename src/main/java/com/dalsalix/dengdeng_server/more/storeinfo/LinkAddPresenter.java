package com.dalsalix.dengdeng_server.more.storeinfo;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;

import java.util.Map;

/**
 * Presenter for sending the store info form; it reports the outcome to StoreInfoView2 and shows
 * progress while the request runs.
 */
public class StoreInfoPresenter2 extends BasePresenter<StoreInfoView2> {
    private LinkAddApi storeModel;


    public StoreInfoPresenter2(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull StoreInfoView2 view) {
        super.attachView(view);
        // The model is built on attach so it carries this presenter's tag; detachView cancels
        // requests by that same tag.
        storeModel = new LinkAddApi(getTag());
    }


    public void submit(final Map map) {
        enqueue(new DeferredPresenter.ViewAction<StoreInfoView2>() {
            @Override
            public void apply(@NonNull StoreInfoView2 view) {
                storeModel.addLink(map, new BaseHttpCallback<BaseBean>(null) {
                    @Override
                    public void onSuccess(BaseBean baseData) {
                        // Success and error both dismiss the progress shown in onPreExecute. Error
                        // passes null so the view can tell a failure from a response.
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
                        // The base handling runs first, then the presenter hook that subclasses
                        // override.
                        super.onLoginExpired();
                        StoreInfoPresenter2.this.onLoginExpired();
                    }
                });
            }
        });

    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels by the tag the model was built with, so pending requests stop after the view
        // detaches.
        storeModel.cancelRequstByTag(getTag());
    }
}
