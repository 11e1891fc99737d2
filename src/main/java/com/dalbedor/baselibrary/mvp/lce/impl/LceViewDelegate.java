/*
 * Holds the five state views of a loading/content/error/empty/not-logged-in screen and maps each
 * LceView call onto a ViewStateSwitcher that toggles their visibility. bindViews must run first:
 * it looks up each still-unset view under a root view and fails fast if one is missing, and every
 * later switch passes the bound views to the renderer. Click listeners go onto the bound views, so
 * they have effect only after bindViews. When no renderer has been supplied, an
 * AnimatedLceStateRenderer is created on first use.
 */
package com.dalbedor.baselibrary.mvp.lce.impl;

import android.view.View;

import com.dalbedor.baselibrary.R;
import com.dalbedor.baselibrary.mvp.lce.LceView;
import com.dalbedor.baselibrary.mvp.lce.ViewStateSwitcher;
import com.dalbedor.baselibrary.mvp.lce.impl.state.AnimatedLceStateRenderer;

public class LceViewDelegate<D> implements LceView<D> {
    /**
     * Created lazily by getRenderer; replacing it through setRenderer affects only later state
     * switches.
     */
    private ViewStateSwitcher renderer;
    private View contentView;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private View unLoginView;

    public void setRenderer(ViewStateSwitcher renderer) {
        this.renderer = renderer;
    }

    private ViewStateSwitcher getRenderer() {
        if (renderer == null) {
            renderer = new AnimatedLceStateRenderer();
        }
        return renderer;
    }

    /**
     * Only fields that are still null are looked up, so a second call with another root keeps the
     * views found first. All five ids must resolve under the root or a NullPointerException is
     * thrown; the not-logged-in view uses the id unlogin.
     */
    public void bindViews(View view) {
        if (view == null) throw new NullPointerException("root view 不能给为空");
        if (loadingView == null) loadingView = view.findViewById(R.id.loadingView);
        if (contentView == null) contentView = view.findViewById(R.id.contentView);
        if (errorView == null) errorView = view.findViewById(R.id.errorView);
        if (emptyView == null) emptyView = view.findViewById(R.id.emptyView);
        if (unLoginView == null) unLoginView = view.findViewById(R.id.unlogin);
        if (loadingView == null) {
            throw new NullPointerException("loadingView 不能给为空");
        }
        if (emptyView == null) {
            throw new NullPointerException("emptyView 不能给为空");
        }
        if (unLoginView == null) {
            throw new NullPointerException("unLoginView 不能给为空");
        }
        if (contentView == null) {
            throw new NullPointerException("contentView 不能给为空");
        }
        if (errorView == null) {
            throw new NullPointerException("errorView 不能给为空");
        }
    }

    public void setErrorClickListener(View.OnClickListener listener) {
        if (errorView != null) errorView.setOnClickListener(listener);
    }

    public void setEmptyClickListener(View.OnClickListener listener){
        if (emptyView != null) emptyView.setOnClickListener(listener);
    }

    public void setUnLoginClickListener(View.OnClickListener listener){
        // The listener goes on the bt_login child inside the not-logged-in view, not on that view
        // itself.
        if (unLoginView != null) unLoginView.findViewById(R.id.bt_login).setOnClickListener(listener);
    }


    @Override
    public void showLoading(boolean pullToRefresh) {
        // A pull-to-refresh load leaves the current views as they are; only a full load switches
        // to the loading view.
        if (!pullToRefresh){
            getRenderer().showLoading(loadingView, contentView, errorView,emptyView,unLoginView);
        }
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void stopRefreshing() {
        // Reuses the renderer's content transition, so the loading, error and empty views are
        // hidden and the content is shown.
        getRenderer().showContent(loadingView, contentView, errorView,emptyView,unLoginView);

    }

    @Override
    public void showContent(D model) {

    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        getRenderer().showError(loadingView, contentView, errorView,emptyView,unLoginView);
    }

    @Override
    public void setRefreshing(boolean pullToRefresh) {
    }

    @Override
    public void retry() {
        // retry hands over to the renderer's showEmpty, which shows the empty view and hides the
        // other four.
        getRenderer().showEmpty(loadingView, contentView, errorView,emptyView,unLoginView);
    }

    @Override
    public void hideEmpty() {
        // hideAll in the default renderer leaves only the not-logged-in view visible.
        getRenderer().hideAll(loadingView, contentView, errorView,emptyView,unLoginView);
    }

    @Override
    public void hideLoading() {

    }


}
