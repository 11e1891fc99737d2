/*
 * Adds a top gap above every RecyclerView item except the one at adapter position 0, so spacing
 * appears only between items.
 */
package com.dalbedor.baselibrary.mvp.base.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 除第一项外,给每一项顶部留出间距
 */
public class TopSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public TopSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition returns NO_POSITION (-1) for a view no longer in the adapter,
        // and -1 is not 0, so such views also get the gap. With spacing 16, items 1, 2, 3 and
        // onward each get a 16-pixel top offset.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = spacing;
        }
    }
}
