/*
 * Receives the forwarded fragment lifecycle callbacks and turns two of them into presenter
 * binding. When the view is created it makes sure a presenter exists and attaches the view; when
 * the view is destroyed it detaches it. The other callbacks do nothing. The work goes through a
 * PresenterDelegate, which reads and writes the presenter held by the host fragment.
 */
package com.dalbedor.baselibrary.mvp.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.mvp.lce.PresenterDelegate;
import com.dalbedor.baselibrary.mvp.lce.PresenterHost;
import com.dalbedor.baselibrary.mvp.view.MvpView;

public class FragmentLifecycleDelegate<V extends MvpView, P extends Presenter<V>>
        implements FragmentLifecycle<V, P> {
    private PresenterDelegate<V, P> lceDelegate;


    public FragmentLifecycleDelegate(PresenterHost<V, P> lceHost) {
        this.lceDelegate = new PresenterDelegate<V, P>(lceHost);
    }

    @Override
    public void onAttach(Context context) {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This has to come before attachView. attachView reads only the cached presenter, and
        // getPresenter is the call that creates one through the host and stores it back.
        lceDelegate.getPresenter();
        lceDelegate.attachView();
    }

    @Override
    public void onDestroyView() {
        // Pairs with onViewCreated, so a fragment whose view is recreated is detached and then
        // reattached each time.
        lceDelegate.detachView();
    }
}
