package com.dalbedor.framelibrary.widget.linearlayoutforlistView;

import android.view.View;

import java.util.List;

/**
 * What LinearLayoutForListView asks of its adapter: the items and one view for each.
 */
public abstract class LinearLayoutAdapter<T> {

    public abstract int getCount();

    public abstract T getItem(int position);

    public abstract View getView(int position);

    public abstract List<T> getData();

    public abstract void clear();

    public abstract void addAll(List<T> items);
}
