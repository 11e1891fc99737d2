/*
 * Lists permission entries as selectable text rows and keeps each entry's checked flag in step
 * with taps on its row. A row shows the entry's name and starts selected when checked is 1. A tap
 * flips the selection and writes 1 or 0 back into the same bean. The adapter's data list therefore
 * holds the current choices for whoever reads it afterwards.
 */
package com.dalsalix.dengdeng_server.more.managerset;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.ManagerRightListBean;
import com.dalbedor.baselibrary.base.widget.BaseTextView;
import com.dalbedor.baselibrary.mvp.base.adapter.ListAdapter;

public class ManagerRightSelAdapter extends ListAdapter<ManagerRightListBean.DataBean, RecyclerView.ViewHolder> {
    public ManagerRightSelAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isError) {
        View v = getInflater().inflate(R.layout.item_managerrightsel_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vholder, int position, boolean isItem) {
        final ManagerRightListBean.DataBean bean = getItem(position);
        final ViewHolder viewHolder = (ViewHolder) vholder;
        viewHolder.tvRrightName.setText(bean.getName());
        // Set on every bind, so a recycled row takes the state of its new bean instead of keeping
        // the old one.
        viewHolder.tvRrightName.setSelected(bean.getChecked() == 1);
        viewHolder.tvRrightName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean follows the new selected state: tapping a selected row unselects it and
                // sets checked to 0, and tapping again sets checked back to 1.
                viewHolder.tvRrightName.setSelected(!viewHolder.tvRrightName.isSelected());
                if (viewHolder.tvRrightName.isSelected()) {
                    bean.setChecked(1);
                } else {
                    bean.setChecked(0);
                }
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rright_name)
        BaseTextView tvRrightName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
