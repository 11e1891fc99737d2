/*
 * Connects ClientLoginActivity to its layout. The constructor looks up each required view by id
 * and assigns it to the activity's field. For the four clickable views it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked. It keeps its own references to those
 * four views, so unbind can detach their listeners after clearing the activity fields and its
 * target; a second unbind throws IllegalStateException.
 */
package com.dalsalix.dengdeng_login.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_login.R;
import com.dalsalix.dengdeng_login.view.ClearAbleEditext;
import com.dalsalix.dengdeng_login.view.VisiableEditext;

public class ClientLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null here marks the bindings as already cleared.
   */
  private ClientLoginActivity target;

  /**
   * These view references are kept apart from the activity's fields, so unbind can still reach the
   * views after it has nulled those fields.
   */
  private View viewForgetpwd;

  private View viewLogin;

  private View viewVisitor;

  private View viewRegister;

  @UiThread
  public ClientLoginActivity_ViewBinding(final ClientLoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing from source or the view has another type; the description string
    // names the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.caeClientloginAccount = Utils.findRequiredViewAsType(source, R.id.cae_clientlogin_account, "field 'caeClientloginAccount'", ClearAbleEditext.class);
    target.veClientloginPwd = Utils.findRequiredViewAsType(source, R.id.ve_clientlogin_pwd, "field 'veClientloginPwd'", VisiableEditext.class);
    // Clickable views are found untyped first and then cast, so the same view object is both
    // stored in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_clientlogin_forgetpwd, "field 'tvClientloginForgetpwd' and method 'onViewClicked'");
    target.tvClientloginForgetpwd = Utils.castView(view, R.id.tv_clientlogin_forgetpwd, "field 'tvClientloginForgetpwd'", TextView.class);
    viewForgetpwd = view;
    // Debouncing suppresses a second click that follows too quickly, so a rapid double tap on a
    // button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to the same onViewClicked, which tells them apart by view
        // id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clientlogin, "field 'btnClientlogin' and method 'onViewClicked'");
    target.btnClientlogin = Utils.castView(view, R.id.btn_clientlogin, "field 'btnClientlogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clientlogin_visiator, "field 'btnClientloginVisiator' and method 'onViewClicked'");
    target.btnClientloginVisiator = Utils.castView(view, R.id.btn_clientlogin_visiator, "field 'btnClientloginVisiator'", Button.class);
    viewVisitor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clientlogin_register, "field 'tvClientloginRegister' and method 'onViewClicked'");
    target.tvClientloginRegister = Utils.castView(view, R.id.tv_clientlogin_register, "field 'tvClientloginRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientLoginActivity target = this.target;
    // Guards against a second unbind; target is nulled right after, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.caeClientloginAccount = null;
    target.veClientloginPwd = null;
    target.tvClientloginForgetpwd = null;
    target.btnClientlogin = null;
    target.btnClientloginVisiator = null;
    target.tvClientloginRegister = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity as target.
    viewForgetpwd.setOnClickListener(null);
    viewForgetpwd = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewVisitor.setOnClickListener(null);
    viewVisitor = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
