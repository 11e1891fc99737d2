/*
 * Implements LceView by forwarding loading, content, error, retry and hide-empty calls to an
 * LceViewDelegate. The delegate is created on the first onViewCreated and bound again to each new
 * view. Binding wires its error and empty clicks to onRetry and its unlogin click to onLoginClick.
 * setLoadListener and setUserVisible use the delegate directly, so they need onViewCreated to have
 * run first.
 */
package com.dalbedor.baselibrary.mvp.lce.impl.fragment;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.dalbedor.baselibrary.mvp.base.fragment.MvpFragment;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.mvp.lce.LceView;
import com.dalbedor.baselibrary.mvp.lce.ViewStateSwitcher;
import com.dalbedor.baselibrary.mvp.lce.impl.LceViewDelegate;

/**
 * 能够展示加载、错误、成功试图切换的Fragment
 */

public abstract class MvpLceFragment<D, V extends LceView<D>, P extends Presenter<V>>
        extends MvpFragment<V, P> implements LceView<D> {
    /**
     * Created lazily in onViewCreated; null before that.
     */
    private LceViewDelegate<D> lceDelegate;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The delegate survives view re-creation; only bindLceViews is repeated for the new view.
        if (lceDelegate == null) {
            lceDelegate = new LceViewDelegate<D>();
        }

        // Must run on every view creation so the delegate refers to the current views, not the
        // detached ones.
        bindLceViews(view);
    }

    private void bindLceViews(View contentView) {
        lceDelegate.bindViews(contentView);
        lceDelegate.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Error and empty clicks both call onRetry, which reloads data. The unlogin click
                // goes to onLoginClick, which does nothing unless overridden.
                onRetry();
            }
        });

        lceDelegate.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetry();
            }
        });

        lceDelegate.setUnLoginClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginClick();
            }
        });
    }

    /**
     * Hands the switcher to the delegate as its renderer.
     */
    public void setLoadListener(ViewStateSwitcher stateSwitcher) {
        lceDelegate.setRenderer(stateSwitcher);

    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        lceDelegate.showLoading(pullToRefresh);
    }

    @Override
    public void stopRefreshing() {
        lceDelegate.stopRefreshing();
    }

    @Override
    public void showContent(D data) {
        LogUtils.d("bindData");
        lceDelegate.showContent(data);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        lceDelegate.showError(e, pullToRefresh);
    }



    @Override
    public void retry() {
        LogUtils.d("showEmpty2");
        lceDelegate.retry();
    }

    @Override
    public void hideEmpty() {
        lceDelegate.hideEmpty();
    }

    /**
     * Passes visibility on to the delegate's setRefreshing; overrides must call super to keep
     * this.
     */
    public void setUserVisible(boolean isVisibleToUser) {
        lceDelegate.setRefreshing(isVisibleToUser);
    }

    /**
     * Error and empty clicks arrive here; by default this only calls showEmpty.
     */
    public void onRetry() {
        showEmpty();
    }

    protected void onLoginClick() {

    }
}
