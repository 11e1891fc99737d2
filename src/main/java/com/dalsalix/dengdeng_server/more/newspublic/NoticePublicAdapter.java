/*
 * Renders notice list rows. Each row shows the title and a public or private label taken from the
 * item's status. Taps on the row and on its swipe delete button go to onItemClick and
 * onDeleteClick, which are empty here so that a subclass supplies the behaviour. Rows created by
 * onCreateViewHolder are inflated from the list item layout at a fixed 50dp height with a selector
 * background.
 */
package com.dalsalix.dengdeng_server.more.newspublic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.NoticePublicBean;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.adapter.ListAdapter;
import com.dalbedor.framelibrary.widget.swipeitem.SwipeDeleteLayout;

public class NoticePublicAdapter extends ListAdapter<NoticePublicBean.DataBean, RecyclerView.ViewHolder> {
    public NoticePublicAdapter(Context context) {
        super(context);
    }

    /**
     * Looks up the row's child views once per holder, so binding does not repeat findViewById.
     */
    static class NoticePublicViewHolder extends RecyclerView.ViewHolder {
        ImageView moreIcon;
        TextView content;
        ImageView titleIcon;
        TextView title;
        View divider;
        SwipeDeleteLayout swipeLayout;
        TextView deleteButton;
        RelativeLayout itemLayout;

        NoticePublicViewHolder(View view) {
            super(view);
            moreIcon = view.findViewById(R.id.iv_meitem_more);
            content = view.findViewById(R.id.tv_meitemmore_content);
            titleIcon = view.findViewById(R.id.iv_meitem_title);
            title = view.findViewById(R.id.tv_meitemmore_title);
            divider = view.findViewById(R.id.view_line);
            swipeLayout = view.findViewById(R.id.rl_min_more);
            deleteButton = view.findViewById(R.id.tv_swipedelitem);
            itemLayout = view.findViewById(R.id.rl_item);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new NoticePublicViewHolder(itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View layout = getInflater().inflate(R.layout.item_publicnotice_list, parent, false);
        // These params fix each row at full width and 50dp tall, replacing whatever size the
        // layout declares.
        layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils2.dp2px(50)));
        layout.setBackground(AppUtils2.getDrawable(R.drawable.selector_bg_moreitem));
        return new NoticePublicViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        NoticePublicBean.DataBean data = getItem(position);
        // The cast holds because both create methods build NoticePublicViewHolder.
        final NoticePublicViewHolder vh = (NoticePublicViewHolder) holder;
        vh.title.setText(data.getTitle());
        // Status 1 shows the public label; any other value, including 0, shows the private one.
        if(data.getStatus()==1){
            vh.content.setText(StringUtil.getString(R.string.text_public));
        }else{
            vh.content.setText(StringUtil.getString(R.string.text_private));
        }

        vh.divider.setVisibility(View.VISIBLE);

        vh.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reports the position and item captured when this row was bound.
                onItemClick(position,data);
            }
        });
        vh.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDeleteClick(position,data);
                // The swipe layout is closed after the delete callback, so the row returns to its
                // resting state.
                vh.swipeLayout.close();
            }
        });
    }

    public void onItemClick(int position,NoticePublicBean.DataBean data){

    }

    public void onDeleteClick(int position, NoticePublicBean.DataBean data) {

    }
}
