/*
 * Shows call groups as swipeable rows, each with the group's name and a colour swatch inflated
 * from item_callgrouplist. Taps on the row, its edit icon and the swiped-in delete text go to
 * three hook methods that are empty here, so a subclass supplies what they do. ViewHolder fields
 * are filled by Butter Knife when the holder is built.
 */
package com.dalsalix.dengdeng_server.more.groupset;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.CallGroupsListBean;
import com.dalbedor.baselibrary.mvp.base.adapter.ListAdapter;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.framelibrary.widget.swipeitem.SwipeDeleteLayout;

public class CallGroupListAdapter extends ListAdapter<CallGroupsListBean.DataBean, RecyclerView.ViewHolder> {

    public CallGroupListAdapter(final Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false: parent only supplies layout params, and the RecyclerView adds the
        // row itself.
        View view = getInflater().inflate(R.layout.item_callgrouplist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, boolean isItem) {
        final CallGroupsListBean.DataBean dataBean = getItem(position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tvNameCallgrouplist.setText(dataBean.getName());

        // Color.parseColor throws on a string it cannot parse. The exception is caught so a bad
        // colour gives the layout's own swatch colour instead of failing the bind.
        try {
            viewHolder.viewColorCallgrouplist.setBackgroundColor(Color.parseColor(dataBean.getColor()));
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback is the app's color_text_blue resource, so, for example, "#3A7BD5"
            // paints that colour while an unparsable string gives blue.
            viewHolder.viewColorCallgrouplist.setBackgroundColor(AppUtils2.getColor(R.color.color_text_blue));
        }

        // Listeners are set again on every bind and capture this bind's position and item; a
        // recycled holder therefore reports its current item, and the position is only refreshed
        // when the row is bound again.
        viewHolder.tvSwipedelitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDeleteClick(position, dataBean);
                // Closes the swipe layout after the delete hook has run, returning the row to its
                // unswiped state.
                viewHolder.sdlCallgrouplist.close();
            }
        });

        viewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(position, dataBean);
            }
        });

        viewHolder.ivEditCallgrouplist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEditClick(position, dataBean);
            }
        });
    }

    /**
     * The three hooks do nothing here, so without an override the taps have no effect.
     */
    public void onItemClick(int position, CallGroupsListBean.DataBean dataBean) {

    }

    public void onDeleteClick(int position, CallGroupsListBean.DataBean dataBean) {

    }

    public void onEditClick(int position, CallGroupsListBean.DataBean dataBean) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_color_callgrouplist)
        View viewColorCallgrouplist;
        @BindView(R.id.tv_name_callgrouplist)
        TextView tvNameCallgrouplist;
        @BindView(R.id.iv_edit_callgrouplist)
        ImageView ivEditCallgrouplist;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.tv_swipedelitem)
        TextView tvSwipedelitem;
        @BindView(R.id.sdl_callgrouplist)
        SwipeDeleteLayout sdlCallgrouplist;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view through
            // CallGroupListAdapter$ViewHolder_ViewBinding; every field is required, so a missing
            // id fails here.
            ButterKnife.bind(this, view);
        }
    }
}
