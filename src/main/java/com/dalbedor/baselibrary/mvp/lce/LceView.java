package com.dalbedor.baselibrary.mvp.lce;

import com.dalbedor.baselibrary.mvp.view.MvpView;

/**
 * view(loading、content、error)
 * 定义常用的view的基本操作接口
 */
public interface LceView<D> extends MvpView {
    /**
     * 显示内容视图
     */
    void showContent(D data);

    /**
     * 显示错误视图
     */
    void showError(Throwable t, boolean pullToRefresh);

    /**
     * 显示Loading视图
     */
    void showLoading(boolean pullToRefresh);

    /**
     * 隐藏loading视图
     */
    void hideLoading();

    /**
     * 设置刷新
     */
    void setRefreshing(boolean refreshing);

    /**
     * 停止刷新
     */
    void stopRefreshing();

    /**
     * 显示空布局
     */
    void showEmpty();

    /**
     * 隐藏空布局
     */
    void hideEmpty();

    /**
     * 点击重试
     */
    void retry();

}
