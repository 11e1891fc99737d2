/*
 * Interface with one method per screen state (loading, content, error, empty), plus hideAll. Each
 * method takes the same five views in the same order: loading, content, error, empty, then
 * unLoginView.
 */
package com.dalbedor.baselibrary.mvp.lce;

import android.view.View;

public interface ViewStateSwitcher {
    void showLoading(View loadingView, View contentView, View errorView, View emptyView, View unLoginView);

    void showContent(View loadingView, View contentView, View errorView, View emptyView, View unLoginView);

    void showError(View loadingView, View contentView, View errorView, View emptyView, View unLoginView);

    void showEmpty(View loadingView, View contentView, View errorView, View emptyView, View unLoginView);

    void hideAll(View loadingView, View contentView, View errorView, View emptyView, View unLoginView);
}
