/*
 * Shows an editable list of TextBean entries as picture, article or title rows, chosen by each
 * bean's type. Rows support clicking, deleting and moving up or down; each change edits the
 * adapter's own list and then calls notifyDataSetChanged, which rebinds all rows so the positions
 * captured by click listeners stay current. The move bar appears only when a bean is in edit mode
 * and isSortable returns true, which it does not in this class, and row clicks go to the empty
 * onItemClick hook.
 */
package com.dalsalix.dengdeng_server.more.merchant;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.TextBean;
import com.inthecheesefactory.thecheeselibrary.widget.AdjustableImageView;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MerchantViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list. The constructor and setItems copy into it, so a caller's list is not
     * shared, but getData hands out this same instance.
     */
    private List<TextBean> items = new ArrayList<>();


    /**
     * A null list is accepted and leaves the adapter empty.
     */
    MerchantViewAdapter(List<TextBean> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    /**
     * Maps the bean type to a layout and holder: 0 is a picture row, 1 an article row, 2 a title
     * row; any other type yields null.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 0) {
            View view = inflater.inflate(R.layout.add_picture_view, parent, false);
            return new PictureViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.add_article_view, parent, false);
            return new ArticleViewHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.add_title_view, parent, false);
            return new TitleViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The branch is chosen by the same type as onCreateViewHolder, so the cast below matches
        // the holder created for that type; the else branch takes every type other than 0 and 1 as
        // a title.
        final TextBean item = items.get(position);
        if (getItemViewType(position) == 0) {

            final PictureViewHolder pictureViewHolder = (PictureViewHolder) holder;
            // With no path the image view is hidden, and both branches set visibility because a
            // recycled holder may still carry the state of another row.
            if (!StringUtil.isEmpty(item.getPath())) {
                Picasso.with(AppUtils2.getContext()).load(item.getPath()).into(pictureViewHolder.imageView);
                pictureViewHolder.imageView.setVisibility(View.VISIBLE);
            } else {
                pictureViewHolder.imageView.setVisibility(View.GONE);
            }

            pictureViewHolder.pictureAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(position, item);
                }
            });

            // Visibility is set in both branches for the same recycling reason; with isSortable
            // false here the bar stays hidden even for beans in edit mode.
            if (item.isEdit() && isSortable()) {
                pictureViewHolder.llMove.setVisibility(View.VISIBLE);
            } else {
                pictureViewHolder.llMove.setVisibility(View.GONE);
            }
            pictureViewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one at bind time; it stays right because every change
                    // calls notifyDataSetChanged, which rebinds each row with fresh listeners.
                    items.remove(position);
                    notifyDataSetChanged();
                }
            });

            pictureViewHolder.ivMovedown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Swaps with the next row only when one exists: with 3 items, position 2 gives
                    // 3 > 3, which is false, so the last row stays put.
                    if (getItemCount() > position + 1) {
                        Collections.swap(items, position, position + 1);
                        notifyDataSetChanged();
                    }
                }
            });

            pictureViewHolder.ivMoveup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position 0 gives -1, so the first row cannot move up.
                    if (position - 1 >= 0) {
                        Collections.swap(items, position, position - 1);
                        notifyDataSetChanged();
                    }
                }
            });
        } else if (getItemViewType(position) == 1) {

            ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
            // Color, size, gravity, text and typeface all come from the bean and are set on every
            // bind, so a reused holder shows nothing from its previous row.
            articleViewHolder.articleContent.setTextColor(item.getColor());
            articleViewHolder.articleContent.setTextSize(item.getSize());
            articleViewHolder.articleContent.setGravity(item.getGravity());
            articleViewHolder.articleContent.setText(item.getContent());
            if (item.isBold()) {
                articleViewHolder.articleContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                articleViewHolder.articleContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            articleViewHolder.articleContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(position, item);
                }
            });

            articleViewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delete listener is attached regardless of the bean's edit state.
                    items.remove(position);
                    notifyDataSetChanged();
                }
            });

            if (item.isEdit() && isSortable()) {
                articleViewHolder.llMove.setVisibility(View.VISIBLE);
            } else {
                articleViewHolder.llMove.setVisibility(View.GONE);
            }

            articleViewHolder.ivMovedown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItemCount() > position + 1) {
                        Collections.swap(items, position, position + 1);
                        notifyDataSetChanged();
                    }
                }
            });

            articleViewHolder.ivMoveup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same bound as the picture row: the first article cannot move above index 0.
                    int idx = position - 1;
                    if (idx >= 0) {
                        Collections.swap(items, position, idx);
                        notifyDataSetChanged();
                    }
                }
            });

        } else {

            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            // Title rows use the same styling steps as article rows but have no add control.
            titleViewHolder.titleContent.setTextColor(item.getColor());
            titleViewHolder.titleContent.setTextSize(item.getSize());
            titleViewHolder.titleContent.setGravity(item.getGravity());
            titleViewHolder.titleContent.setText(item.getContent());
            if (item.isBold()) {
                titleViewHolder.titleContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                titleViewHolder.titleContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            titleViewHolder.titleContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(position, item);
                }
            });

            titleViewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    items.remove(position);
                    notifyDataSetChanged();
                }
            });


            if (item.isEdit() && isSortable()) {
                titleViewHolder.llMove.setVisibility(View.VISIBLE);
            } else {
                titleViewHolder.llMove.setVisibility(View.GONE);
            }
            // Title rows move with the same bounds checks: down needs a following item, up needs a
            // position of at least 1.
            titleViewHolder.ivMovedown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItemCount() > position + 1) {
                        Collections.swap(items, position, position + 1);
                        notifyDataSetChanged();
                    }
                }
            });

            titleViewHolder.ivMoveup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position - 1 >= 0) {
                        Collections.swap(items, position, position - 1);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type from the bean at that position; this selects both the layout in
        // onCreateViewHolder and the branch in onBindViewHolder.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Unlike the constructor, this has no null check, so addAll needs a non-null list; the old
     * entries are dropped before the copy.
     */
    public void setItems(List<TextBean> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * Edits made through this list bypass notifyDataSetChanged, so callers must refresh the
     * adapter themselves.
     */
    public List<TextBean> getData() {
        return items;
    }

    /**
     * Appends at the end and redraws all rows, not just the new one.
     */
    public void addItem(TextBean bean) {
        this.items.add(bean);
        this.notifyDataSetChanged();
    }

    /**
     * List.set throws IndexOutOfBoundsException for a position outside 0 to size minus 1; the
     * replaced row is redrawn by the full refresh.
     */
    public void replaceItem(int position, TextBean bean) {
        this.items.set(position, bean);
        this.notifyDataSetChanged();
    }

    /**
     * Throws for an out-of-range position, as List.get does.
     */
    public TextBean getItem(int position) {
        return items.get(position);
    }


    /**
     * Does nothing in this class, so clicks on picture, article and title rows have no effect
     * unless a subclass overrides it.
     */
    public void onItemClick(int position, TextBean object) {

    }

    /**
     * Returns false here, which keeps every move bar hidden; a subclass returning true shows it
     * for beans whose isEdit is true.
     */
    boolean isSortable() {
        return false;
    }


    static class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_move)
        LinearLayout llMove;
        @BindView(R.id.title_content)
        TextView titleContent;
        @BindView(R.id.iv_moveup)
        ImageView ivMoveup;
        @BindView(R.id.iv_movedown)
        ImageView ivMovedown;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        TitleViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the generated binding for this
            // holder and throws if a required view is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_move)
        LinearLayout llMove;
        @BindView(R.id.article_content)
        TextView articleContent;
        @BindView(R.id.iv_moveup)
        ImageView ivMoveup;
        @BindView(R.id.iv_movedown)
        ImageView ivMovedown;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.article_add)
        RelativeLayout articleAdd;

        ArticleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class PictureViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ph)
        ImageView ivPh;
        @BindView(R.id.ll_move)
        LinearLayout llMove;
        @BindView(R.id.imageView)
        AdjustableImageView imageView;
        @BindView(R.id.iv_moveup)
        ImageView ivMoveup;
        @BindView(R.id.iv_movedown)
        ImageView ivMovedown;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.picture_add)
        RelativeLayout pictureAdd;

        PictureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
