package com.dalbedor.baselibrary.mvp.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbedor.baselibrary.refreshview.XRefreshView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, with an optional load-more footer after the last
 * item. Subclasses build item holders in onCreateViewHolder(parent, viewType, true), bind them in
 * onBindViewHolder(holder, position, true), and wrap the footer view in createViewHolder(view).
 * Pictures that rows load with Picasso under this adapter as tag pause while the list flings.
 */
public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private final Context context;
    private final LayoutInflater inflater;
    private final List<T> data = new ArrayList<>();
    private View loadMoreView;
    private RecyclerView recyclerView;

    public ListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Wraps a view that is not an item (the load-more footer) in a holder.
     */
    public abstract VH createViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    /**
     * The view type of the item at position; 0 unless a subclass has several row layouts.
     */
    public int getViewType(int position) {
        return 0;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * With refresh true the list is replaced by the given items; with false they are appended.
     */
    public void setData(boolean refresh, List<T> items) {
        if (refresh) {
            data.clear();
        }
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    /**
     * The footer shown after the items while the enclosing XRefreshView can load more.
     */
    public void setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
        notifyDataSetChanged();
    }

    public void pauseLoad() {
        Picasso.with(context).pauseTag(this);
    }

    public void resumeLoad() {
        Picasso.with(context).resumeTag(this);
    }

    private boolean hasFooter() {
        if (loadMoreView == null || data.isEmpty()) {
            return false;
        }
        View parent = recyclerView == null ? null : (View) recyclerView.getParent();
        return !(parent instanceof XRefreshView) || ((XRefreshView) parent).isPullLoadEnable();
    }

    @Override
    public int getItemCount() {
        return data.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position >= data.size() ? TYPE_FOOTER : getViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            if (loadMoreView.getParent() != null) {
                ((ViewGroup) loadMoreView.getParent()).removeView(loadMoreView);
            }
            loadMoreView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return createViewHolder(loadMoreView);
        }
        return onCreateViewHolder(parent, viewType, true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < data.size()) {
            onBindViewHolder((VH) holder, position, true);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
}
