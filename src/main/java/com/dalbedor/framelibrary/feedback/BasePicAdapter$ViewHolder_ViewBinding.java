/*
 * Binds and releases the two image views of a picture-grid row holder. The constructor looks both
 * views up in the inflated row and stores them on the holder. unbind clears them and the stored
 * target, so a second unbind throws.
 */
package com.dalbedor.framelibrary.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbedor.framelibrary.R;

public class BasePicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BasePicAdapter.ViewHolder target;

  @UiThread
  public BasePicAdapter$ViewHolder_ViewBinding(BasePicAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row lacks that id or the view found
    // is not an ImageView.
    target.ivGoodspic = Utils.findRequiredViewAsType(source, R.id.iv_goodspic, "field 'ivGoodspic'", ImageView.class);
    target.ivPicitemCls = Utils.findRequiredViewAsType(source, R.id.iv_picitem_cls, "field 'ivPicitemCls'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodspic = null;
    target.ivPicitemCls = null;
  }
}
