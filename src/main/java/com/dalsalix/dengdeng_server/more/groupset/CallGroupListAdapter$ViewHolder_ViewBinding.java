/*
 * Binds the six view fields of a CallGroupListAdapter.ViewHolder to views looked up by id inside
 * one item view, and clears them again in unbind. The constructor fills each field from source,
 * and unbind nulls the same six fields.
 */
package com.dalsalix.dengdeng_server.more.groupset;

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

public class CallGroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; a null value marks the bindings as
     * already cleared.
     */
    private CallGroupListAdapter.ViewHolder target;

    @UiThread
    public CallGroupListAdapter$ViewHolder_ViewBinding(
            CallGroupListAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted description names the field in the error Butter Knife raises when the id is
        // missing from source; only this field stays a plain View.
        target.viewColorCallgrouplist = Utils.findRequiredView(source, R.id.view_color_callgrouplist, "field 'viewColorCallgrouplist'");
        target.tvNameCallgrouplist = Utils.findRequiredViewAsType(source, R.id.tv_name_callgrouplist, "field 'tvNameCallgrouplist'", TextView.class);
        target.ivEditCallgrouplist = Utils.findRequiredViewAsType(source, R.id.iv_edit_callgrouplist, "field 'ivEditCallgrouplist'", ImageView.class);
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
        target.tvSwipedelitem = Utils.findRequiredViewAsType(source, R.id.tv_swipedelitem, "field 'tvSwipedelitem'", TextView.class);
        target.sdlCallgrouplist = Utils.findRequiredViewAsType(source, R.id.sdl_callgrouplist, "field 'sdlCallgrouplist'", SwipeDeleteLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CallGroupListAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewColorCallgrouplist = null;
        target.tvNameCallgrouplist = null;
        target.ivEditCallgrouplist = null;
        target.rlItem = null;
        target.tvSwipedelitem = null;
        target.sdlCallgrouplist = null;
    }
}
