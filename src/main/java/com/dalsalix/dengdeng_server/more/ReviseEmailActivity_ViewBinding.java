/*
 * Connects ReviseEmailActivity's @BindView fields and its onViewClicked handler to the inflated
 * views, and undoes that in unbind. The constructor looks up each view by id in source, casts it
 * to the field's type, and routes button clicks through a DebouncingOnClickListener.
 */
package com.dalsalix.dengdeng_server.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_login.view.ClearAbleEditext;
import com.dalsalix.dengdeng_login.view.VisiableEditext;
import com.dalsalix.dengdeng_server.R;

public class ReviseEmailActivity_ViewBinding implements Unbinder {
  private ReviseEmailActivity target;

  private View btnReviseemailView;

  @UiThread
  public ReviseEmailActivity_ViewBinding(final ReviseEmailActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws with the quoted field description when the id is missing from the
    // layout, so a broken layout fails at bind time.
    target.caeReviseemailAccount = Utils.findRequiredViewAsType(source, R.id.cae_reviseemail_account, "field 'caeReviseemailAccount'", ClearAbleEditext.class);
    target.veReviseemailCode = Utils.findRequiredViewAsType(source, R.id.ve_reviseemail_code, "field 'veReviseemailCode'", VisiableEditext.class);
    view = Utils.findRequiredView(source, R.id.btn_reviseemail, "field 'btnReviseemail' and method 'onViewClicked'");
    target.btnReviseemail = Utils.castView(view, R.id.btn_reviseemail, "field 'btnReviseemail'", Button.class);
    btnReviseemailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviseEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.caeReviseemailAccount = null;
    target.veReviseemailCode = null;
    target.btnReviseemail = null;

    // The listener captures target, so it is removed along with the field references.
    btnReviseemailView.setOnClickListener(null);
    btnReviseemailView = null;
  }
}
