/*
 * A password field whose right-hand icon toggles whether the text is shown. A tap on the icon
 * flips the selected state, and every touch release then sets the input type to visible or hidden
 * password from that state. It starts unselected and hidden, and it takes its icon sizes from the
 * same styleable attributes as ClearAbleEditext.
 */
package com.dalsalix.dengdeng_login.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalsalix.dengdeng_login.R;
import com.dalbedor.baselibrary.base.widget.BaseEditext;
import com.dalbedor.baselibrary.util.AppUtils2;

/**
 * 密码输入框
 */

public class VisiableEditext extends BaseEditext {

    /** 清除图标*/
    private Drawable clearIcon;
    /** 左侧图标*/
    private Drawable leftIcon;

    /** 清除图标的大小*/
    private float clearIconSize = AppUtils2.dp2px(20);
    /** 左侧图标的大小*/
    private float leftIconSize = AppUtils2.dp2px(30);
    /**
     * Stored and also passed to the base class, so focus events still reach it.
     */
    View.OnFocusChangeListener focusListener;

    public VisiableEditext(Context context) {
        super(context);
        initAttributes(null, context);
    }

    public VisiableEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, context);
    }

    public VisiableEditext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, context);
    }

    private void initAttributes(AttributeSet attrs, Context context) {
        // Without attributes this code installs no icon, so the right slot may stay empty and the
        // toggle check is skipped.
        if (attrs != null) {

            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ClearAbleEditext, 0, 0);

            try {
                clearIconSize = ta.getDimension(R.styleable.ClearAbleEditext_cls_width, clearIconSize);
                leftIconSize = ta.getDimension(R.styleable.ClearAbleEditext_image_width, leftIconSize);
            } finally {
                ta.recycle();
            }

            //initialise clear bitmap.
            clearIcon = getCompoundDrawables()[2];
            if (clearIcon == null) {
                clearIcon = getResources().getDrawable(R.mipmap.cls);
            }
            clearIcon.setBounds(0, 0, (int) clearIconSize, (int) clearIconSize);
            // Unlike ClearAbleEditext, the icon is placed in the right slot at once and never
            // hidden.
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], clearIcon, getCompoundDrawables()[3]);

            //init left bitmap
            leftIcon = getCompoundDrawables()[0];
            if (leftIcon == null) {
                leftIcon = getResources().getDrawable(R.drawable.selector_bg_email_pic);

            }
            leftIcon.setBounds(0, 0, (int) leftIconSize, (int) leftIconSize);
        }


        // Selected means visible, so starting unselected keeps the text masked.
        setSelected(false);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        this.focusListener = listener;
        super.setOnFocusChangeListener(listener);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {

            //判断叉图标是否显示
            if (getCompoundDrawables()[2] != null) {

                // Same hit test as ClearAbleEditext: x must fall strictly between width minus
                // total right padding and width minus right padding, the band the right drawable
                // occupies.
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight()))
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (isInnerWidth) {
                    setSelected(!isSelected());
                }
            }
            // Runs on every release, not only on icon taps, so the input type always matches the
            // selected state after a touch.
            if (isSelected()) {
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
        // The base class still handles the event, so focus and cursor behave normally.
        return super.onTouchEvent(event);
    }
}
