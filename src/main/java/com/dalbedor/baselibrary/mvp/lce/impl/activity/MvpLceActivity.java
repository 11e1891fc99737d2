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
     * retry and hideEmpty read this field directly. It is only set once getDelegate has run, which
     * onContentChanged does.
     */
    private LceViewDelegate<D> delegate;


    public LceViewDelegate<D> getDelegate() {
        if (delegate == null) {
            delegate = new LceViewDelegate<>();
        }
        return delegate;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // The layout must contain rootView with all five state views, or bindViews throws.
        getDelegate().bindViews(findViewById(R.id.rootView));
        getDelegate().setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onErrorClick(v);
            }
        });
        // Empty-view clicks go to onErrorClick as well, so both act as a reload.
        getDelegate().setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onErrorClick(v);
            }
        });
        getDelegate().setUnLoginClickListener(new View.OnClickListener() {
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
        // Reached from both the error and the empty view clicks.
        showEmpty();
    }
    protected void onLoginClick() {
    }

    /**
     * 设置切换效果
     */
    public void setRenderer(ViewStateSwitcher renderer) {
        getDelegate().setRenderer(renderer);
    }

    public void setRefreshing2(boolean pullToRefresh) {
        // setRefreshing4 in the delegate has an empty body.
        getDelegate().setRefreshing4(pullToRefresh);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        getDelegate().showLoading(pullToRefresh);
    }

    @Override
    public void stopRefreshing() {
        getDelegate().stopRefreshing();
    }

    @Override
    public void showContent(D data) {
        getDelegate().showContent(data);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        getDelegate().showError(e, pullToRefresh);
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
