/*
 * Supplies the layout id to inflate and a hook to run after inflation.
 */
package com.dalbedor.baselibrary.mvp;

/**
 * Description：抽象View代理类
 */
public interface ViewDelegate {
    int getLayoutId();

    void initView();
}
