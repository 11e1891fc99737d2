/*
 * Base class for a view delegate that inflates its own layout into a parent during construction
 * and then calls initView. When Params carries no parent, attachLayout takes the first child of
 * the activity's decor view and writes it back into Params. All helper methods look views up under
 * the inflated rootView.
 */
package com.dalbedor.baselibrary.mvp;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Description：抽象的Activity代理类
 */
public abstract class ActivityDelegate<P extends ActivityDelegate.Host.Params> implements ViewDelegate {


    private View rootView;
    private P params;


    public ActivityDelegate(P params) {
        this.params = params;
        // Called from the constructor, so getLayoutId and initView run before any subclass field
        // initializers or constructor body.
        attachLayout();
    }

    public P getParams() {
        return params;
    }

    public void setRootBackgroundColor(int color) {
        rootView.setBackgroundColor(color);

    }

    protected void showWithBackground(int resId, @DrawableRes int background) {
        TextView textView = findView(resId);
        textView.setVisibility(View.VISIBLE);
        textView.setBackgroundResource(background);
    }

    protected  void showView(int resId) {
        findView(resId).setVisibility(View.VISIBLE);
    }

    public void hideView(int resId) {
        findView(resId).setVisibility(View.GONE);
    }

    /**
     * An empty or null string leaves the view unchanged rather than hiding it.
     */
    protected void showText(int resId, String str) {
        TextView textView = findView(resId);
        if (!TextUtils.isEmpty(str)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(str);
        }
    }

    protected void setVisibility(int resId, int visibility) {
        findView(resId).setVisibility(visibility);
    }

    protected void setClickListener(int resId, View.OnClickListener listener) {
        findView(resId).setOnClickListener(listener);
    }

    public <T extends View> T findView(int resId) {
        return rootView.findViewById(resId);
    }

    private void attachLayout() {
        if (params.parent == null) {
            // With no parent given, the context must be an AppCompatActivity, or the cast throws.
            ViewGroup decorView = (ViewGroup) ((AppCompatActivity) params.context).getWindow().getDecorView();
            params.parent = (ViewGroup) decorView.getChildAt(0);
            Log.e("TAG", params.parent + "");
        }

        // When no parent can be found, rootView stays null and initView is not called. Any later
        // helper call then throws a NullPointerException.
        if (params.parent == null) {
            return;
        }
        // Inflated without attaching, then added explicitly so it can be placed at index 0, ahead
        // of the existing children in drawing order.
        rootView = LayoutInflater.from(params.context).inflate(getLayoutId(), params.parent, false);
        params.parent.addView(rootView, 0);

        initView();
    }

    public static abstract class Host {

        public Host(Context context, ViewGroup parent) {


        }

        /**
         * parent is public and mutable because attachLayout fills it in when it is null.
         */
        public static class Params {
            public Context context;
            public ViewGroup parent;

            public Params(Context context, ViewGroup parent) {
                this.context = context;
                this.parent = parent;
            }
        }
    }
}
