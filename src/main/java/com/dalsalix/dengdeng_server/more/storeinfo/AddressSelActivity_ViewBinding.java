/*
 * Connects the activity's side bar and list fields to views looked up by id in the given root,
 * failing when a view is missing or has the wrong type. unbind nulls both fields and, because the
 * target is cleared first, a second unbind throws.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.sortlistview.SideBar;

public class AddressSelActivity_ViewBinding implements Unbinder {
  private AddressSelActivity target;

  @UiThread
  public AddressSelActivity_ViewBinding(AddressSelActivity target, View source) {
    this.target = target;

    target.sbAdd = Utils.findRequiredViewAsType(source, R.id.sb_add, "field 'sbAdd'", SideBar.class);
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbAdd = null;
    target.lvAddress = null;
  }
}
