/*
 * Attaches the article field of an AddArticleView to its layout and releases it again. The
 * constructor finds article_content in the source view and stores it as the target's EditText;
 * unbind clears that field.
 */
package com.dalsalix.dengdeng_server.more.merchant.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;

public class AddArticleView_ViewBinding implements Unbinder {
  private AddArticleView target;

  @UiThread
  public AddArticleView_ViewBinding(AddArticleView target, View source) {
    this.target = target;

    target.mArticleContent = Utils.findRequiredViewAsType(source, R.id.article_content, "field 'mArticleContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddArticleView target = this.target;
    // target doubles as a once-only flag: the first unbind sets it to null, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArticleContent = null;
  }
}
