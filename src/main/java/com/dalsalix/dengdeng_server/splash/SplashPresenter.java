/*
 * Connects the splash view and the update request. attachView creates the model tagged with the
 * view's hash, and fetchUpdate queues an action that sends the request. Both success and error end
 * in the view's showUpdate, with null on error. onDestroy cancels any request still carrying that
 * tag. The model exists only after attachView, so the queued action depends on the view having
 * been attached.
 */
package com.dalsalix.dengdeng_server.splash;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalsalix.dengdeng_server.model.UpdateBean;
import com.dalbedor.baselibrary.Iocutils.annotations.CheckNet;
import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

/**
 * SplashPresenter 逻辑处理部分
 */
public class SplashPresenter extends DeferredPresenter<SplashContract.UpdateView> {

    private SplashModel model;

    public SplashPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull SplashContract.UpdateView updateView) {
        super.attachView(updateView);
        // The view hash becomes the request tag, which onDestroy uses again to cancel.
        this.model = new SplashModel(getViewHash());
    }

    @CheckNet
    public void fetchUpdate(final Map map) {
        enqueue(new ViewAction<SplashContract.UpdateView>() {
            @Override
            public void apply(@NonNull SplashContract.UpdateView updateView) {
                model.requestUpdate(map, new BaseHttpCallback<UpdateBean>(null) {

                    @Override
                    protected void handleError(Exception e) {
                        // A null result makes the view skip the update dialog and continue after
                        // the splash delay.
                        getView().showUpdate(null);
                    }

                    @Override
                    public void onSuccess(UpdateBean updateBean) {
                        getView().showUpdate(updateBean);
                    }

                    @Override
                    public void onPreExecute() {

                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels by the same hash used in attachView, so a response cannot reach a destroyed
        // view.
        this.model.cancelRequstByTag(getViewHash());
    }
}
