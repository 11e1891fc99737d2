/*
 * Binds ServerForgetPwdActivity's two input fields and confirm button from a source view and
 * routes clicks on the button to onViewClicked. The constructor looks each view up by id and fails
 * if one is missing or has the wrong type. unbind clears those fields and the listener and can
 * succeed only once.
 */
package com.dalsalix.dengdeng_login.forget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_login.R;
import com.dalsalix.dengdeng_login.view.ClearAbleEditext;

public class ServerForgetPwdActivity_ViewBinding implements Unbinder {
  private ServerForgetPwdActivity target;

  /**
   * Kept so unbind can remove the click listener from the confirm button.
   */
  private View confirmView;

  @UiThread
  public ServerForgetPwdActivity_ViewBinding(final ServerForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.caeServerforgetpwdCode = Utils.findRequiredViewAsType(source, R.id.cae_serverforgetpwd_code, "field 'caeServerforgetpwdCode'", ClearAbleEditext.class);
    target.caeServerforgetpwdEmail = Utils.findRequiredViewAsType(source, R.id.cae_serverforgetpwd_email, "field 'caeServerforgetpwdEmail'", ClearAbleEditext.class);
    // The button is first found as a plain View, so the same reference serves as the listener host
    // and, after the cast, as the Button field.
    view = Utils.findRequiredView(source, R.id.btn_serverforgetpwd_confirm, "field 'btnServerforgetpwdConfirm' and method 'onViewClicked'");
    target.btnServerforgetpwdConfirm = Utils.castView(view, R.id.btn_serverforgetpwd_confirm, "field 'btnServerforgetpwdConfirm'", Button.class);
    confirmView = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one has been
    // handled, so rapid taps do not each start a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerForgetPwdActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caeServerforgetpwdCode = null;
    target.caeServerforgetpwdEmail = null;
    target.btnServerforgetpwdConfirm = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
