/*
 * Binds two TextViews of ServerRegistFinishActivity from its root view with ButterKnife and routes
 * debounced clicks on the contact-service view to onViewClicked. unbind reverses all of it and can
 * be called only once.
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

public class ServerRegistFinishActivity_ViewBinding implements Unbinder {
  private ServerRegistFinishActivity target;

  /**
   * Kept so unbind can still remove the click listener after the target's field has been cleared.
   */
  private View contactServiceView;

  @UiThread
  public ServerRegistFinishActivity_ViewBinding(final ServerRegistFinishActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "field 'tvContactService' and method 'onViewClicked'");
    target.tvContactService = Utils.castView(view, R.id.tv_contact_service, "field 'tvContactService'", TextView.class);
    contactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvEamilSendSuc = Utils.findRequiredViewAsType(source, R.id.tv_eamil_send_suc, "field 'tvEamilSendSuc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerRegistFinishActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactService = null;
    target.tvEamilSendSuc = null;

    contactServiceView.setOnClickListener(null);
    contactServiceView = null;
  }
}
