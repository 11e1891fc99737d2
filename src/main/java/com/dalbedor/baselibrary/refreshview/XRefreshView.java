package com.dalbedor.baselibrary.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull to refresh and load more around the RecyclerView it holds. Pulling the list down past the
 * header's height and letting go starts a refresh; reaching the end of the list (with auto load
 * more) or pulling up past it starts loading the next page. The listener hears of both;
 * stopRefresh and stopLoadMore end them.
 */
public class XRefreshView extends FrameLayout {
    private RecyclerView recyclerView;
    private XRefreshViewHeader header;
    private XRefreshViewListener listener;
    private RecyclerView.OnScrollListener userScrollListener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean autoLoadMore;
    private boolean pinnedContent;
    private int pinnedTime = 300;
    private boolean refreshing;
    private boolean loadingMore;
    private final int touchSlop;
    private float downY;
    /** 1 while the list is pulled down, -1 while pulled up at its end, 0 otherwise. */
    private int dragging;
    private float offset;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount() && recyclerView == null; i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                recyclerView = (RecyclerView) getChildAt(i);
            }
        }
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (autoLoadMore && isAtEnd()) {
                    startLoadMore();
                }
            }
        });
        if (userScrollListener != null) {
            recyclerView.addOnScrollListener(userScrollListener);
        }
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setOnRecyclerViewScrollListener(RecyclerView.OnScrollListener scrollListener) {
        if (recyclerView != null) {
            if (userScrollListener != null) {
                recyclerView.removeOnScrollListener(userScrollListener);
            }
            recyclerView.addOnScrollListener(scrollListener);
        }
        userScrollListener = scrollListener;
    }

    public void setCustomHeaderView(XRefreshViewHeader headerView) {
        if (header != null) {
            removeView(header);
        }
        header = headerView;
        header.setVisibility(INVISIBLE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    /**
     * Whether the next page can be loaded; the list shows its load-more footer only while it can.
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public boolean isPullLoadEnable() {
        return pullLoadEnable;
    }

    /**
     * True loads the next page as soon as the end of the list is reached; false waits for a pull up
     * there.
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /**
     * True keeps the list in place while the header slides over it.
     */
    public void setPinnedContent(boolean pinnedContent) {
        this.pinnedContent = pinnedContent;
    }

    /**
     * Milliseconds the header takes to slide back after a pull or a refresh.
     */
    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    /**
     * True starts a refresh as soon as the view is shown.
     */
    public void setAutoRefresh(boolean autoRefresh) {
        if (autoRefresh) {
            post(new Runnable() {
                @Override
                public void run() {
                    startRefresh(false);
                }
            });
        }
    }

    public void stopRefresh() {
        refreshing = false;
        moveTo(0, pinnedTime);
    }

    public void stopLoadMore() {
        loadingMore = false;
    }

    private boolean isAtEnd() {
        return recyclerView != null && recyclerView.getAdapter() != null
                && recyclerView.getAdapter().getItemCount() > 0 && !recyclerView.canScrollVertically(1);
    }

    private void startRefresh(boolean isPullDown) {
        if (refreshing || !pullRefreshEnable) {
            return;
        }
        refreshing = true;
        moveTo(headerHeight(), 0);
        if (listener != null) {
            listener.onRefresh(isPullDown);
        }
    }

    private void startLoadMore() {
        if (loadingMore || refreshing || !pullLoadEnable) {
            return;
        }
        loadingMore = true;
        if (listener != null) {
            listener.onLoadMore(false);
        }
    }

    private int headerHeight() {
        if (header == null) {
            return (int) (60 * getResources().getDisplayMetrics().density);
        }
        if (header.getHeight() == 0) {
            header.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            return header.getMeasuredHeight();
        }
        return header.getHeight();
    }

    /**
     * Shows the header pulled down by distance (0 hides it), sliding there over duration ms.
     */
    private void moveTo(float distance, long duration) {
        offset = distance;
        if (header != null) {
            header.setVisibility(distance > 0 ? VISIBLE : INVISIBLE);
            header.animate().translationY(distance - headerHeight()).setDuration(duration);
        }
        if (recyclerView != null && !pinnedContent) {
            recyclerView.animate().translationY(distance).setDuration(duration);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && pullRefreshEnable && !refreshing
                        && recyclerView != null && !recyclerView.canScrollVertically(-1)) {
                    dragging = 1;
                } else if (dy < -touchSlop && pullLoadEnable && !autoLoadMore && isAtEnd()) {
                    dragging = -1;
                }
                break;
            default:
                break;
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragging == 0) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) {
                    moveTo(Math.max(0, dy / 2), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onRelease();
                }
                if (dragging == 1 && offset >= headerHeight()) {
                    startRefresh(true);
                } else if (dragging == -1 && -dy >= headerHeight()) {
                    startLoadMore();
                }
                if (!refreshing) {
                    moveTo(0, pinnedTime);
                }
                dragging = 0;
                return true;
            default:
                return true;
        }
    }

    /**
     * Hears of refreshes and page loads; override the callbacks that matter.
     */
    public static class XRefreshViewListener {
        public void onRefresh() {
        }

        /**
         * A refresh started, by a pull down (isPullDown) or on its own; calls onRefresh().
         */
        public void onRefresh(boolean isPullDown) {
            onRefresh();
        }

        /**
         * The next page is wanted; isSilence is true when no footer shows it.
         */
        public void onLoadMore(boolean isSilence) {
        }

        /**
         * The finger left the list after a pull.
         */
        public void onRelease() {
        }
    }
}
