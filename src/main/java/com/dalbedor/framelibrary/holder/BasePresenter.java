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

    private DialogController loadingDialog;

    public DialogController getDataStore() {
        return loadingDialog;
    }

    /** The loading dialog under the names some presenters use for it. */
    public DialogController getLoadingView() {
        return loadingDialog;
    }

    public DialogController getLoadingDialog() {
        return loadingDialog;
    }

    /** This presenter's requests carry this tag, so that they can be cancelled by it. */
    public String getTag() {
        return getClass().getName() + "@" + Integer.toHexString(hashCode());
    }

    public BasePresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull V view) {
        super.attachView(view);
        // A new dialog manager is built on each attach from the presenter's context.
        this.loadingDialog = new ProgressDialogManager(getContext().get());
    }

    @Override
    public void detachView() {
        super.detachView();
        // Requires attachView to have run first, since loadingDialog is only created there.
        loadingDialog.release();
        onDetach();
    }

    /** Called once the view has been detached; presenters cancel their requests here. */
    public void onDetach() {
    }

    /**
     * Called by the presenter when the server answers that the login has expired; the screen's
     * presenter overrides it to open its login screen.
     */
    public void onLoginExpired() {
    }
}
