/*
 * Binds the rows of the numbers the user took: each item is read as a Map, and its num,
 * store_name, group_name and ctime values are turned into text for three TextViews held by the
 * nested ViewHolder. ListAdapter calls onCreateViewHolder and onBindViewHolder with an isItem
 * flag, which this adapter does not use.
 */
package com.dalsalix.dengdeng_server.more.buy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalix.dengdeng_server.R;
import com.dalbedor.baselibrary.mvp.base.adapter.ListAdapter;

import java.util.Map;

/**
 * Rows of the numbers the user took. BuyedBean keeps each row as the server's object, so the
 * fields are read by name: num, store_name, group_name, ctime.
 */
public class BuyedAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    public BuyedAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        // RecyclerView.ViewHolder is abstract, so the empty braces make an anonymous subclass with
        // no views of its own.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflates item_buyed without attaching it to the parent, since RecyclerView attaches the
        // row itself.
        return new ViewHolder(getInflater().inflate(R.layout.item_buyed, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        // Each item must be a Map, or this cast throws ClassCastException.
        Map row = (Map) getItem(position);
        ViewHolder vh = (ViewHolder) holder;
        vh.num.setText(text(row.get("num")));
        // Store and group are joined by two spaces, so "North" and "A" show as "North  A", and a
        // missing group leaves "North  " with trailing spaces.
        vh.store.setText(text(row.get("store_name")) + "  " + text(row.get("group_name")));
        vh.time.setText(text(row.get("ctime")));
    }

    /**
     * Turns null into an empty string and anything else into its toString, so a number value of 12
     * shows as "12".
     */
    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView num;
        TextView store;
        TextView time;

        ViewHolder(View view) {
            super(view);
            num = view.findViewById(R.id.tv_buyed_num);
            store = view.findViewById(R.id.tv_buyed_store);
            time = view.findViewById(R.id.tv_buyed_time);
        }
    }
}
