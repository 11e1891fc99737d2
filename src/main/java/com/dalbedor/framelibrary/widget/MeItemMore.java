package com.dalbedor.framelibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbedor.framelibrary.R;

/**
 * A settings row: a title (android:text in the layout), a content text, an arrow, and a string of
 * tag data that the screen keeps with the row (such as the code behind the shown name).
 */
public class MeItemMore extends RelativeLayout {
    private final TextView titleView;
    private final TextView contentView;
    private String tagData;

    public MeItemMore(Context context) {
        this(context, null);
    }

    public MeItemMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_meitem_more, this, true);
        titleView = findViewById(R.id.tv_meitemmore_title);
        contentView = findViewById(R.id.tv_meitemmore_content);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        titleView.setText(a.getText(0));
        a.recycle();
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public void setTvContent(String content) {
        contentView.setText(content);
    }

    /** View.VISIBLE, INVISIBLE or GONE for the arrow. */
    public void setMoreVisible(int visibility) {
        findViewById(R.id.iv_meitem_more).setVisibility(visibility);
    }

    public String getTagData() {
        return tagData;
    }

    public void setTagData(String tagData) {
        this.tagData = tagData;
    }
}
