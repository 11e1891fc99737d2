/*
 * Shows ChildrenBean items as name rows with a check icon and toggles each item's checked flag on
 * tap. Subclasses supply onItemChecked, which hears every change. They may also override
 * getSelectedCount, which the adapter consults before checking an item so it can refuse the check
 * once ten are selected.
 */
package com.dalsalix.dengdeng_server.more.storeinfo.otherset;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.ChildrenBean;
import com.dalbedor.baselibrary.mvp.base.adapter.ListAdapter;

public abstract class TypeListAdapter extends ListAdapter<ChildrenBean,RecyclerView.ViewHolder> {
    public TypeListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view=getInflater().inflate(R.layout.item_type_list,parent,false);
        return new ItemViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        final ChildrenBean bean = getItem(position);
        ItemViewHolder itemHolder= (ItemViewHolder) holder;
        itemHolder.nameView.setText(bean.getName());
        // The icon shows only when checked equals 1; any other value shows no icon.
        if(bean.getChecked()==1){
            itemHolder.checkIcon.setImageResource(R.mipmap.right_language);
        }else{
            itemHolder.checkIcon.setImageDrawable(null);
        }
        // The listener changes the bean in place, so the new flag is still there when the row is
        // bound again.
        itemHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checked = bean.getChecked();
                if(checked==1){
                    bean.setChecked(0);
                }else{
                    // Checking is refused at ten or more selected items, while unchecking is
                    // always allowed; with the default getSelectedCount of zero, no limit applies.
                    if(getSelectedCount()>=10) return;
                    bean.setChecked(1);
                }
                if(bean.getChecked()==1){
                    itemHolder.checkIcon.setImageResource(R.mipmap.right_language);
                }else{
                    itemHolder.checkIcon.setImageDrawable(null);
                }
                // Called after the icon is updated, with the item's id and its new state.
                onItemChecked(bean.getId(),bean.getChecked()==1);
            }
        });
    }
    abstract public void onItemChecked(int id,boolean valuechecked);
    /**
     * Returns 0 by default, which never blocks a check.
     */
    public int getSelectedCount(){
        return 0;
    }
    /**
     * Holds the row's name text, its check icon and the clickable row layout.
     */
    static  class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        ImageView checkIcon;
        RelativeLayout itemLayout;
        ItemViewHolder(View view) {
            super(view);
            nameView=view.findViewById(R.id.tv_nam);
            checkIcon=view.findViewById(R.id.iv_sel);
            itemLayout=view.findViewById(R.id.rl_item);
        }
    }
}
