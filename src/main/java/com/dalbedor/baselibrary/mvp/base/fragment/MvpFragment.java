/*
 * Support-library Fragment that holds its own presenter and acts as both the presenter host and
 * the MVP view. Each lifecycle callback calls the Fragment super method first, then the same
 * method on a lazily built FragmentLifecycle, by default a FragmentLifecycleDelegate wrapping this
 * fragment. Through that delegate, onViewCreated creates the presenter if needed and attaches this
 * fragment as its view, and onDestroyView detaches it. getPresenter, getCachedPresenter and
 * setPresenter all share the single presenter field.
 */
package com.dalbedor.baselibrary.mvp.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.mvp.lce.PresenterHost;
import com.dalbedor.baselibrary.mvp.view.MvpView;

public abstract class MvpFragment<V extends MvpView, P extends Presenter<V>>
        extends Fragment implements PresenterHost<V, P>, MvpView {
    private P presenter;
    /**
     * Protected, so a subclass may assign its own FragmentLifecycle before the first callback;
     * getDelegate builds the default only while this is null.
     */
    protected FragmentLifecycle<V, P> delegate;

    /**
     * Built on first use, which in the normal lifecycle is onAttach, the first forwarded callback.
     */
    protected FragmentLifecycle<V, P> getDelegate() {
        if (delegate == null) {
            delegate = new FragmentLifecycleDelegate<V, P>(this);
        }
        return delegate;
    }

    /**
     * Builds this fragment's presenter; called once, by getPresenter.
     */
    public abstract P createPresenter();

    /**
     * The presenter of this fragment, built by createPresenter on first use.
     */
    @Override
    public P getPresenter() {
        // createPresenter is called only while the field is null. If it returns null, each later
        // call tries again, and PresenterDelegate then throws.
        if (presenter == null) {
            presenter = createPresenter();
        }
        return presenter;
    }

    /**
     * Reads the same field as getPresenter, without building the presenter.
     */
    @Override
    public P getCachedPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(P presenter) {
        // Replaces the field directly; the previous presenter is not detached here.
        this.presenter = presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getDelegate().onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDelegate().onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDelegate().onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDelegate().onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        getDelegate().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDelegate().onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    public void onDestroyView() {
        // super runs first, so the presenter stays attached until the Fragment's own view teardown
        // has returned.
        super.onDestroyView();
        getDelegate().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getDelegate().onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getDelegate().onSaveInstanceState(outState);
    }

    @Override
    public V getMvpView() {
        // Unchecked cast: the concrete fragment must itself implement V, or the ClassCastException
        // appears wherever the caller uses the result as V.
        return (V) this;
    }
}
