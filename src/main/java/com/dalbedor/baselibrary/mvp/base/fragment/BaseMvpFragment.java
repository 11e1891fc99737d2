/*
 * Fragment base that inflates its layout once per fragment instance, reuses it each time the
 * fragment's view is recreated, and runs initData once. Subclasses supply getLayoutId and
 * initViews. MvpFragment creates and binds the presenter in its onViewCreated, which runs before
 * initData here, so the presenter is attached to the view when initData starts.
 */
package com.dalbedor.baselibrary.mvp.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbedor.baselibrary.mvp.base.presenter.BasePresenter;
import com.dalbedor.baselibrary.mvp.view.MvpView;

public abstract class BaseMvpFragment<V extends MvpView, P extends BasePresenter<V>>
        extends MvpFragment<V, P> {
    private View contentView;
    private boolean viewInitialized;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView outlives onDestroyView, so inflation and initViews happen only on the first
        // onCreateView; later calls return the same view.
        if (contentView == null) {
            contentView = inflater.inflate(getLayoutId(), container, false);
            initViews(contentView);
        }

        // An Android view may have only one parent, and adding a view that is still attached to
        // its old container throws, so a reused view is detached first.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        //内容视图已有父容器时先移除
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated fires each time the view is recreated; the flag limits initData to one run
        // per fragment instance.
        if (!viewInitialized) {
            viewInitialized = true;
            initData();
        }
    }

    public void initData() {
    }

    /**
     * fragment layout
     */
    public abstract int getLayoutId();

    /**
     * 初始化视图
     */
    public abstract void initViews(View rootView);
}
