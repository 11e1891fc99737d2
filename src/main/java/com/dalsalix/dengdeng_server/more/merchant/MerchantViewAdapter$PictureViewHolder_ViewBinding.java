/*
 * Binds PictureViewHolder's seven view fields, including the AdjustableImageView that shows a
 * picture, to one inflated picture row, and clears them in unbind.
 */
package com.dalsalix.dengdeng_server.more.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;
import com.inthecheesefactory.thecheeselibrary.widget.AdjustableImageView;

public class MerchantViewAdapter$PictureViewHolder_ViewBinding implements Unbinder {
  private MerchantViewAdapter.PictureViewHolder target;

  /**
   * Lookups run in field order, and the first id missing from source, or view of the wrong class,
   * stops binding with an exception that quotes the field name; fields already set stay assigned.
   */
  @UiThread
  public MerchantViewAdapter$PictureViewHolder_ViewBinding(MerchantViewAdapter.PictureViewHolder target,
      View source) {
    this.target = target;

    target.ivPh = Utils.findRequiredViewAsType(source, R.id.iv_ph, "field 'ivPh'", ImageView.class);
    target.llMove = Utils.findRequiredViewAsType(source, R.id.ll_move, "field 'llMove'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AdjustableImageView.class);
    target.ivMoveup = Utils.findRequiredViewAsType(source, R.id.iv_moveup, "field 'ivMoveup'", ImageView.class);
    target.ivMovedown = Utils.findRequiredViewAsType(source, R.id.iv_movedown, "field 'ivMovedown'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.pictureAdd = Utils.findRequiredViewAsType(source, R.id.picture_add, "field 'pictureAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantViewAdapter.PictureViewHolder target = this.target;
    // A null target means unbind already ran; clearing this.target before the fields makes any
    // repeat call throw here instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is reset, so the holder keeps no views after unbinding.
    target.ivPh = null;
    target.llMove = null;
    target.imageView = null;
    target.ivMoveup = null;
    target.ivMovedown = null;
    target.ivDelete = null;
    target.pictureAdd = null;
  }
}
