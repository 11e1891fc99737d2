/*
 * Connects each @BindView field of MessageDetailAdapter.DetailViewHolder to its view in the row
 * layout, and releases those references later. The constructor looks up all six views by id and
 * assigns them straight into the holder's fields, and unbind sets them back to null.
 * ButterKnife.bind in the holder's constructor finds this class by its name.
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

public class MessageDetailAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  private MessageDetailAdapter.DetailViewHolder target;

  @UiThread
  public MessageDetailAdapter$DetailViewHolder_ViewBinding(MessageDetailAdapter.DetailViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing from the layout or the view has another type. A layout change therefore fails as
    // soon as a row is created.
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
    MessageDetailAdapter.DetailViewHolder target = this.target;
    // A second unbind fails here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemnoticedetailTime = null;
    target.ivItemnoticedetailIcon = null;
    target.tvItemnoticedetailTitle = null;
    target.tvItemnoticedetailSubtitle = null;
    target.ivItemnoticedetailTitle = null;
    target.tvItemnoticedetailDetail = null;
  }
}
