/*
 * Implements ViewStateSwitcher by forwarding each state change to the shared LceViewAnimator,
 * logging two of them. showContent passes only four views, so the not-logged-in view keeps its
 * current visibility during that transition. hideAll maps to the animator's showUnLogin, which
 * leaves only the not-logged-in view visible.
 */
package com.dalbedor.baselibrary.mvp.lce.impl.state;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.dalbedor.baselibrary.mvp.lce.ViewStateSwitcher;

/**
 * Loading、Content、Error、动画的切换
 */
public class AnimatedLceStateRenderer implements ViewStateSwitcher {

    @Override
    public void showLoading(View loadingView, View contentView, View errorView, View emptyView, View unLoginView) {
        LceViewAnimator.getInstance().showLoading(loadingView, contentView, errorView,emptyView,unLoginView);
    }

    @Override
    public void showContent(View loadingView, View contentView, View errorView, View emptyView, View unLoginView) {
        LceViewAnimator.getInstance().showContent(loadingView, contentView, errorView, emptyView);


    }

    @Override
    public void showError(View loadingView, View contentView, View errorView, View emptyView, View unLoginView) {
        LceViewAnimator.getInstance().showError(loadingView, contentView, errorView,emptyView,unLoginView);
    }

    @Override
    public void showEmpty(View loadingView, View contentView, View errorView, View emptyView, View unLoginView) {
        LogUtils.d("showEmpty4");
        LceViewAnimator.getInstance().showEmpty(loadingView, contentView, errorView,emptyView,unLoginView);
    }

    @Override
    public void hideAll(View loadingView, View contentView, View errorView, View emptyView, View unLoginView) {
        LogUtils.d("showUnLogin");
        LceViewAnimator.getInstance().showUnLogin(loadingView, contentView, errorView,emptyView,unLoginView);

    }
}
