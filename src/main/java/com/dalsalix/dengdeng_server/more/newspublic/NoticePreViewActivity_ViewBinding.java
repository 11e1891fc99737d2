/*
 * Wires the preview activity's annotated view fields. The constructor looks up each id in the
 * source view and fails if a view is missing or of the wrong type. unbind clears every field so
 * the views can be released, and a second unbind call throws.
 */
package com.dalsalix.dengdeng_server.more.newspublic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;
import com.inthecheesefactory.thecheeselibrary.widget.AdjustableImageView;
import com.dalbedor.framelibrary.widget.CircleImageView;

public class NoticePreViewActivity_ViewBinding implements Unbinder {
  private NoticePreViewActivity target;

  @UiThread
  public NoticePreViewActivity_ViewBinding(NoticePreViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not the given class; the
    // quoted string names the field in that error.
    target.tvItemnoticedetailTime = Utils.findRequiredViewAsType(source, R.id.tv_itemnoticedetail_time, "field 'tvItemnoticedetailTime'", TextView.class);
    target.ivItemnoticedetailIcon = Utils.findRequiredViewAsType(source, R.id.iv_itemnoticedetail_icon, "field 'ivItemnoticedetailIcon'", CircleImageView.class);
    target.tvItemnoticedetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_itemnoticedetail_title, "field 'tvItemnoticedetailTitle'", TextView.class);
    target.tvItemnoticedetailSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_itemnoticedetail_subtitle, "field 'tvItemnoticedetailSubtitle'", TextView.class);
    target.ivItemnoticedetailTitle = Utils.findRequiredViewAsType(source, R.id.iv_itemnoticedetail_title, "field 'ivItemnoticedetailTitle'", AdjustableImageView.class);
    target.tvItemnoticedetailDetail = Utils.findRequiredViewAsType(source, R.id.tv_itemnoticedetail_detail, "field 'tvItemnoticedetailDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticePreViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the IllegalStateException above instead of
    // touching the activity again.
    this.target = null;

    target.tvItemnoticedetailTime = null;
    target.ivItemnoticedetailIcon = null;
    target.tvItemnoticedetailTitle = null;
    target.tvItemnoticedetailSubtitle = null;
    target.ivItemnoticedetailTitle = null;
    target.tvItemnoticedetailDetail = null;
  }
}
