/*
 * Binds TextSetActivity's tip TextView and content EditText from the given root view and clears
 * both fields on unbind; it sets no click listeners, so unbind only nulls fields.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;

public class TextSetActivity_ViewBinding implements Unbinder {
  private TextSetActivity target;

  @UiThread
  public TextSetActivity_ViewBinding(TextSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.tvTipTextset = Utils.findRequiredViewAsType(source, R.id.tv_tip_textset, "field 'tvTipTextset'", TextView.class);
    target.etContentTextset = Utils.findRequiredViewAsType(source, R.id.et_content_textset, "field 'etContentTextset'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextSetActivity target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTipTextset = null;
    target.etContentTextset = null;
  }
}
