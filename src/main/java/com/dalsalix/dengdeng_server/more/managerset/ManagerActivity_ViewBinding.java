/*
 * Binds ManagerActivity's store-code and account TextViews from source by id, and nulls both in
 * unbind. The first unbind clears target, so a second call throws IllegalStateException. The
 * quoted descriptions name each field in the error raised when its id is missing from the layout.
 */
package com.dalsalix.dengdeng_server.more.managerset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;

public class ManagerActivity_ViewBinding implements Unbinder {
    private ManagerActivity target;

    @UiThread
    public ManagerActivity_ViewBinding(ManagerActivity target, View source) {
        this.target = target;

        target.tvStorecode = Utils.findRequiredViewAsType(source, R.id.tv_storecode, "field 'tvStorecode'", TextView.class);
        target.tvAccout = Utils.findRequiredViewAsType(source, R.id.tv_accout, "field 'tvAccout'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStorecode = null;
        target.tvAccout = null;
    }
}
