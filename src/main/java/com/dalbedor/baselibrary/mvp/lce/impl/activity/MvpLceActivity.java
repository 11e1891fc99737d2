/*
 * Activity base that routes every LceView call to one lazily created LceViewDelegate.
 * onContentChanged binds the delegate to the views under rootView, wires the error and empty views
 * to onErrorClick and wires the login button to onLoginClick; retry and hideEmpty rely on that
 * binding having happened first. Subclasses supply initNavigation and initContentView.
 */
package com.dalbedor.baselibrary.mvp.lce.impl.activity;

import android.view.View;

import com.dalbedor.baselibrary.R;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.mvp.lce.LceView;
import com.dalbedor.baselibrary.mvp.lce.ViewStateSwitcher;
import com.dalbedor.baselibrary.mvp.lce.impl.LceViewDelegate;
import com.dalbedor.baselibrary.mvp.view.MvpView;

/**
 * 带有Loading、Error、的Activity
 */
public abstract class MvpLceActivity<D, V extends MvpView, P extends Presenter<V>> extends MvpActivity<V, P> implements LceView<D> {

    /**
     * retry and hideEmpty read this field directly. It is only set once getLceDelegate has run, which
     * onContentChanged does.
     */
    private LceViewDelegate<D> delegate;


    public LceViewDelegate<D> getLceDelegate() {
        if (delegate == null) {
            delegate = new LceViewDelegate<>();
        }
        return delegate;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // bindViews throws if rootView or any of its five state views is missing, so every layout
        // used with this activity must contain them.
        getLceDelegate().bindViews(findViewById(R.id.rootView));
        getLceDelegate().setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onErrorClick(v);
            }
        });
        // The empty view shares the error handler, so tapping either one runs onErrorClick.
        getLceDelegate().setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onErrorClick(v);
            }
        });
        getLceDelegate().setUnLoginClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginClick();
            }
        });
    }

    public abstract void initNavigation(View contentView);

    public abstract void initContentView(View contentView);

    /**
     * 重新加载
     */
    public void onErrorClick(View v){
        // The default reaction to a tap is a call to showEmpty.
        showEmpty();
    }
    /**
     * Does nothing by default; subclasses override it to react to the login button in the
     * not-logged-in view.
     */
    protected void onLoginClick() {
    }

    /**
     * 设置切换效果
     */
    public void setRenderer(ViewStateSwitcher renderer) {
        // Takes effect on the next state switch; until one is set, the delegate creates its
        // animated default on first use.
        getLceDelegate().setRenderer(renderer);
    }

    public void setRefreshing2(boolean pullToRefresh) {
        // setRefreshing in the delegate has an empty body.
        getLceDelegate().setRefreshing(pullToRefresh);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // With pullToRefresh true the delegate leaves the views unchanged.
        getLceDelegate().showLoading(pullToRefresh);
    }

    @Override
    public void stopRefreshing() {
        getLceDelegate().stopRefreshing();
    }

    @Override
    public void showContent(D data) {
        getLceDelegate().showContent(data);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        getLceDelegate().showError(e, pullToRefresh);
    }

    @Override
    public void retry() {
        delegate.retry();

    }

    @Override
    public void hideEmpty() {
        delegate.hideEmpty();
    }

}
