/*
 * Displays one row per message category with a swipe-to-delete button and leaves the actions to a
 * subclass. onBindViewHolder fills each row and wires the delete button to onDeleteItem and the
 * row body to onItemClick; MessageActivity supplies both. Every row uses the same layout, and
 * ItemViewHolder looks up its views by id.
 */
package com.dalsalix.dengdeng_server.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.MessageBean;
import com.dalbedor.baselibrary.util.AppLog;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.mvp.base.adapter.ListAdapter;
import com.dalbedor.framelibrary.holder.BaseViewHolder;
import com.dalbedor.framelibrary.widget.swipeitem.SwipeDeleteLayout;

public abstract class MessageListAdapter extends ListAdapter<MessageBean.DataBean, RecyclerView.ViewHolder> {
    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean headerFooter) {
        View view = getInflater().inflate(R.layout.item_message_two, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean headerFooter) {
        MessageBean.DataBean item = getItem(position);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // A look value of 0 shows the dot and any other value hides it, which also resets the dot
        // on a recycled row.
        if (item.getLook() == 0) {
            viewHolder.noticeDot.setVisibility(View.VISIBLE);
        } else {
            viewHolder.noticeDot.setVisibility(View.GONE);
        }
        viewHolder.deleteButton.setTag(position);
        viewHolder.timeView.setText(item.getCtime());
        viewHolder.storeName.setText(item.getName());
        viewHolder.titleView.setText(item.getTitle());
        // Type 1 shows the notice icon; every other type shows the shop icon.
        if (item.getType() == 1) {
            Picasso.with(AppUtils2.getContext()).load(R.mipmap.notice).into(viewHolder.icon);
        } else {
            Picasso.with(AppUtils2.getContext()).load(R.mipmap.shop).into(viewHolder.icon);
        }
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects rows removed since this one
                // was bound. RecyclerView returns NO_POSITION (-1) if the row is no longer bound
                // to the adapter.
                onDeleteItem(holder.getAdapterPosition());
            }
        });
        viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLog.log("click_aaaa");
                // Unlike delete, this uses the position captured at bind time.
                onItemClick(position, item);
            }
        });

    }

    /**
     * Subclasses must implement this; it receives the row's item as well as its position.
     */
    public abstract void onItemClick(int position, MessageBean.DataBean dataBean);

    /**
     * Does nothing by default; MessageActivity overrides it to send the delete request.
     */
    public void onDeleteItem(int position) {

    }

    /**
     * Holder for item_message_two; each field is looked up once, when the row view is created.
     */
    static class ItemViewHolder extends BaseViewHolder {
        ImageView icon;
        SwipeDeleteLayout swipeLayout;
        TextView deleteButton;
        View noticeDot;
        View badge;
        TextView timeView;
        TextView storeName;
        LinearLayout contentLayout;
        TextView titleView;

        ItemViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_item_notification_icon);
            swipeLayout = view.findViewById(R.id.sdl_itemnotification);
            deleteButton = view.findViewById(R.id.tv_swipedelitem);
            noticeDot = view.findViewById(R.id.view_itemnotification_hasnotice);
            badge = view.findViewById(R.id.view_itemnotification_badge);
            timeView = view.findViewById(R.id.tv_itemnotification_time);
            storeName = view.findViewById(R.id.tv_itemnotification_storename);
            contentLayout = view.findViewById(R.id.ll_notification_item);
            titleView = view.findViewById(R.id.tv_title);
        }
    }
}
