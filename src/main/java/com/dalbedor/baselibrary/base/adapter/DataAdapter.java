/*
 * Holds the item list behind a BaseAdapter. setItems clears the list and refills it through
 * addItems, which appends items and notifies observers. getCount and getItem read the same list,
 * and item ids are simply positions.
 */
package com.dalbedor.baselibrary.base.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataAdapter<D> extends BaseAdapter {

    private List<D> items = new ArrayList<>();

    public List<D> getItems() {
        return items;
    }

    public void setItems(List<D> newItems) {
        // A null list is ignored, so the old items stay. An empty list clears the items and still
        // notifies.
        if (newItems != null) {
            items.clear();
            addItems(newItems);
        }

    }

    @Override
    public int getCount() {
        try {
            return items.size();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position is logged and yields null instead of throwing.
        try {
            return items.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * The parameter is a raw List, so element types are not checked. Passing null makes addAll
     * throw.
     */
    public void addItems(List newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
