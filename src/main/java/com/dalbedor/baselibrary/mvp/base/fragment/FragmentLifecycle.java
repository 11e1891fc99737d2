/*
 * Lists the Fragment lifecycle callbacks that MvpFragment forwards, one method per callback. Each
 * is called right after the matching Fragment super method, with the same arguments. The type
 * parameters tie an implementation to one view and presenter type but appear in no method.
 */
package com.dalbedor.baselibrary.mvp.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.mvp.view.MvpView;

public interface FragmentLifecycle<V extends MvpView, P extends Presenter<V>> {

    /**
     * Fragment的生命周期起始
     */
    void onAttach(Context context);

    void onCreate(Bundle savedInstanceState);

    void onViewCreated(View view, Bundle savedInstanceState);

    void onPause();

    void onActivityCreated(Bundle savedInstanceState);

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onStop();

    void onDestroyView();

    void onDestroy();

    /**
     * Fragment的生命周期结束
     */
    void onDetach();
}
