/*
 * Binds UserDefineSetActivity's title and website EditText fields by id through
 * findRequiredViewAsType and clears them in unbind. Unbinding twice throws IllegalStateException,
 * because target is set to null before the fields are cleared.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;

public class UserDefineSetActivity_ViewBinding implements Unbinder {
  private UserDefineSetActivity target;

  @UiThread
  public UserDefineSetActivity_ViewBinding(UserDefineSetActivity target, View source) {
    this.target = target;

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etWebsite = Utils.findRequiredViewAsType(source, R.id.et_website, "field 'etWebsite'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDefineSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etWebsite = null;
  }
}
