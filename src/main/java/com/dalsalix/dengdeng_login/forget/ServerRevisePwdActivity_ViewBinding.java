/*
 * Binds ServerRevisePwdActivity's three password fields, revise button and navigation layout from
 * a source view, and routes revise-button clicks to onViewClicked along with the clicked view.
 * Each lookup fails when the id is absent or the view has another type. unbind nulls every bound
 * field and removes the button's listener; a second call throws IllegalStateException.
 */
package com.dalsalix.dengdeng_login.forget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_login.R;
import com.dalsalix.dengdeng_login.view.VisiableEditext;

public class ServerRevisePwdActivity_ViewBinding implements Unbinder {
  private ServerRevisePwdActivity target;

  /**
   * Held only so unbind can detach the click listener from the revise button.
   */
  private View reviseView;

  @UiThread
  public ServerRevisePwdActivity_ViewBinding(final ServerRevisePwdActivity target, View source) {
    this.target = target;

    View view;
    target.veRevisepwdOldpwd = Utils.findRequiredViewAsType(source, R.id.ve_revisepwd_oldpwd, "field 'veRevisepwdOldpwd'", VisiableEditext.class);
    target.veRevisepwdNewpwd = Utils.findRequiredViewAsType(source, R.id.ve_revisepwd_newpwd, "field 'veRevisepwdNewpwd'", VisiableEditext.class);
    target.veRevisepwdConfirmpwd = Utils.findRequiredViewAsType(source, R.id.ve_revisepwd_confirmpwd, "field 'veRevisepwdConfirmpwd'", VisiableEditext.class);
    // Looked up as a plain View first so one reference can carry the listener and, after the cast,
    // fill the Button field.
    view = Utils.findRequiredView(source, R.id.btn_revisepwd, "field 'btnRevisepwd' and method 'onViewClicked'");
    target.btnRevisepwd = Utils.castView(view, R.id.btn_revisepwd, "field 'btnRevisepwd'", Button.class);
    reviseView = view;
    // Debouncing ignores repeat clicks that arrive before the first has been handled, so a double
    // tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view so the id check in onViewClicked sees the revise button.
        target.onViewClicked(clickedView);
      }
    });
    // The navigation layout is bound only as a field; no listener is attached to it here.
    target.llClientrevisepwdNavigation = Utils.findRequiredViewAsType(source, R.id.ll_clientrevisepwd_navigation, "field 'llClientrevisepwdNavigation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerRevisePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.veRevisepwdOldpwd = null;
    target.veRevisepwdNewpwd = null;
    target.veRevisepwdConfirmpwd = null;
    target.btnRevisepwd = null;
    target.llClientrevisepwdNavigation = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    reviseView.setOnClickListener(null);
    reviseView = null;
  }
}
