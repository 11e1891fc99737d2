/*
 * Turns a horizontal drag into the frame's own scrollX, which slides every child to the left, the
 * off-screen delete button included. onInterceptTouchEvent lets taps reach the children and takes
 * the gesture only once it is clearly sideways. onTouchEvent then follows the finger within 0 to
 * the button's width and snaps on release.
 */
package com.dalbedor.framelibrary.widget.swipeitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list row that swipes left to show its delete button. The last child is the delete button, laid
 * out just past the right edge; the other children are the row, filling the width. Swiping left
 * further than half the button's width leaves the row open; close() shuts it.
 */
public class SwipeDeleteLayout extends FrameLayout {

    /** Hears that the row at position was deleted. */
    public interface OnItemDeletedListener {
        void onItemDeleted(int position);
    }

    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Scroll at touch-down, so a drag on an open row goes on from where it is.
     */
    private int downScroll;
    private boolean dragging;

    public SwipeDeleteLayout(Context context) {
        this(context, null);
    }

    public SwipeDeleteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int deleteWidth() {
        // With fewer than two children there is no button and the width is 0, so the row cannot
        // move.
        return getChildCount() < 2 ? 0 : getChildAt(getChildCount() - 1).getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) {
            return;
        }
        View delete = getChildAt(getChildCount() - 1);
        int width = right - left;
        // Placed at x = width, just off the right edge, as tall as the row.
        delete.layout(width, 0, width + delete.getMeasuredWidth(), bottom - top);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScroll = getScrollX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // With a slop of 8, a move of 20 across and 5 down starts a drag. A move of 10
                // across and 30 down does not, and the gesture is left to the parent.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Until a drag starts this returns false, so taps still reach the row's children; after
        // that the moves come to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downScroll = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A downX of 300 and a finger at 220 give 80, which stays 80 with a 120-wide
                // button. A move right of the starting point gives a negative value, clamped to 0.
                int scroll = downScroll + (int) (downX - event.getX());
                scrollTo(Math.max(0, Math.min(scroll, deleteWidth())), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // With a 120-wide button, 61 opens the row and 60 closes it.
                if (getScrollX() > deleteWidth() / 2) {
                    open();
                } else {
                    close();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void open() {
        scrollTo(deleteWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }
}
