/*
 * Connects MerchantActivity's fields to views found under the given root. Each field is found by
 * id and cast to its type, and the lookup fails if the id is missing. The five buttons get
 * debouncing click listeners that all route to onViewClicked. The five private View fields are
 * kept only so that unbind can detach those listeners. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.dalsalix.dengdeng_server.more.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;

public class MerchantActivity_ViewBinding implements Unbinder {
  private MerchantActivity target;

  private View addPictureView;

  private View addArticleView;

  private View addTitleView;

  private View moveView;

  private View moreEditView;

  @UiThread
  public MerchantActivity_ViewBinding(final MerchantActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // text passed in names the field for that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_picture, "field 'mAddPicture' and method 'onViewClicked'");
    target.mAddPicture = Utils.castView(view, R.id.add_picture, "field 'mAddPicture'", ImageView.class);
    addPictureView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // being posted, so a quick double tap on an add button appends one row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_article, "field 'mAddArticle' and method 'onViewClicked'");
    target.mAddArticle = Utils.castView(view, R.id.add_article, "field 'mAddArticle'", ImageView.class);
    addArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_title, "field 'mAddTitle' and method 'onViewClicked'");
    target.mAddTitle = Utils.castView(view, R.id.add_title, "field 'mAddTitle'", ImageView.class);
    addTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.move_view, "field 'mMove' and method 'onViewClicked'");
    target.mMove = Utils.castView(view, R.id.move_view, "field 'mMove'", ImageView.class);
    moveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_edit, "field 'mMoreEdit' and method 'onViewClicked'");
    target.mMoreEdit = Utils.castView(view, R.id.more_edit, "field 'mMoreEdit'", ImageView.class);
    moreEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, which is what makes a repeated unbind fail
    // at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mAddPicture = null;
    target.mAddArticle = null;
    target.mAddTitle = null;
    target.mMove = null;
    target.mMoreEdit = null;
    target.tvTips = null;
    target.ll = null;
    target.llBottom = null;

    // Removing the listeners stops the detached views from calling onViewClicked on an activity
    // that is gone.
    addPictureView.setOnClickListener(null);
    addPictureView = null;
    addArticleView.setOnClickListener(null);
    addArticleView = null;
    addTitleView.setOnClickListener(null);
    addTitleView = null;
    moveView.setOnClickListener(null);
    moveView = null;
    moreEditView.setOnClickListener(null);
    moreEditView = null;
  }
}
