/*
 * Something that owns a presenter and its view: getPresenter may build the presenter,
 * getCachedPresenter only reads it, and getMvpView gives the view to attach.
 */
package com.dalbedor.baselibrary.mvp.lce;

import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.mvp.view.MvpView;

/**
 * 持有View层和Presenter层的宿主接口
 */

public interface PresenterHost<V extends MvpView, P extends Presenter<V>> {

    /**
     * PresenterDelegate calls this to store the presenter it resolves.
     */
    void setPresenter(P presenter);

    /**
     * 获取绑定的Presenter
     */
    P getPresenter();

    /**
     * 获得已经绑定的Presenter
     */
    P getCachedPresenter();

    /**
     * 获得绑定的view
     */
    V getMvpView();
}
