/*
 * Runs the home screen's two requests, loading home data and placing a call, and hands each result
 * to the HomeView while showing and dismissing the data-store progress around them. Both requests
 * are wrapped in ViewActions passed to enqueue, so the HTTP call starts only when that action is
 * applied. On failure the view receives null rather than an exception. Each callback forwards
 * login expiry to the presenter, and onDestroy cancels outstanding requests by the same tag the
 * HomeApi was built with.
 */
package com.dalsalix.dengdeng_server.home;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalsalix.dengdeng_server.model.data.DoCallBean;
import com.dalsalix.dengdeng_server.model.data.HomeDataBean;
import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter.ViewAction;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

/**
 * Presenter for the home screen. api is created in attachView, so loadHomeData, doCall and onDestroy
 * depend on attachView having run first.
 */
public class HomePresenter extends BasePresenter<HomeView> {
    private HomeApi api;

    public HomePresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull HomeView view) {
        super.attachView(view);
        api = new HomeApi(getTag());
    }

    /**
     * When refresh is true, onPreExecute skips showing progress, but success and failure both
     * still call dismiss.
     */
    public void loadHomeData(final boolean refresh) {
        enqueue(new ViewAction<HomeView>() {
            @Override
            public void apply(@NonNull HomeView view) {
                api.loadHome(new BaseHttpCallback<HomeDataBean>(null) {
                    @Override
                    public void onSuccess(HomeDataBean homeDataBean) {
                        getView().showHomeData(homeDataBean);
                        getDataStore().dismiss();
                    }

                    @Override
                    protected void handleError(Exception e) {
                        // showHomeData must accept null, which marks a failed load.
                        getView().showHomeData(null);
                        getDataStore().dismiss();
                    }

                    @Override
                    public void onPreExecute() {
                        if (!refresh) {
                            getDataStore().show();
                        }
                    }

                    // After the base expiry handling, the presenter's onLoginExpired routes the user to a login screen.
                    @Override
                    public void onLoginExpired() {
                        super.onLoginExpired();
                        HomePresenter.this.onLoginExpired();
                    }
                });
            }
        });
    }

    /**
     * Unlike loadHomeData, a call always shows the data-store progress before sending.
     */
    public void doCall(final Map map) {
        enqueue(new ViewAction<HomeView>() {
            @Override
            public void apply(@NonNull HomeView view) {
                // The map goes through unchanged as the request parameters.
                api.doCall(map, new BaseHttpCallback<DoCallBean>(null) {
                    @Override
                    public void onSuccess(DoCallBean bean) {
                        getView().showCallResult(bean);
                        getDataStore().dismiss();
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getView().showCallResult(null);
                        getDataStore().dismiss();
                    }

                    @Override
                    public void onPreExecute() {
                        getDataStore().show();
                    }

                    @Override
                    public void onLoginExpired() {
                        super.onLoginExpired();
                        HomePresenter.this.onLoginExpired();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels by getTag(), the same tag the api was constructed with in attachView.
        api.cancelRequstByTag(getTag());
    }
}
