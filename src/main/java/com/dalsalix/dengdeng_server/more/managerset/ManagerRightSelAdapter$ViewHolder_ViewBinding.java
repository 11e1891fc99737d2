/*
 * Binds the permission-name text view of a ManagerRightSelAdapter.ViewHolder by resource id, and
 * clears it again on unbind.
 */
package com.dalsalix.dengdeng_server.more.managerset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;
import com.dalbedor.baselibrary.base.widget.BaseTextView;

public class ManagerRightSelAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ManagerRightSelAdapter.ViewHolder target;

    @UiThread
    public ManagerRightSelAdapter$ViewHolder_ViewBinding(ManagerRightSelAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails if tv_rright_name is missing from the row or is not a BaseTextView.
        target.tvRrightName = Utils.findRequiredViewAsType(source, R.id.tv_rright_name, "field 'tvRrightName'", BaseTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerRightSelAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRrightName = null;
    }
}
