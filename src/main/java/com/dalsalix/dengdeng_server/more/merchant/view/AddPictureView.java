/*
 * Composite layout pairing an image with an add-picture area; taps on the area reach
 * onViewClicked, which calls the PictureAddListener given to setAddPictureListener.
 */
package com.dalsalix.dengdeng_server.more.merchant.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalix.dengdeng_server.R;

/**
 * Description: 封装自定义组合view
 */

public class AddPictureView extends LinearLayout {

    @BindView(R.id.imageView)
    ImageView mImageView;
    @BindView(R.id.picture_add)
    RelativeLayout mPictureAdd;
    private  PictureAddListener listener;

    public interface PictureAddListener {
        void onAddPicture();    //添加图片回调接口
    }

    public void setAddPictureListener(PictureAddListener listener){
        this.listener = listener;
    }

    @OnClick(R.id.picture_add)
    public void onViewClicked() {
        // Requires setAddPictureListener to have been called first, as listener is used here
        // without a null check.
        listener.onAddPicture();
    }

    protected AddPictureView() {
        super(null);
    }
}
