/*
 * Binds the activity's tab container and list fields to views found by id in the given source
 * view, and clears them again on unbind.
 */
package com.dalsalix.dengdeng_server.more.storeinfo.otherset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;

public class StoreTypeActivity_ViewBinding implements Unbinder {
  private StoreTypeActivity target;

  @UiThread
  public StoreTypeActivity_ViewBinding(StoreTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.llTabContainner = Utils.findRequiredViewAsType(source, R.id.ll_tab_containner, "field 'llTabContainner'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreTypeActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTabContainner = null;
    target.recyclerview = null;
  }
}
