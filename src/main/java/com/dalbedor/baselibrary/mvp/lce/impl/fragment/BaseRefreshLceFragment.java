/*
 * Adds a pull-to-refresh, load-more list on top of BaseMvpLceFragment. setupLceView runs once,
 * when the layout is first inflated. It finds the XRefreshView and RecyclerView, attaches the
 * adapter from createAdapter, and sets up the header, footer and row spacing. The refresh listener
 * records which gesture ran in the refreshing flag, and showContent reads that flag to stop either
 * the refresh header or the load-more footer once data arrives. The adapter's loading is paused
 * while the list settles after a fling and resumed on drag or idle.
 */
package com.dalbedor.baselibrary.mvp.lce.impl.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.dalbedor.baselibrary.R;
import com.dalbedor.baselibrary.base.widget.loadingview.LoadMoreFootView;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.mvp.base.adapter.ListAdapter;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.mvp.lce.LceView;
import com.dalbedor.baselibrary.refreshview.XRefreshView;
import com.dalbedor.baselibrary.refreshview.XRefreshViewHeader;
import com.dalbedor.baselibrary.refreshview.decoration.SpaceItemDecoration;

/**
 * 下拉刷新、上拉加载的fragment
 */

public abstract class BaseRefreshLceFragment<D,V extends LceView<D>,P extends Presenter<V>> extends BaseMvpLceFragment<D,V,P>  {
    private XRefreshView refreshView;
    private RecyclerView recyclerView;
    private ListAdapter adapter;
    private LinearLayoutManager layoutManager;

    public XRefreshView getRefreshView() {
        return refreshView;
    }

        public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Of the three RecyclerView scroll states, only settling pauses the adapter's loading;
     * dragging or coming to rest resumes it.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                    || newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (getAdapter() != null) {
                    getAdapter().resumeLoad();
                }
            } else {
                if (getAdapter() != null) {
                    getAdapter().pauseLoad();
                }
            }
        }
    };

    /**
     * Must not return null: setupViews throws a RuntimeException when the adapter is null.
     */
    public abstract ListAdapter createAdapter();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public void setupLceView(View lceView) {
        // onPreSetup runs first, so a subclass can prepare its own state before the views are
        // looked up and configured.
        onPreSetup(lceView);
        setupViews(lceView);
    }

    /**
     * 在初始化UI之前的准备，可以设置一些自定义参数
     *
     * @param contentView
     */
    public void onPreSetup(View contentView) {

    }

    /**
     * Expects contentView to contain views with ids xrefreshview and recyclerview.
     */
    public void setupViews(View contentView) {
        if (contentView == null) {
            LogUtils.d(getClass().getSimpleName(), "contentView==null");
        }
        refreshView = contentView.findViewById(R.id.xrefreshview);
        refreshView.setPullRefreshEnable(true);//设置是否可以下拉刷新
        refreshView.setPullLoadEnable(true);//设置是否可以上拉加载
        refreshView.setPinnedTime(1000);//设置下拉刷新回弹的时间时间，松开回弹时执行刷新
        refreshView.setAutoRefresh(false);//设置是否可以在刷新view 刚开始显示出来时就进行自动刷新
        refreshView.setPinnedContent(true);//设置下拉刷新时头部是否固定

        //数据处理
        recyclerView = contentView.findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getContext());
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        refreshView.setOnRecyclerViewScrollListener(scrollListener);

        // This check stops setup before setLoadMoreView is called on the adapter.
        if (adapter == null) {
            throw new RuntimeException("没有设置Adapter");
        }

        adapter.setLoadMoreView(new LoadMoreFootView(getContext()));
        refreshView.setCustomHeaderView(new XRefreshViewHeader(getContext()));
        // Adds a 10dp gap between rows, filled with the bg_gray colour.
        recyclerView.addItemDecoration(new SpaceItemDecoration(AppUtils2.getContext(), 1, AppUtils2.dp2px(10), AppUtils2.getResources().getColor(R.color.bg_gray)));
        recyclerView.setLayoutManager(layoutManager);
        refreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                LogUtils.d("onRefresh:" + isPullDown);
                //这里可以设置下一flag的页码
                super.onRefresh(isPullDown);
                // Marks the next showContent as ending a pull-down refresh; onLoadMore below sets
                // false so the footer is stopped instead.
                setRefreshing3(true);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                LogUtils.d("loadmore");
                //这里可以获取下一页的数据
                super.onLoadMore(isSilence);
                setRefreshing3(false);
            }

            @Override
            public void onRelease() {

            }
        });
    }

    @Override
    public void setUserVisible(boolean isVisibleToUser) {
        super.setUserVisible(isVisibleToUser);
    }

    /**
     * Starts true, so content shown before any gesture stops the refresh header.
     */
    private boolean refreshing = true;

    @Override
    public void showContent(D data) {
        super.showContent(data);
        // For example, after onLoadMore sets refreshing to false, the next data delivered calls
        // stopLoadMore rather than stopRefresh.
        if (isRefreshing()) {
            getRefreshView().stopRefresh();
        } else {
            getRefreshView().stopLoadMore();
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing3(boolean refreshing) {
        this.refreshing = refreshing;
    }


    @Override
    public void hideLoading() {
        // hideLoading turns pull-up loading off and setRefreshing below turns it back on; both
        // redraw the whole list.
        refreshView.setPullLoadEnable(false);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setRefreshing(boolean pullToRefresh) {
        refreshView.setPullLoadEnable(true);
        getAdapter().notifyDataSetChanged();
    }
}
