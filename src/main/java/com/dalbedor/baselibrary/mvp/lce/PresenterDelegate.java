/*
 * Wraps a PresenterHost and routes presenter lookup and view binding through it; the presenter
 * itself stays stored in the host. getPresenter tries the host's cached presenter, falls back to
 * host.getPresenter, and writes the result back. attachView and detachView read only the cached
 * presenter, so they work only after getPresenter has run.
 */
package com.dalbedor.baselibrary.mvp.lce;

import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.mvp.view.MvpView;

/**
 * 代理PresenterHost,负责获取Presenter并绑定/解绑View
 */
public class PresenterDelegate<V extends MvpView, P extends Presenter<V>>
        implements PresenterHost<V, P> {

    private PresenterHost<V, P> host;

    public PresenterDelegate(PresenterHost<V, P> host) {
        this.host = host;
    }

    @Override
    public P getPresenter() {
        P presenter = host.getCachedPresenter();
        if (presenter == null) {
            presenter = host.getPresenter();
        }
        if (presenter == null) {
            // Neither route produced a presenter; failing here keeps a null from being stored or
            // attached.
            throw new NullPointerException("P\u5c42\u4e0d\u80fd\u4e3a\u7a7a");
        }

        // Stores the presenter even when it came from the cache, so the host's field holds the
        // same object this returns.
        host.setPresenter(presenter);
        return presenter;
    }

    @Override
    public P getCachedPresenter() {
        return host.getCachedPresenter();
    }

    @Override
    public void setPresenter(P presenter) {
        host.setPresenter(presenter);
    }

    @Override
    public V getMvpView() {
        return host.getMvpView();
    }

    public void attachView() {
        // This is null if getPresenter has not run yet, and then the attachView call below throws.
        P presenter = getCachedPresenter();
        V view = getMvpView();

        presenter.attachView(view);
    }

    /**
     * 解绑View
     */
    public void detachView() {
        P presenter = getCachedPresenter();
        presenter.detachView();
    }
}
