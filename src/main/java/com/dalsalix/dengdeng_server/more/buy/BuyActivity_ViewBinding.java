/*
 * Fills BuyActivity's tabBuy and vpBuy fields from the given root view, and fails if either id is
 * missing or has the wrong view type. unbind sets both fields back to null.
 */
package com.dalsalix.dengdeng_server.more.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;

public class BuyActivity_ViewBinding implements Unbinder {
  private BuyActivity target;

  @UiThread
  public BuyActivity_ViewBinding(BuyActivity target, View source) {
    this.target = target;

    target.tabBuy = Utils.findRequiredViewAsType(source, R.id.tab_buy, "field 'tabBuy'", TabLayout.class);
    target.vpBuy = Utils.findRequiredViewAsType(source, R.id.vp_buy, "field 'vpBuy'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyActivity target = this.target;
    // target is set to null on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBuy = null;
    target.vpBuy = null;
  }
}
