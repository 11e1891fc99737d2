/*
 * A RecyclerView view holder that keeps its item view in a package-visible field.
 */
package com.dalbedor.framelibrary.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    View itemView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }
}
