package com.dalsalix.dengdeng_server.more.storeinfo;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;

import java.util.Map;

/**
 * Presenter for adding a user-defined link; it reports the outcome to LinkAddView and shows
 * progress while the request runs.
 */
public class LinkAddPresenter extends BasePresenter<LinkAddView> {
    private LinkAddApi api;


    public LinkAddPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull LinkAddView view) {
        super.attachView(view);
        // The api is built on attach so it carries this presenter's tag; detachView cancels
        // requests by that same tag.
        api = new LinkAddApi(getTag());
    }


    public void submit(final Map map) {
        enqueue(new DeferredPresenter.ViewAction<LinkAddView>() {
            @Override
            public void apply(@NonNull LinkAddView view) {
                api.addLink(map, new BaseHttpCallback<BaseBean>(null) {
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
                        LinkAddPresenter.this.onLoginExpired();
                    }
                });
            }
        });

    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels by the tag the api was built with, so pending requests stop after the view
        // detaches.
        api.cancelRequstByTag(getTag());
    }
}
