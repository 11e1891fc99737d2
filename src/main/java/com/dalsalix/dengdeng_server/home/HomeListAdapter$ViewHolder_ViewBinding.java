/*
 * Binds and unbinds the three view fields of HomeListAdapter.ViewHolder: the constructor looks
 * each one up by id in the inflated item view, and unbind nulls them so the holder stops
 * referencing the views.
 */
package com.dalsalix.dengdeng_server.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;

public class HomeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeListAdapter.ViewHolder target;

    @UiThread
    public HomeListAdapter$ViewHolder_ViewBinding(HomeListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.tvItemhomeGroupname = Utils.findRequiredViewAsType(source, R.id.tv_itemhome_groupname, "field 'tvItemhomeGroupname'", TextView.class);
        target.tvItemhomeNum = Utils.findRequiredViewAsType(source, R.id.tv_itemhome_num, "field 'tvItemhomeNum'", TextView.class);
        target.llItemHome = Utils.findRequiredViewAsType(source, R.id.ll_item_home, "field 'llItemHome'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeListAdapter.ViewHolder target = this.target;
        // unbind works once, and a second call throws here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemhomeGroupname = null;
        target.tvItemhomeNum = null;
        target.llItemHome = null;
    }
}
