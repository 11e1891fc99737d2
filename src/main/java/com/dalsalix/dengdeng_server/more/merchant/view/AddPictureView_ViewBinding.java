/*
 * Attaches an AddPictureView to its layout. The constructor finds imageView and picture_add in the
 * source view, stores them in the target's fields and sends clicks on picture_add to
 * onViewClicked; unbind reverses all of this and may run only once.
 */
package com.dalsalix.dengdeng_server.more.merchant.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;

public class AddPictureView_ViewBinding implements Unbinder {
  private AddPictureView target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View pictureAddView;

  @UiThread
  public AddPictureView_ViewBinding(AddPictureView target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler, and the description names both in
    // the error for a missing view.
    view = Utils.findRequiredView(source, R.id.picture_add, "field 'mPictureAdd' and method 'onViewClicked'");
    target.mPictureAdd = Utils.castView(view, R.id.picture_add, "field 'mPictureAdd'", RelativeLayout.class);
    pictureAddView = view;
    // The debouncing listener drops further clicks until the main thread's next message runs, so a
    // burst of taps gives one onAddPicture call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPictureView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mPictureAdd = null;

    // Removing the listener drops its reference to the target view.
    pictureAddView.setOnClickListener(null);
    pictureAddView = null;
  }
}
