/*
 * Wires ServerLoginActivity to its layout. The constructor looks up the eight views by id and
 * stores them in the activity's fields. It gives the remember, forgot-password, login and register
 * views a DebouncingOnClickListener that calls onViewClicked. Those four views are also kept here,
 * so unbind can remove their listeners after nulling the activity fields and its target; calling
 * unbind twice throws IllegalStateException.
 */
package com.dalsalix.dengdeng_login.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_login.R;
import com.dalsalix.dengdeng_login.view.ClearAbleEditext;
import com.dalsalix.dengdeng_login.view.VisiableEditext;
import com.dalbedor.baselibrary.base.widget.BaseButton;
import com.dalbedor.baselibrary.base.widget.BaseTextView;

public class ServerLoginActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; null marks the bindings as cleared.
   */
  private ServerLoginActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still detach listeners after it has
   * cleared those fields.
   */
  private View viewRemenberPwd;

  private View viewForgetpwd;

  private View viewLogin;

  private View viewRegist;

  @UiThread
  public ServerLoginActivity_ViewBinding(final ServerLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing from source or the
    // view has another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.caeStorecode = Utils.findRequiredViewAsType(source, R.id.cae_storecode, "field 'caeStorecode'", ClearAbleEditext.class);
    target.caeAccount = Utils.findRequiredViewAsType(source, R.id.cae_account, "field 'caeAccount'", ClearAbleEditext.class);
    target.levServerPwd = Utils.findRequiredViewAsType(source, R.id.lev_server_pwd, "field 'levServerPwd'", VisiableEditext.class);
    view = Utils.findRequiredView(source, R.id.tv_remenber_pwd, "field 'tvRemenberPwd' and method 'onViewClicked'");
    target.tvRemenberPwd = Utils.castView(view, R.id.tv_remenber_pwd, "field 'tvRemenberPwd'", TextView.class);
    viewRemenberPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clientlogin_forgetpwd, "field 'tvClientloginForgetpwd' and method 'onViewClicked'");
    // Cast to BaseTextView to match the field's declared type; the other text views are plain
    // TextView.
    target.tvClientloginForgetpwd = Utils.castView(view, R.id.tv_clientlogin_forgetpwd, "field 'tvClientloginForgetpwd'", BaseTextView.class);
    viewForgetpwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sreverlogin, "field 'btnSreverlogin' and method 'onViewClicked'");
    // The activity's watchers toggle this button's selected and clickable state.
    target.btnSreverlogin = Utils.castView(view, R.id.btn_sreverlogin, "field 'btnSreverlogin'", BaseButton.class);
    viewLogin = view;
    // Debouncing suppresses a second click that follows too quickly, so a rapid double tap on
    // login reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_serverlogin_regist, "field 'tvServerloginRegist' and method 'onViewClicked'");
    target.tvServerloginRegist = Utils.castView(view, R.id.tv_serverlogin_regist, "field 'tvServerloginRegist'", TextView.class);
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method, which tells the views apart by id.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerLoginActivity target = this.target;
    // A second call fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.caeStorecode = null;
    target.caeAccount = null;
    target.levServerPwd = null;
    target.tvRemenberPwd = null;
    target.tvClientloginForgetpwd = null;
    target.btnSreverlogin = null;
    target.tvServerloginRegist = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, which
    // capture the activity.
    viewRemenberPwd.setOnClickListener(null);
    viewRemenberPwd = null;
    viewForgetpwd.setOnClickListener(null);
    viewForgetpwd = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
  }
}
