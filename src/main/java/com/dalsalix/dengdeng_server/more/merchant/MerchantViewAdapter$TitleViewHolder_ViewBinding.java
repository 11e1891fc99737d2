/*
 * Binds and later clears TitleViewHolder's five fields for one title row; unlike the picture and
 * article bindings it has no add control.
 */
package com.dalsalix.dengdeng_server.more.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;

public class MerchantViewAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private MerchantViewAdapter.TitleViewHolder target;

  /**
   * Each required lookup throws, naming the quoted field, when source lacks the id or holds a view
   * of another class.
   */
  @UiThread
  public MerchantViewAdapter$TitleViewHolder_ViewBinding(MerchantViewAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.llMove = Utils.findRequiredViewAsType(source, R.id.ll_move, "field 'llMove'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.ivMoveup = Utils.findRequiredViewAsType(source, R.id.iv_moveup, "field 'ivMoveup'", ImageView.class);
    target.ivMovedown = Utils.findRequiredViewAsType(source, R.id.iv_movedown, "field 'ivMovedown'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantViewAdapter.TitleViewHolder target = this.target;
    // Throws on a second unbind, since target is nulled right after this check and before the
    // fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets each field the constructor assigned, leaving the holder with no view references.
    target.llMove = null;
    target.titleContent = null;
    target.ivMoveup = null;
    target.ivMovedown = null;
    target.ivDelete = null;
  }
}
