/*
 * Connects ClientSetPwdActivity to its layout as ButterKnife.bind does. The constructor finds each
 * view by id, casts it into the matching activity field, and gives the send label, the submit
 * button and the back image a listener that calls onViewClicked. Those three views are kept in
 * private fields so that unbind can remove their listeners. unbind clears every bound field, and a
 * second call throws because target is already null.
 */
package com.dalsalix.dengdeng_login.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_login.R;
import com.dalsalix.dengdeng_login.view.VisiableEditext;
import com.dalbedor.baselibrary.base.widget.BaseEditext;
import com.dalbedor.baselibrary.base.widget.BaseTextView;

public class ClientSetPwdActivity_ViewBinding implements Unbinder {
  private ClientSetPwdActivity target;

  private View viewSendcode;

  private View viewClientsetpwd;

  private View viewBack;

  @UiThread
  public ClientSetPwdActivity_ViewBinding(final ClientSetPwdActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing from the layout or the view has another
    // type, so a layout change breaks binding at once instead of leaving a null field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.etClientsetpwdCode = Utils.findRequiredViewAsType(source, R.id.et_clientsetpwd_code, "field 'etClientsetpwdCode'", BaseEditext.class);
    view = Utils.findRequiredView(source, R.id.tv_clientsetpwd_sendcode, "field 'tvClientsetpwdSendcode' and method 'onViewClicked'");
    target.tvClientsetpwdSendcode = Utils.castView(view, R.id.tv_clientsetpwd_sendcode, "field 'tvClientsetpwdSendcode'", BaseTextView.class);
    viewSendcode = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.veClientsetpwdpwd = Utils.findRequiredViewAsType(source, R.id.ve_clientsetpwdpwd, "field 'veClientsetpwdpwd'", VisiableEditext.class);
    target.veClientsetpwdPwd_confirmPwd = Utils.findRequiredViewAsType(source, R.id.ve_clientsetpwd_confirmpwd, "field 'veClientsetpwdPwd_confirmPwd'", VisiableEditext.class);
    view = Utils.findRequiredView(source, R.id.btn_clientsetpwd, "field 'btnClientsetpwd' and method 'onViewClicked'");
    target.btnClientsetpwd = Utils.castView(view, R.id.btn_clientsetpwd, "field 'btnClientsetpwd'", Button.class);
    viewClientsetpwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clientsetpwd_back, "field 'ivClientsetpwdBack' and method 'onViewClicked'");
    target.ivClientsetpwdBack = Utils.castView(view, R.id.iv_clientsetpwd_back, "field 'ivClientsetpwdBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientSetPwdActivity target = this.target;
    // This guard makes unbind one-shot, because target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.etClientsetpwdCode = null;
    target.tvClientsetpwdSendcode = null;
    target.veClientsetpwdpwd = null;
    target.veClientsetpwdPwd_confirmPwd = null;
    target.btnClientsetpwd = null;
    target.ivClientsetpwdBack = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    viewSendcode.setOnClickListener(null);
    viewSendcode = null;
    viewClientsetpwd.setOnClickListener(null);
    viewClientsetpwd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
