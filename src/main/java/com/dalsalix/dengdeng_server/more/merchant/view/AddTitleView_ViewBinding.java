/*
 * Attaches the title field of an AddTitleView to its layout and releases it again. The constructor
 * finds title_content in the source view and stores it as the target's EditText; unbind clears
 * that field.
 */
package com.dalsalix.dengdeng_server.more.merchant.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;

public class AddTitleView_ViewBinding implements Unbinder {
  private AddTitleView target;

  @UiThread
  public AddTitleView_ViewBinding(AddTitleView target, View source) {
    this.target = target;

    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTitleView target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
  }
}
