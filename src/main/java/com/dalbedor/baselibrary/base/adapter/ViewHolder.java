/*
 * Wraps one row view and caches its child views by id, so repeated setters on the same id look the
 * view up only once.
 */
package com.dalbedor.baselibrary.base.adapter;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class ViewHolder {
    View itemView;
    Map<Integer, View> views;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
        this.views = new HashMap<Integer, View>();
    }

    <V> V getView(int id) {
        View view = views.get(id);

        // A lookup miss calls findViewById and stores the result. A null result is stored too, so
        // a missing id is searched again on every call.
        if (view == null && itemView != null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }

        // Unchecked cast: a view of the wrong type fails with ClassCastException at the caller's
        // assignment.
        return (V) view;
    }

    /**
     * Returns false when the id is not found. A null text is shown as an empty string.
     */
    public boolean setText(String text, int id) {
        TextView tv = getView(id);
        if (tv != null) {
            tv.setText(text == null ? "" : text);
            return true;
        }
        return false;
    }

    public void setViewBackgroundColor(int color, int id) {
        // No null check here, so the id must exist in the row.
        View v = getView(id);
        v.setBackgroundColor(color);
    }

    public void setViewPadding(int id, int left, int top, int right, int bottom) {
        View v = getView(id);
        v.setPadding(left, top, right, bottom);
    }
}
