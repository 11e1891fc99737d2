/*
 * Abstract base that only narrows BaseMvpFragment's type parameters to an MvpView and a
 * BasePresenter for that view.
 */
package com.dalbedor.baselibrary.mvp.lce.impl.fragment;

import com.dalbedor.baselibrary.mvp.base.fragment.BaseMvpFragment;
import com.dalbedor.baselibrary.mvp.base.presenter.BasePresenter;
import com.dalbedor.baselibrary.mvp.view.MvpView;

public abstract class BaseRefreshFragment<V extends MvpView,P extends BasePresenter<V>> extends BaseMvpFragment<V,P> {
}
