/*
 * Adds a coloured gap after every item of a RecyclerView except the last. getItemOffsets reserves
 * the gap below each row, or to the right of each column when the orientation is anything other
 * than VERTICAL. onDraw then paints that reserved strip with the paint's colour.
 */
package com.dalbedor.baselibrary.refreshview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap of the given size and colour between the rows of a list (orientation
 * LinearLayoutManager.VERTICAL) or between its columns (HORIZONTAL); none after the last one.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Only VERTICAL is checked; every other value is laid out as a horizontal gap.
     */
    private final int orientation;
    private final int space;
    private final Paint paint = new Paint();

    public SpaceItemDecoration(Context context, int orientation, int space, int color) {
        this.orientation = orientation;
        this.space = space;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION comes back for a view whose adapter position is unknown, for instance while
        // it is being removed; such a view gets no gap.
        int position = parent.getChildAdapterPosition(view);
        // Compares against the item count minus one so the last item is left out: with 5 items,
        // positions 0 to 3 get a gap and position 4 does not.
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            return;
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.bottom = space;
        } else {
            outRect.right = space;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so gaps are painted only for items on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                // ItemDecoration.onDraw runs before the children are drawn, so this fills the
                // strip that getItemOffsets left between them.
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + space, paint);
            } else {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + space, child.getBottom(), paint);
            }
        }
    }
}
