/*
 * Switches a screen between loading, content, error, empty and an extra view by setting which one
 * is visible, and drives the LoadingView inside the loading layout. showLoading finds that
 * LoadingView and starts it. Every other state stops it if one was found, then shows exactly one
 * of the five views and hides the rest.
 */
package com.dalbedor.framelibrary.loading;

import android.support.annotation.NonNull;
import android.view.View;

import com.dalbedor.baselibrary.mvp.lce.impl.state.AnimatedLceStateRenderer;
import com.dalbedor.baselibrary.mvp.view.LoadingView;
import com.dalbedor.framelibrary.R;

public class LceLoadingState extends AnimatedLceStateRenderer {

    /**
     * showLoading sets this so that the other states can stop the animation; it is null until the
     * first showLoading.
     */
    private LoadingView loadingView;

    public LceLoadingState() {
    }

    @Override
    public void showLoading(View loadingView, View contentView, View errorView, View emptyView,View other) {
        super.showLoading(loadingView,contentView,errorView,emptyView,other);
        // The LoadingView is looked up again on each call, inside whichever loading layout is
        // passed in.
        this.loadingView = loadingView.findViewById(R.id.lv_loading);
        this.loadingView.showLoading();
    }

    @Override
    public void showContent(View loadingView, View contentView, @NonNull View errorView, View emptyView,View other) {
        // Unlike the other states, this one does not call the superclass, so only the visibility
        // changes below happen.
        if (this.loadingView!=null) {
            this.loadingView.hideLoading();
        }
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        other.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(@NonNull View loadingView, @NonNull View contentView, View errorView, View emptyView,View other) {
        super.showError(loadingView,contentView,errorView,emptyView,other);
        if (this.loadingView!=null) {
            this.loadingView.hideLoading();
        }
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        other.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty(@NonNull View loadingView, @NonNull View contentView, View errorView, View emptyView,View other) {
        super.showEmpty(loadingView,contentView,errorView,emptyView,other);
        if (this.loadingView!=null) {
            this.loadingView.hideLoading();
        }
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        other.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void hideAll(@NonNull View loadingView, @NonNull View contentView, View errorView, View emptyView,View other) {
        super.hideAll(loadingView,contentView,errorView,emptyView,other);
        if (this.loadingView!=null) {
            this.loadingView.hideLoading();
        }
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        // hideAll leaves only the extra view visible.
        other.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
    }
}
