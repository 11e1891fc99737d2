/*
 * Fills IndicatorActivity's two view fields from the layout when constructed and sets them to null
 * on unbind. findRequiredViewAsType throws if a view id is missing or has the wrong type.
 */
package com.dalsalix.dengdeng_server.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;

public class IndicatorActivity_ViewBinding implements Unbinder {
  private IndicatorActivity target;

  @UiThread
  public IndicatorActivity_ViewBinding(IndicatorActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.llMPointContainer = Utils.findRequiredViewAsType(source, R.id.ll_mPointContainer, "field 'llMPointContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicatorActivity target = this.target;
    // unbind can run only once: it nulls target, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.llMPointContainer = null;
  }
}
