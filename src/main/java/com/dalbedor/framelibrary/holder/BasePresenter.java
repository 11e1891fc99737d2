package com.dalbedor.framelibrary.holder;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalbedor.baselibrary.data.DialogController;
import com.dalbedor.baselibrary.data.ProgressDialogManager;
import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter;
import com.dalbedor.baselibrary.mvp.view.MvpView;

/**
 * <p>    MVP模式下的基类Presenter
 */

public class BasePresenter<V extends MvpView> extends DeferredPresenter<V> {

    private DialogController dataStore;

    public DialogController getDataStore() {
        return dataStore;
    }

    public BasePresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull V view) {
        super.attachView(view);
        // A new dialog manager is built on each attach from the presenter's context.
        this.dataStore = new ProgressDialogManager((Context) getContext().get());
    }

    @Override
    public void detachView() {
        super.detachView();
        // Requires attachView to have run first, since dataStore is only created there.
        dataStore.release();
    }
}
