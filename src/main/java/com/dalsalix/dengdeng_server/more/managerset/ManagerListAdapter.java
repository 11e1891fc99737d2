/*
 * Shows manager accounts in a RecyclerView, one row per ManagerListBean.DataBean, with a delete
 * button revealed by swiping. Rows are inflated from item_managerlist. onBindViewHolder fills in
 * the account name and lock state, then wires five click targets to hook methods that do nothing
 * here. An owner subclasses the adapter and overrides those hooks to act on the row's position and
 * bean.
 */
package com.dalsalix.dengdeng_server.more.managerset;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.ManagerListBean;
import com.dalbedor.baselibrary.mvp.base.adapter.ListAdapter;
import com.dalbedor.framelibrary.widget.swipeitem.SwipeDeleteLayout;

public class ManagerListAdapter extends ListAdapter<ManagerListBean.DataBean, RecyclerView.ViewHolder> {
    public ManagerListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        // Wraps a view that is already inflated; the holder's constructor binds its fields.
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isError) {
        // attachToRoot is false so that the RecyclerView adds the row itself, while parent still
        // supplies the layout params for the row's root.
        View v = getInflater().inflate(R.layout.item_managerlist, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vholder, final int position, boolean isItem) {
        final ManagerListBean.DataBean bean = getItem(position);
        final ViewHolder viewHolder = (ViewHolder) vholder;
        viewHolder.tvNameNamagerlist.setText(bean.getAccount());
        // Status 1 shows the lock as selected and any other value clears it, so a recycled row
        // also loses the state left by its previous bean.
        viewHolder.ivLock.setSelected(bean.getStatus() == 1);
        viewHolder.tvSwipedelitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete hook runs first, and then the swipe layout is closed, which hides the
                // delete button again; position and bean are the values captured when this row was
                // bound.
                onDeleteClick(position, bean);
                viewHolder.sdlManagerlist.close();
            }
        });
        viewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(position, bean);
            }
        });
        viewHolder.ivLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLockClick(position, bean);
            }
        });
        viewHolder.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRightClick(position, bean);
            }
        });
        viewHolder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEditClick(position, bean);
            }
        });
    }

    /**
     * Hook for a tap on the whole row; it does nothing unless a subclass overrides it, and the
     * same holds for the four hooks below.
     */
    public void onItemClick(int position, ManagerListBean.DataBean bean) {

    }


    public void onRightClick(int position, ManagerListBean.DataBean bean) {
    }


    public void onDeleteClick(int position, ManagerListBean.DataBean bean) {
    }


    public void onEditClick(int position, ManagerListBean.DataBean bean) {
    }


    public void onLockClick(int position, ManagerListBean.DataBean bean) {

    }


    /**
     * Non-static holder whose seven fields ButterKnife fills through
     * ManagerListAdapter$ViewHolder_ViewBinding when the holder is constructed.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_namagerlist)
        TextView tvNameNamagerlist;
        @BindView(R.id.sdl_managerlist)
        SwipeDeleteLayout sdlManagerlist;
        @BindView(R.id.iv_lock)
        ImageView ivLock;
        @BindView(R.id.iv_right)
        ImageView ivRight;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.tv_swipedelitem)
        TextView tvSwipedelitem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
