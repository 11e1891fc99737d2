/*
 * RelativeLayout that adds the loading_imageview layout as a child once it has been inflated from
 * XML.
 */
package com.dalbedor.baselibrary.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dalbedor.baselibrary.R;

/**
 * 自定义的loadingView展示样式
 */

public class LoadingView extends RelativeLayout {


    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // onFinishInflate runs only when the view is inflated from XML, so the Context-only
        // constructor adds no child.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.loading_imageview, this, false));
    }


    public void showLoading() {
    }

    public void hideLoading() {

    }
}
