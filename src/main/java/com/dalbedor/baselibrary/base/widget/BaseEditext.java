package com.dalbedor.baselibrary.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's EditText, which its layouts name and its screens bind.
 */
public class BaseEditext extends EditText {

    public BaseEditext(Context context) {
        super(context);
    }

    public BaseEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseEditext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
