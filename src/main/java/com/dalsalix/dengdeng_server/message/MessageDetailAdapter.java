/*
 * Renders the messages of one type in two row layouts. Rows with a non-empty URL get the detail
 * layout with a tappable link; the rest get a plain text layout. getViewType chooses the layout,
 * onCreateViewHolder inflates it, and onBindViewHolder fills the title, content, time, an optional
 * picture and an icon. Pictures are loaded with Picasso, and each image view remembers the last
 * URL it was given, so rebinding the same row does not reload it. Subclasses hook in through
 * openUrl, called when a link is tapped, and getIconUrl, which supplies the icon shown on every
 * row.
 */
package com.dalsalix.dengdeng_server.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.MessageDetailBean;
import com.inthecheesefactory.thecheeselibrary.widget.AdjustableImageView;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.adapter.ListAdapter;
import com.dalbedor.framelibrary.holder.BaseViewHolder;
import com.dalbedor.framelibrary.widget.CircleImageView;
import com.dalbedor.framelibrary.widget.swipeitem.SwipeDeleteLayout;

public class MessageDetailAdapter extends ListAdapter<MessageDetailBean.DataBean, RecyclerView.ViewHolder> implements SwipeDeleteLayout.OnItemDeletedListener {
    public MessageDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean headerFooter) {
        // 1 is the value getViewType returns for rows with a URL. Every other value, including 2,
        // falls through to the text layout.
        if (viewType == 1) {
            View view = getInflater().inflate(R.layout.item_notificationdetail_detail, parent, false);
            return new DetailViewHolder(view);
        } else {
            View view = getInflater().inflate(R.layout.item_notificationdetailtext, parent, false);
            return new NormalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean headerFooter) {
        MessageDetailBean.DataBean item = getItem(position);
        // The holder's class, not the view type, decides which branch binds the row.
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder viewHolder = (NormalViewHolder) holder;
            viewHolder.tvItemnoticedetailtextSubtitle.setText(item.getContent());
            viewHolder.tvItemnoticedetailtextTitle.setText(item.getTitle());
            viewHolder.tvItemnoticedetailtextTime.setText(item.getCtime());
            // With no thumbnail the picture view is hidden, so a recycled row never shows the
            // previous row's picture.
            if (!StringUtil.isEmpty(item.getThumb())) {
                String url = (String) viewHolder.ivItemnoticedetailtextTitle.getTag(R.id.image_tag);
                // The R.id.image_tag tag holds the URL last loaded into this view, and a load
                // starts only when that tag is empty or different. Example: a recycled holder
                // tagged with A and bound to a row with B loads B and retags the view, while
                // rebinding to A does nothing.
                if (StringUtil.isEmpty(url) || !url.equals("" + item.getThumb())) {
                    Picasso.with(AppUtils2.getContext()).load("" + item.getThumb()).tag(MessageDetailAdapter.this).into(viewHolder.ivItemnoticedetailtextTitle);
                    viewHolder.ivItemnoticedetailtextTitle.setTag(R.id.image_tag, "" + item.getThumb());
                }
                viewHolder.ivItemnoticedetailtextTitle.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivItemnoticedetailtextTitle.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(getIconUrl())) {
                String url = (String) viewHolder.ivItemnoticedetailtextIcon.getTag(R.id.image_tag);
                if (StringUtil.isEmpty(url) || !url.equals("" + getIconUrl())) {
                    // The icon is decoded at 41 dp square and centre-cropped. The Picasso tag
                    // groups these requests under this adapter so they can be paused or cancelled
                    // together.
                    Picasso.with(AppUtils2.getContext())
                            .load("" + getIconUrl())
                            .resize(AppUtils2.dp2px(41), AppUtils2.dp2px(41))
                            .centerCrop()
                            .tag(MessageDetailAdapter.this)
                            .into(viewHolder.ivItemnoticedetailtextIcon);
                    viewHolder.ivItemnoticedetailtextIcon.setTag(R.id.image_tag, "" + getIconUrl());
                }

            }
        } else {
            // Any holder that is not a NormalViewHolder is cast to DetailViewHolder.
            DetailViewHolder viewHolder = (DetailViewHolder) holder;
            viewHolder.tvItemnoticedetailSubtitle.setText(item.getContent());
            viewHolder.tvItemnoticedetailTitle.setText(item.getTitle());
            viewHolder.tvItemnoticedetailTime.setText(item.getCtime());
            if (!StringUtil.isEmpty(item.getThumb())) {
                String url = (String) viewHolder.ivItemnoticedetailTitle.getTag(R.id.image_tag);
                if (StringUtil.isEmpty(url) || !url.equals("" + item.getThumb())) {
                    Picasso.with(AppUtils2.getContext()).load("" + item.getThumb()).tag(MessageDetailAdapter.this).into(viewHolder.ivItemnoticedetailTitle);
                    viewHolder.ivItemnoticedetailTitle.setTag(R.id.image_tag, "" + item.getThumb());
                }
                viewHolder.ivItemnoticedetailTitle.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivItemnoticedetailTitle.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(getIconUrl())) {
                if (!StringUtil.isEmpty(getIconUrl())) {
                    String url = (String) viewHolder.ivItemnoticedetailIcon.getTag(R.id.image_tag);
                    if (StringUtil.isEmpty(url) || !url.equals("" + getIconUrl())) {
                        Picasso.with(AppUtils2.getContext())
                                .load("" + getIconUrl())
                                .resize(AppUtils2.dp2px(41), AppUtils2.dp2px(41))
                                .centerCrop()
                                .tag(MessageDetailAdapter.this)
                                .into(viewHolder.ivItemnoticedetailIcon);
                        viewHolder.ivItemnoticedetailIcon.setTag(R.id.image_tag, "" + getIconUrl());
                    }
                }

            }
            // A new listener is set on each bind and captures this row's item, so a tap opens the
            // title and URL of the row currently shown.
            viewHolder.tvItemnoticedetailDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUrl(item.getTitle(), item.getUrl());
                }
            });
        }
    }

    /**
     * Does nothing here; MessageDetailActivity overrides it to open the page.
     */
    protected void openUrl(String title, String url) {
    }

    @Override
    public void onItemDeleted(int position) {

    }

    @Override
    public int getViewType(int position) {
        // Rows with a non-empty URL get type 1 and the detail layout; the rest get type 2.
        if (!StringUtil.isEmpty(getItem(position).getUrl())) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Default icon URL. A subclass returns the address to show, and the same value is used for all
     * rows.
     */
    protected String getIconUrl() {
        return "";
    }

    /**
     * Row with a link text; the matching ViewBinding class fills its fields when ButterKnife.bind
     * runs.
     */
    static class DetailViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_itemnoticedetail_time)
        TextView tvItemnoticedetailTime;
        @BindView(R.id.iv_itemnoticedetail_icon)
        CircleImageView ivItemnoticedetailIcon;
        @BindView(R.id.tv_itemnoticedetail_title)
        TextView tvItemnoticedetailTitle;
        @BindView(R.id.tv_itemnoticedetail_subtitle)
        TextView tvItemnoticedetailSubtitle;
        @BindView(R.id.iv_itemnoticedetail_title)
        AdjustableImageView ivItemnoticedetailTitle;
        @BindView(R.id.tv_itemnoticedetail_detail)
        TextView tvItemnoticedetailDetail;

        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Text-only row with the same views as DetailViewHolder except the link text.
     */
    static class NormalViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_itemnoticedetailtext_time)
        TextView tvItemnoticedetailtextTime;
        @BindView(R.id.iv_itemnoticedetailtext_icon)
        CircleImageView ivItemnoticedetailtextIcon;
        @BindView(R.id.tv_itemnoticedetailtext_title)
        TextView tvItemnoticedetailtextTitle;
        @BindView(R.id.tv_itemnoticedetailtext_subtitle)
        TextView tvItemnoticedetailtextSubtitle;
        @BindView(R.id.iv_itemnoticedetailtext_title)
        AdjustableImageView ivItemnoticedetailtextTitle;

        NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
