/*
 * Base fragment that inflates its layout from getLayoutId once, passes it to setupLceView, and
 * hands back the same root view each later time the fragment's view is created. On the first
 * onViewCreated it calls showEmpty, and never again for this instance. userVisible keeps the last
 * value passed through setUserVisible.
 */
package com.dalbedor.baselibrary.mvp.lce.impl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.mvp.lce.LceView;

/**
 * 带有有错误、加载、失败等试图切换功能的fragment, 有默认的布局
 */

public abstract class BaseMvpLceFragment<M, V extends LceView<M>, P extends Presenter<V>> extends MvpLceFragment<M, V, P> {

    /**
     * Cached for the fragment's lifetime, so views found in setupLceView stay valid when the view
     * is re-created.
     */
    private View rootView;
    private boolean initialized;


    public abstract int getLayoutId();

    public abstract void setupLceView(View lceView);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            setupLceView(rootView);
        }

        // A cached root may still be attached to the old container; detaching it avoids the error
        // ViewGroup throws when a child that already has a parent is added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //只在第一次创建视图时加载数据
        if (!initialized) {
            // The flag lives on the instance, so it stays set when the view is re-created.
            initialized = true;
            showEmpty();

        }
    }

    private boolean userVisible;



    @Override
    public void setUserVisible(boolean isVisibleToUser) {
        super.setUserVisible(isVisibleToUser);
        userVisible = isVisibleToUser;
    }


}
