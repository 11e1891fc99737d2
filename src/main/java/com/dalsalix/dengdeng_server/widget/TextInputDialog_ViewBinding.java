/*
 * Butter Knife view binding for TextInputDialog. The constructor looks up each of the dialog's
 * thirteen annotated views by id in the inflated layout and assigns it to the matching dialog
 * field. unbind later clears every one of those fields.
 */
package com.dalsalix.dengdeng_server.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;

public class TextInputDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private TextInputDialog target;

  @UiThread
  public TextInputDialog_ViewBinding(TextInputDialog target, View source) {
    // The fields are assigned directly from this class, so in TextInputDialog they must not be
    // private.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has another type, and the quoted field name appears in that message.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.leftScroll = Utils.findRequiredViewAsType(source, R.id.left_scroll, "field 'leftScroll'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rightScroll = Utils.findRequiredViewAsType(source, R.id.right_scroll, "field 'rightScroll'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvSizeBold = Utils.findRequiredViewAsType(source, R.id.tv_size_bold, "field 'tvSizeBold'", TextView.class);
    target.tvSizeBig = Utils.findRequiredViewAsType(source, R.id.tv_size_big, "field 'tvSizeBig'", TextView.class);
    target.tvSizeMiddle = Utils.findRequiredViewAsType(source, R.id.tv_size_middle, "field 'tvSizeMiddle'", TextView.class);
    target.tvSizeSmall = Utils.findRequiredViewAsType(source, R.id.tv_size_small, "field 'tvSizeSmall'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", ImageView.class);
    target.tvLocaleLeft = Utils.findRequiredViewAsType(source, R.id.tv_locale_left, "field 'tvLocaleLeft'", ImageView.class);
    target.tvLocaleMiddle = Utils.findRequiredViewAsType(source, R.id.tv_locale_middle, "field 'tvLocaleMiddle'", ImageView.class);
    target.tvLocaleRight = Utils.findRequiredViewAsType(source, R.id.tv_locale_right, "field 'tvLocaleRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so from here on the binding
    // no longer holds the dialog.
    this.target = null;

    target.etInput = null;
    target.leftScroll = null;
    target.viewPager = null;
    target.rightScroll = null;
    target.rl = null;
    target.tvSizeBold = null;
    target.tvSizeBig = null;
    target.tvSizeMiddle = null;
    target.tvSizeSmall = null;
    target.tvColor = null;
    target.tvLocaleLeft = null;
    target.tvLocaleMiddle = null;
    target.tvLocaleRight = null;
  }
}
