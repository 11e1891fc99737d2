/*
 * Connects each widget field of a ManagerListAdapter.ViewHolder to its view in a row layout, and
 * releases those fields again. The constructor looks up seven views by resource id inside the
 * source view and assigns them to the holder. unbind clears the same fields and the stored holder,
 * so each binding can be unbound only once.
 */
package com.dalsalix.dengdeng_server.more.managerset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;
import com.dalbedor.framelibrary.widget.swipeitem.SwipeDeleteLayout;

public class ManagerListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind runs; a null value here marks the binding as already
     * cleared.
     */
    private ManagerListAdapter.ViewHolder target;

    @UiThread
    public ManagerListAdapter$ViewHolder_ViewBinding(ManagerListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the source view or its view is
        // not of the given class; the quoted field name goes into that failure message.
        target.tvNameNamagerlist = Utils.findRequiredViewAsType(source, R.id.tv_name_namagerlist, "field 'tvNameNamagerlist'", TextView.class);
        target.sdlManagerlist = Utils.findRequiredViewAsType(source, R.id.sdl_managerlist, "field 'sdlManagerlist'", SwipeDeleteLayout.class);
        target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
        target.tvSwipedelitem = Utils.findRequiredViewAsType(source, R.id.tv_swipedelitem, "field 'tvSwipedelitem'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerListAdapter.ViewHolder target = this.target;
        // A second call throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNameNamagerlist = null;
        target.sdlManagerlist = null;
        target.ivLock = null;
        target.ivRight = null;
        target.ivEdit = null;
        target.rlItem = null;
        target.tvSwipedelitem = null;
    }
}
