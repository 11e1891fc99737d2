package com.dalbedor.baselibrary.mvp.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dalbedor.baselibrary.base.immerge.ImmergeBaseActivity;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.mvp.lce.PresenterDelegate;
import com.dalbedor.baselibrary.mvp.lce.PresenterHost;
import com.dalbedor.baselibrary.mvp.view.MvpView;

/**
 * A screen with a presenter: createPresenter() builds it, onCreate attaches this screen to it as
 * its view, and onDestroy detaches and releases it. The screen class must itself implement V.
 */
public abstract class MvpActivity<V extends MvpView, P extends Presenter<V>> extends ImmergeBaseActivity
        implements PresenterHost<V, P>, MvpView {
    private P presenter;
    private PresenterDelegate<V, P> presenterDelegate;

    /**
     * Builds this screen's presenter; called once, by getPresenter.
     */
    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenterDelegate = new PresenterDelegate<>(this);
        presenterDelegate.getPresenter();
        presenterDelegate.attachView();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenterDelegate.detachView();
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * The presenter of this screen, built by createPresenter on first use.
     */
    @Override
    public P getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        return presenter;
    }

    @Override
    public P getCachedPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public V getMvpView() {
        return (V) this;
    }

    /**
     * True for a screen that builds its own content view to fill the window; otherwise, on an
     * immersive screen, the content keeps clear of the status bar.
     */
    protected boolean isCustomContentView() {
        return false;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (shouldImmerge() && !isCustomContentView()) {
            View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            if (root != null) {
                root.setFitsSystemWindows(true);
            }
        }
    }
}
