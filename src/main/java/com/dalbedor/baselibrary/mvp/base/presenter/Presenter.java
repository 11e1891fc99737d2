/*
 * Contract between a view and its presenter: attachView and detachView bracket the view's life,
 * and onDestroy marks the end of the screen.
 */
package com.dalbedor.baselibrary.mvp.base.presenter;

import com.dalbedor.baselibrary.mvp.view.MvpView;

public interface Presenter<V extends MvpView> {
    /**
     * 当View被创建的时候调用
     *
     * @param view 绑定的View
     */
    void attachView(V view);

    /**
     * 当View被销毁的时候调用
     */
    void detachView();

    /**
     * 界面销毁的时候
     */
    void onDestroy();
}
