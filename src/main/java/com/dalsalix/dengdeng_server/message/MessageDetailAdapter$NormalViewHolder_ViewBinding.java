/*
 * Fills the five @BindView fields of MessageDetailAdapter.NormalViewHolder from its row view and
 * clears them again in unbind. It matches the holder field for field, with the same ids, names and
 * types. A field added to the holder needs a matching lookup here and a matching reset in unbind.
 */
package com.dalsalix.dengdeng_server.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;
import com.inthecheesefactory.thecheeselibrary.widget.AdjustableImageView;
import com.dalbedor.framelibrary.widget.CircleImageView;

public class MessageDetailAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private MessageDetailAdapter.NormalViewHolder target;

  @UiThread
  public MessageDetailAdapter$NormalViewHolder_ViewBinding(MessageDetailAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with IllegalStateException when the view is absent or of another class,
    // and the quoted field name goes into that message.
    target.tvItemnoticedetailtextTime = Utils.findRequiredViewAsType(source, R.id.tv_itemnoticedetailtext_time, "field 'tvItemnoticedetailtextTime'", TextView.class);
    target.ivItemnoticedetailtextIcon = Utils.findRequiredViewAsType(source, R.id.iv_itemnoticedetailtext_icon, "field 'ivItemnoticedetailtextIcon'", CircleImageView.class);
    target.tvItemnoticedetailtextTitle = Utils.findRequiredViewAsType(source, R.id.tv_itemnoticedetailtext_title, "field 'tvItemnoticedetailtextTitle'", TextView.class);
    target.tvItemnoticedetailtextSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_itemnoticedetailtext_subtitle, "field 'tvItemnoticedetailtextSubtitle'", TextView.class);
    target.ivItemnoticedetailtextTitle = Utils.findRequiredViewAsType(source, R.id.iv_itemnoticedetailtext_title, "field 'ivItemnoticedetailtextTitle'", AdjustableImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailAdapter.NormalViewHolder target = this.target;
    // Unbinding twice throws, since target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemnoticedetailtextTime = null;
    target.ivItemnoticedetailtextIcon = null;
    target.tvItemnoticedetailtextTitle = null;
    target.tvItemnoticedetailtextSubtitle = null;
    target.ivItemnoticedetailtextTitle = null;
  }
}
