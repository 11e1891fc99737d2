/*
 * ListView adapter that inflates one layout per row and keeps a ViewHolder in each row view's tag
 * so recycled rows skip the view lookups. Subclasses implement convert to bind each item to its
 * holder.
 */
package com.dalbedor.baselibrary.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Description：Adapter的封装
 */
public abstract class ItemAdapter<D> extends DataAdapter<D> {
    int layoutId;
    Context context;
    LayoutInflater inflater;

    public ItemAdapter(Context context, int layoutID) {
        this(context);
        this.layoutId = layoutID;
    }

    /**
     * This constructor leaves layoutId at 0 unless it is set elsewhere in the package.
     */
    public ItemAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Assumes each recycled view carries a ViewHolder tag, which holds when every row
            // comes from this method.
            holder = (ViewHolder) convertView.getTag();
        }

        // Unchecked cast. getItem gives null for an out-of-range position, and convert receives
        // that null.
        convert(holder, (D) getItem(position), position);

        return convertView;
    }

    public abstract void convert(ViewHolder holder, D item, int position);
}
