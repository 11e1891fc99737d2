package com.dalbedor.framelibrary.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbedor.framelibrary.R;

/**
 * A screen's title bar (layout title_bar: bar_left, bar_title, bar_textright, bar_line), made by a
 * TitleBarBuilder and restyled through the ViewBuilder that build() returns. The right text and the
 * right icon are one view, bar_textright, the id the right click listeners test for.
 */
public class ViewBuilder {
    private final View bar;

    private ViewBuilder(View bar) {
        this.bar = bar;
    }

    public void setTextColor(int viewId, int color) {
        ((TextView) bar.findViewById(viewId)).setTextColor(color);
    }

    /** The colour of the bar's texts: the title and the right text. */
    public void setTitleColor(int color) {
        setTextColor(R.id.bar_title, color);
        setTextColor(R.id.bar_textright, color);
    }

    public void setBackgroundColor(int color) {
        bar.setBackgroundColor(color);
    }

    public void hideView(int viewId) {
        bar.findViewById(viewId).setVisibility(View.GONE);
    }

    public static class Builder {
        private final Activity activity;
        private final ViewGroup parent;
        private String title;
        private int leftIcon;
        private String rightText;
        private int rightIcon;
        private View.OnClickListener leftClickListener;
        private View.OnClickListener rightClickListener;

        /** The bar goes on top of the activity's content. */
        public Builder(Activity activity) {
            this(activity, null);
        }

        /** The bar goes into parent. */
        public Builder(Activity activity, ViewGroup parent) {
            this.activity = activity;
            this.parent = parent;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** The left icon; a tap finishes the activity unless a left click listener is set. */
        public Builder setLeftIcon(int resId) {
            this.leftIcon = resId;
            return this;
        }

        public Builder setLeftClickListener(View.OnClickListener listener) {
            this.leftClickListener = listener;
            return this;
        }

        public Builder setRightText(String text) {
            this.rightText = text;
            return this;
        }

        public Builder setRightIcon(int resId) {
            this.rightIcon = resId;
            return this;
        }

        /** Taps on the right text or icon. */
        public Builder setRightClickListener(View.OnClickListener listener) {
            this.rightClickListener = listener;
            return this;
        }

        public ViewBuilder build() {
            // Inflated against a column (or the given parent) so that the bar keeps its own height.
            View bar = LayoutInflater.from(activity).inflate(R.layout.title_bar, parent != null ? parent : new LinearLayout(activity), false);
            ((TextView) bar.findViewById(R.id.bar_title)).setText(title);
            ImageView left = bar.findViewById(R.id.bar_left);
            if (leftIcon != 0) {
                left.setImageResource(leftIcon);
                left.setVisibility(View.VISIBLE);
                left.setOnClickListener(leftClickListener != null ? leftClickListener : new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                });
            }
            TextView rightTextView = bar.findViewById(R.id.bar_textright);
            if (rightText != null || rightIcon != 0) {
                rightTextView.setText(rightText);
                rightTextView.setCompoundDrawablesWithIntrinsicBounds(rightIcon, 0, 0, 0);
                rightTextView.setVisibility(View.VISIBLE);
                rightTextView.setOnClickListener(rightClickListener);
            }
            if (parent != null) {
                parent.addView(bar);
            } else {
                // The content goes below the bar in a vertical layout that takes its place.
                ViewGroup content = activity.findViewById(android.R.id.content);
                View root = content.getChildAt(0);
                LinearLayout column = new LinearLayout(activity);
                column.setOrientation(LinearLayout.VERTICAL);
                column.addView(bar);
                if (root != null) {
                    content.removeView(root);
                    column.addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
                }
                content.addView(column, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            return new ViewBuilder(bar);
        }
    }

    public static class TitleBarBuilder extends Builder {
        public TitleBarBuilder(Activity activity) {
            super(activity);
        }

        public TitleBarBuilder(Activity activity, ViewGroup parent) {
            super(activity, parent);
        }
    }
}
