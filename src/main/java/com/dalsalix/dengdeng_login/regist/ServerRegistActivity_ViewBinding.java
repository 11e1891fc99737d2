/*
 * Binds ServerRegistActivity's seven view fields from its layout by id and sends clicks on the
 * register button and the to-login text to onViewClicked, as ButterKnife.bind would. The two
 * clickable views are kept here so that unbind can detach their listeners. unbind then nulls every
 * bound field and throws if it is called again.
 */
package com.dalsalix.dengdeng_login.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_login.R;
import com.dalsalix.dengdeng_login.view.ClearAbleEditext;
import com.dalsalix.dengdeng_login.view.VisiableEditext;
import com.dalbedor.baselibrary.base.widget.BaseButton;

public class ServerRegistActivity_ViewBinding implements Unbinder {
  private ServerRegistActivity target;

  private View viewSreverlogin;

  private View viewSrevertologin;

  @UiThread
  public ServerRegistActivity_ViewBinding(final ServerRegistActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is of another class, so
    // the layout and the field types must stay in step.
    target.caeAccount = Utils.findRequiredViewAsType(source, R.id.cae_account, "field 'caeAccount'", ClearAbleEditext.class);
    target.levServerPwd = Utils.findRequiredViewAsType(source, R.id.lev_server_pwd, "field 'levServerPwd'", VisiableEditext.class);
    target.levServerPwdAgain = Utils.findRequiredViewAsType(source, R.id.lev_server_pwd_again, "field 'levServerPwdAgain'", VisiableEditext.class);
    target.caeStorename = Utils.findRequiredViewAsType(source, R.id.cae_storename, "field 'caeStorename'", ClearAbleEditext.class);
    view = Utils.findRequiredView(source, R.id.btn_sreverlogin, "field 'btnSreverlogin' and method 'onViewClicked'");
    target.btnSreverlogin = Utils.castView(view, R.id.btn_sreverlogin, "field 'btnSreverlogin'", BaseButton.class);
    viewSreverlogin = view;
    // The debouncing listener lets only the first of several quick taps reach onViewClicked, which
    // limits duplicate registerUser calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_srevertologin, "field 'tvSrevertologin' and method 'onViewClicked'");
    target.tvSrevertologin = Utils.castView(view, R.id.tv_srevertologin, "field 'tvSrevertologin'", TextView.class);
    viewSrevertologin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.caeStorecode = Utils.findRequiredViewAsType(source, R.id.cae_storecode, "field 'caeStorecode'", ClearAbleEditext.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerRegistActivity target = this.target;
    // target is nulled right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caeAccount = null;
    target.levServerPwd = null;
    target.levServerPwdAgain = null;
    target.caeStorename = null;
    target.btnSreverlogin = null;
    target.tvSrevertologin = null;
    target.caeStorecode = null;

    // Removing the listeners drops the anonymous classes' reference back to the activity.
    viewSreverlogin.setOnClickListener(null);
    viewSreverlogin = null;
    viewSrevertologin.setOnClickListener(null);
    viewSrevertologin = null;
  }
}
