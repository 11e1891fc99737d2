package com.inthecheesefactory.thecheeselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the AdjustableImageView of "thecheeselibrary" (not served on Maven Central): an
 * ImageView that sizes itself to its picture's aspect ratio (adjustViewBounds).
 */
public class AdjustableImageView extends ImageView {

    public AdjustableImageView(Context context) {
        this(context, null);
    }

    public AdjustableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
    }
}
