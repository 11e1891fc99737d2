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
     * Created on the first onViewCreated and reused after that. The methods that forward to it
     * must not be called before the view has been created once.
     */
    private LceViewDelegate<D> delegate2;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (delegate2 == null) {
            delegate2 = new LceViewDelegate<D>();
        }

        // Views are rebound on every onViewCreated, because each call may bring a new view
        // hierarchy.
        bindLceViews(view);
    }

    private void bindLceViews(View contentView) {
        delegate2.bindViews(contentView);
        delegate2.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Error and empty clicks both call onRetry, which reloads data. The unlogin click
                // goes to onEmptyClick, which does nothing unless overridden.
                onRetry();
            }
        });

        delegate2.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetry();
            }
        });

        delegate2.setUnLoginClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyClick();
            }
        });
    }

    public void setLoadListener(ViewStateSwitcher stateSwitcher) {
        delegate2.setRenderer(stateSwitcher);

    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        delegate2.showLoading(pullToRefresh);
    }

    @Override
    public void stopRefreshing() {
        delegate2.stopRefreshing();
    }

    @Override
    public void showContent(D data) {
        LogUtils.d("bindData");
        delegate2.showContent(data);
    }

    @Override
    public void showError(Throwable errorMsg, boolean pullToRefresh) {
        delegate2.showError(errorMsg,pullToRefresh);
    }



    @Override
    public void retry() {
        LogUtils.d("showEmpty2");
        delegate2.retry();
    }

    @Override
    public void hideEmpty() {
        delegate2.hideEmpty();
    }

    /**
     * Forwards visibility to the delegate. It needs the delegate, so it must come after the first
     * onViewCreated.
     */
    public void setUserVisible(boolean isVisibleToUser) {
        delegate2.setRefreshing4(isVisibleToUser);
    }

    public void onRetry() {
        showEmpty();
    }

    protected void onEmptyClick() {

    }
}
