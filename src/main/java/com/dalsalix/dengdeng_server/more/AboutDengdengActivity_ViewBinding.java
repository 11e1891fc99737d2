/*
 * Binds the about screen's views to AboutDengdengActivity and forwards clicks on three rows to
 * onViewClicked. The constructor looks up each view in the source and keeps the three clickable
 * ones, so that unbind can clear their listeners later. unbind drops every reference and may run
 * only once.
 */
package com.dalsalix.dengdeng_server.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;
import com.dalbedor.framelibrary.widget.MeItemMore;

public class AboutDengdengActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and a null value afterwards marks the binding as released.
   */
  private AboutDengdengActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can still remove the listeners after
   * those fields are nulled.
   */
  private View mimAppIntrouduceView;
  private View mimServiceClauseView;
  private View mimPrivacyPolicyView;

  @UiThread
  public AboutDengdengActivity_ViewBinding(final AboutDengdengActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view is not a
    // MeItemMore.
    target.mimVerson = Utils.findRequiredViewAsType(source, R.id.mim_verson, "field 'mimVerson'", MeItemMore.class);
    view = Utils.findRequiredView(source, R.id.mim_app_introuduce, "field 'mimAppIntrouduce' and method 'onViewClicked'");
    target.mimAppIntrouduce = Utils.castView(view, R.id.mim_app_introuduce, "field 'mimAppIntrouduce'", MeItemMore.class);
    mimAppIntrouduceView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous click is
    // re-enabled, so several rapid taps lead to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_service_clause, "field 'mimServiceClause' and method 'onViewClicked'");
    target.mimServiceClause = Utils.castView(view, R.id.mim_service_clause, "field 'mimServiceClause'", MeItemMore.class);
    mimServiceClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_privacy_policy, "field 'mimPrivacyPolicy' and method 'onViewClicked'");
    target.mimPrivacyPolicy = Utils.castView(view, R.id.mim_privacy_policy, "field 'mimPrivacyPolicy'", MeItemMore.class);
    mimPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutDengdengActivity target = this.target;
    // A second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mimVerson = null;
    target.mimAppIntrouduce = null;
    target.mimServiceClause = null;
    target.mimPrivacyPolicy = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    mimAppIntrouduceView.setOnClickListener(null);
    mimAppIntrouduceView = null;
    mimServiceClauseView.setOnClickListener(null);
    mimServiceClauseView = null;
    mimPrivacyPolicyView.setOnClickListener(null);
    mimPrivacyPolicyView = null;
  }
}
