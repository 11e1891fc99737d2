/*
 * Extends the LCE activity with a pull-to-refresh list: once the content view exists it wires an
 * XRefreshView around a RecyclerView, takes the adapter from the subclass's createAdapter and
 * pauses the adapter's loading while the list settles. The refresh listener records whether the
 * last gesture was a pull-down refresh or a load-more, and showContent reads that flag to end the
 * matching indicator. hideLoading and setRefreshing turn load-more off and back on, each then
 * telling the adapter its data changed.
 */
package com.dalbedor.baselibrary.mvp.lce.impl.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalbedor.baselibrary.R;
import com.dalbedor.baselibrary.base.widget.loadingview.LoadMoreFootView;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.mvp.base.adapter.ListAdapter;
import com.dalbedor.baselibrary.mvp.base.decoration.TopSpacingDecoration;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.mvp.lce.LceView;
import com.dalbedor.baselibrary.refreshview.XRefreshView;
import com.dalbedor.baselibrary.refreshview.XRefreshViewHeader;

/**
 * 带有加载、错误、Refresh的Activity
 */
public abstract class BaseMvpLceActivity<D, V extends LceView<D>, P extends Presenter<V>> extends MvpLceActivity<D, V, P> {
    private XRefreshView refreshView;
    private RecyclerView recyclerView;
    private ListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * 下拉刷新后为true，上拉加载后为false
     */
    private boolean pullLoadEnabled = true;



    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public XRefreshView getRefreshView() {
        return refreshView;
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public boolean isPullLoadEnabled() {
        return pullLoadEnabled;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // super binds the delegate's state views first; the container with id contentView is then
        // set up here.
        initContentView(findViewById(R.id.contentView));
    }

    /**
     * onContentChanged can run more than once for an activity, so this flag keeps the list and its
     * listeners from being built twice.
     */
    boolean contentInitialized = false;

    @Override
    public void initContentView(View contentView) {
        if (!contentInitialized) {
            initNavigation(contentView);
            initRefreshView(contentView);
            // Within this class showEmpty has an empty body, so no state switch happens here
            // unless a subclass overrides it.
            showEmpty();
            contentInitialized = true;
        }
    }

    /**
     * Called once from initRefreshView; returning null makes that setup throw.
     */
    public abstract ListAdapter createAdapter();

    @Override
    public void initNavigation(View contentView) {

    }

    /**
     * Expects contentView to contain views with ids xrefreshview and recyclerview; a missing one
     * fails on its first use below.
     */
    public void initRefreshView(View contentView) {
        /*************
         *  设置 XRefreshView
         *****************/

        refreshView = contentView.findViewById(R.id.xrefreshview);
        // 设置是否可以下拉刷新
        refreshView.setPullRefreshEnable(true);
        // 设置是否可以上拉加载 默认为true
        refreshView.setPullLoadEnable(true);
        refreshView.setPinnedTime(1000);

        // 设置时候可以自动刷新
        refreshView.setAutoRefresh(false);
        /*************
         *  设置 RecyclerView
         *****************/
        recyclerView = contentView.findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(AppUtils2.getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = createAdapter();


        recyclerView.setAdapter(adapter);
        refreshView.setOnRecyclerViewScrollListener(scrollListener);
        // A null adapter stops setup here with a RuntimeException, before the load-more footer and
        // the custom header are installed.
        if (adapter == null) {
            throw new RuntimeException("没有设置Adapter");
        }
        adapter.setLoadMoreView(new LoadMoreFootView(AppUtils2.getContext()));

        refreshView.setCustomHeaderView(new XRefreshViewHeader(AppUtils2.getContext()));




        LinearLayoutManager manager = new LinearLayoutManager(AppUtils2.getContext());
        // This manager replaces the one set above as the RecyclerView's layout manager.
        recyclerView.setLayoutManager(manager);

        // 设置 RefreshView 的监听
        refreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // A pull-down refresh sets the flag to true, so the next showContent calls
                // stopRefresh.
                setPullLoadEnabled(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // A load-more sets the flag to false, so the next showContent calls stopLoadMore
                // instead.
                setPullLoadEnabled(false);
            }
        });
    }


    /**
     * The adapter pauses its picture loading while the list settles, and resumes it when the list
     * goes idle or is dragged by a finger.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    if (getAdapter() != null) {
                        getAdapter().resumeLoad();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                default:
                    if (getAdapter() != null) {
                        getAdapter().pauseLoad();
                    }
                    break;
            }
        }
    };




    public void addTopSpacing(int offset) {
        recyclerView.addItemDecoration(new TopSpacingDecoration(offset));
    }

    @Override
    public void setRefreshing2(boolean pullToRefresh) {
        // Passes straight to MvpLceActivity, whose version calls the delegate's setRefreshing.
        super.setRefreshing2(pullToRefresh);
    }



    @Override
    public void showEmpty() {
    }

    @Override
    public void showContent(D data) {
        super.showContent(data);
        // Example: after a load-more gesture the flag is false, so stopLoadMore ends the footer
        // rather than the header. super has already handed the data to the delegate, whose
        // showContent changes no views.
        if (isPullLoadEnabled()) {
            getRefreshView().stopRefresh();
        }else {
            getRefreshView().stopLoadMore();
        }
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        this.pullLoadEnabled = pullLoadEnabled;
    }

    @Override
    public void hideLoading() {
        // Disables pull-up loading, then notifies the adapter so its items are rebound.
        refreshView.setPullLoadEnable(false);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setRefreshing(boolean pullToRefresh) {
        // Re-enables the pull-up loading that hideLoading turned off.
        refreshView.setPullLoadEnable(true);
        getAdapter().notifyDataSetChanged();
    }
}
