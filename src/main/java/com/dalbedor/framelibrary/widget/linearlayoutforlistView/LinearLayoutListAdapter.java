/*
 * Serves a list held by reference: getData, clear and addAll change that same list, and a caller
 * who passed the list sees those changes too.
 */
package com.dalbedor.framelibrary.widget.linearlayoutforlistView;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayoutAdapter over a list; subclasses make the views. A null list starts empty.
 */
public abstract class LinearLayoutListAdapter<T> extends LinearLayoutAdapter<T> {
    protected Context context;
    private final List<T> list;

    public LinearLayoutListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list != null ? list : new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        // position must be in 0 to getCount() - 1; List.get throws otherwise.
        return list.get(position);
    }

    /** The adapter's own list. */
    @Override
    public List<T> getData() {
        return list;
    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public void addAll(List<T> items) {
        // A null list adds nothing.
        if (items != null) {
            list.addAll(items);
        }
    }
}
