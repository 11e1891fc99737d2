package com.dalbedor.baselibrary.mvp.lce;

import android.view.View;

/**
 * Each method receives all five state views so an implementation can show one and hide the others.
 */
public interface ViewStateSwitcher {
    void showLoading(View retry, View contentView, View loadingView, View emptyView, View errorView);

    void showContent(View retry, View contentView, View loadingView, View emptyView, View errorView);

    void showError(View retry, View contentView, View loadingView, View emptyView, View errorView);

    void showEmpty(View retry, View contentView, View loadingView, View emptyView, View errorView);

    void hideAll(View retry, View contentView, View loadingView, View emptyView, View errorView);
}
