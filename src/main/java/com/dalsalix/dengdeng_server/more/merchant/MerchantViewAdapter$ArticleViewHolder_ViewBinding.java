/*
 * Binds ArticleViewHolder's fields to the views of one inflated article row and clears them again;
 * ButterKnife.bind in the holder's constructor creates it, and unbind reverses that work.
 */
package com.dalsalix.dengdeng_server.more.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;

public class MerchantViewAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  private MerchantViewAdapter.ArticleViewHolder target;

  /**
   * Each lookup fails with an exception when the id is absent from source or the view is of
   * another type; the quoted text names the field in that message.
   */
  @UiThread
  public MerchantViewAdapter$ArticleViewHolder_ViewBinding(MerchantViewAdapter.ArticleViewHolder target,
      View source) {
    this.target = target;

    target.llMove = Utils.findRequiredViewAsType(source, R.id.ll_move, "field 'llMove'", LinearLayout.class);
    target.articleContent = Utils.findRequiredViewAsType(source, R.id.article_content, "field 'articleContent'", TextView.class);
    target.ivMoveup = Utils.findRequiredViewAsType(source, R.id.iv_moveup, "field 'ivMoveup'", ImageView.class);
    target.ivMovedown = Utils.findRequiredViewAsType(source, R.id.iv_movedown, "field 'ivMovedown'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.articleAdd = Utils.findRequiredViewAsType(source, R.id.article_add, "field 'articleAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantViewAdapter.ArticleViewHolder target = this.target;
    // Clearing target before the fields means a second unbind finds null and throws, so each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.llMove = null;
    target.articleContent = null;
    target.ivMoveup = null;
    target.ivMovedown = null;
    target.ivDelete = null;
    target.articleAdd = null;
  }
}
