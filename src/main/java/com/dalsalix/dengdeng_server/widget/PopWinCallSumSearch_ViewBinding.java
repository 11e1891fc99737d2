/*
 * Finds the popup's four TextViews in the inflated view by id and assigns them to its fields;
 * unbind clears those fields again. findRequiredViewAsType throws when an id is missing or has the
 * wrong type, so the layout must contain all four.
 */
package com.dalsalix.dengdeng_server.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;

public class PopWinCallSumSearch_ViewBinding implements Unbinder {
  private PopWinCallSumSearch target;

  @UiThread
  public PopWinCallSumSearch_ViewBinding(PopWinCallSumSearch target, View source) {
    this.target = target;

    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.tvEndttime = Utils.findRequiredViewAsType(source, R.id.tv_endttime, "field 'tvEndttime'", TextView.class);
    target.tvDialogensureCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialogensure_cancel, "field 'tvDialogensureCancel'", TextView.class);
    target.tvDialogensureConfirm = Utils.findRequiredViewAsType(source, R.id.tv_dialogensure_confirm, "field 'tvDialogensureConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopWinCallSumSearch target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the popup's references to the inflated views.
    target.tvStarttime = null;
    target.tvEndttime = null;
    target.tvDialogensureCancel = null;
    target.tvDialogensureConfirm = null;
  }
}
