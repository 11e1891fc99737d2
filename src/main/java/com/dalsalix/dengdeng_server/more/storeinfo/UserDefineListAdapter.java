/*
 * Shows user-defined entries in a RecyclerView, one row per UserDefineBean.DataBean, each with its
 * name, an edit icon and a swipe-to-delete action. Each bind wires three click listeners that pass
 * the row's position and item to onItemClick, onEditClick and onDeleteClick. Those hooks are empty
 * here, so callers get behaviour only by overriding them.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.UserDefineBean;
import com.dalbedor.baselibrary.mvp.base.adapter.ListAdapter;
import com.dalbedor.framelibrary.widget.swipeitem.SwipeDeleteLayout;

public class UserDefineListAdapter extends ListAdapter<UserDefineBean.DataBean, RecyclerView.ViewHolder> {


    public UserDefineListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasLoadingView) {
        // Every row uses item_userdefineist whatever viewType or hasLoadingView say; attachToRoot
        // is false, so the RecyclerView attaches the row itself.
        return new UserDefineListAdapter.ViewHolder(getInflater().inflate(R.layout.item_userdefineist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, boolean content) {
        // position and dataBean are captured by the listeners below, so a click reports the values
        // from this bind.
        final UserDefineBean.DataBean dataBean = getItem(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvNameUserdefinelist.setText(dataBean.getName());
        viewHolder.tvSwipedelitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteClick(position, dataBean);
                // The swipe layout is closed after the delete callback, so the row does not stay
                // open.
                viewHolder.sdlUserdefinelist.close();
            }
        });
        viewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position, dataBean);
            }
        });
        viewHolder.ivEditUserdefinelist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditClick(position, dataBean);
            }
        });
    }

    /**
     * Empty hook; override it to react to a row tap.
     */
    public void onItemClick(int position, UserDefineBean.DataBean data) {

    }

    public void onEditClick(int position, UserDefineBean.DataBean data) {

    }

    public void onDeleteClick(int position, UserDefineBean.DataBean data) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_userdefinelist)
        TextView tvNameUserdefinelist;
        @BindView(R.id.iv_edit_userdefinelist)
        ImageView ivEditUserdefinelist;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.tv_swipedelitem)
        TextView tvSwipedelitem;
        @BindView(R.id.sdl_userdefinelist)
        SwipeDeleteLayout sdlUserdefinelist;

        ViewHolder(View view) {
            super(view);
            tvNameUserdefinelist = view.findViewById(R.id.tv_name_userdefinelist);
            ivEditUserdefinelist = view.findViewById(R.id.iv_edit_userdefinelist);
            rlItem = view.findViewById(R.id.rl_item);
            tvSwipedelitem = view.findViewById(R.id.tv_swipedelitem);
            sdlUserdefinelist = view.findViewById(R.id.sdl_userdefinelist);
        }
    }

}
