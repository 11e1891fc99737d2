package com.dalbedor.baselibrary.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.dalbedor.baselibrary.photopicker.ImageConfig;
import com.dalbedor.baselibrary.photopicker.PhotoPickerActivity;
import com.dalbedor.baselibrary.photopicker.SelectMode;

import java.util.ArrayList;

/**
 * Starts the photo picker. The chosen paths come back under PhotoPickerActivity.EXTRA_RESULT
 * ("select_result").
 */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context context) {
        super(context, PhotoPickerActivity.class);
    }

    public void setSelectModel(SelectMode mode) {
        putExtra(PhotoPickerActivity.EXTRA_SELECT_MODE, mode == SelectMode.MULTI);
    }

    public void setShowCamera(boolean showCamera) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera);
    }

    /** Starts the camera at once instead of showing the pictures. */
    public void setOpenCamera(boolean openCamera) {
        putExtra(PhotoPickerActivity.EXTRA_OPEN_CAMERA, openCamera);
    }

    public void setMaxTotal(int total) {
        putExtra(PhotoPickerActivity.EXTRA_MAX_TOTAL, total);
    }

    /** Paths that start out chosen; "done" returns them together with the new ones. */
    public void setSelectedPaths(ArrayList<String> paths) {
        putStringArrayListExtra(PhotoPickerActivity.EXTRA_SELECTED_PATHS, paths);
    }

    public void setColumnCount(int count) {
        putExtra(PhotoPickerActivity.EXTRA_COLUMN_COUNT, count);
    }

    /** 0 no crop, 1 crop to a rectangle, 2 crop to a circle. */
    public void setCropMode(int mode) {
        putExtra(PhotoPickerActivity.EXTRA_CROP_MODE, mode);
    }

    /** A positive aspect (x and y) asks for a rectangle crop of that shape. */
    public void setAspectX(int x) {
        putExtra(PhotoPickerActivity.EXTRA_ASPECT_X, x);
    }

    public void setAspectY(int y) {
        putExtra(PhotoPickerActivity.EXTRA_ASPECT_Y, y);
    }

    /** A positive output size (x and y, in pixels) asks for a crop written at that size. */
    public void setOutputX(int x) {
        putExtra(PhotoPickerActivity.EXTRA_OUTPUT_X, x);
    }

    public void setOutputY(int y) {
        putExtra(PhotoPickerActivity.EXTRA_OUTPUT_Y, y);
    }

    public void setImageConfig(ImageConfig config) {
        putExtra(PhotoPickerActivity.EXTRA_IMAGE_CONFIG, config);
    }
}
