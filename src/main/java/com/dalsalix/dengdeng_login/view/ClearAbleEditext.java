/*
 * An EditText that shows a clear icon in its right compound-drawable slot only while it has focus
 * and holds text, and that empties the text when a tap lands on that icon. It registers itself as
 * its own focus listener and text watcher, so focus changes and edits toggle the icon. An outside
 * focus listener is kept and called afterwards. Icon sizes come from the ClearAbleEditext
 * styleable attributes, falling back to 20dp and 30dp.
 */
package com.dalsalix.dengdeng_login.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalsalix.dengdeng_login.R;
import com.dalbedor.baselibrary.base.widget.BaseEditext;
import com.dalbedor.baselibrary.util.AppUtils2;

/**
 * 右侧有清除点击事件的EditText
 * 尺寸使用dp来定义
 */

public class ClearAbleEditext extends BaseEditext implements TextWatcher, View.OnFocusChangeListener {

    /** 清除图标*/
    private Drawable clearIcon;
    /** 左侧图标*/
    private Drawable leftIcon;

    /** 清除图标的大小*/
    private float clearIconSize = AppUtils2.dp2px(20);
    /** 左侧图标的大小*/
    private float leftIconSize = AppUtils2.dp2px(30);
    /**
     * Called after a tap on the icon clears the text; may be null.
     */
    ClearListener clearListener;
    /**
     * Outside listener set through the overridden setOnFocusChangeListener and forwarded to from
     * onFocusChange.
     */
    View.OnFocusChangeListener focusListener;
    /**
     * Mirrors the last focus state so onTextChanged shows the icon only while focused.
     */
    private boolean focused;

    public ClearAbleEditext(Context context) {
        super(context);
        initAttributes(null, context);
    }

    public ClearAbleEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, context);
    }

    public ClearAbleEditext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, context);
    }

    /**
     * Icons are set up only when attributes are given; the one-argument constructor skips this
     * block. getDimension returns pixels, and the dp defaults apply when an attribute is absent.
     */
    private void initAttributes(AttributeSet attrs, Context context) {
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
            // Index 2 is the right drawable; an icon set in the layout takes precedence over the
            // cls mipmap.
            if (clearIcon == null) {
                clearIcon = getResources().getDrawable(R.mipmap.cls);
            }
            clearIcon.setBounds(0, 0, (int) clearIconSize, (int) clearIconSize);

            //init left bitmap
            leftIcon = getCompoundDrawables()[0];
            if (leftIcon == null) {
                leftIcon = getResources().getDrawable(R.drawable.selector_bg_email_pic);

            }
            leftIcon.setBounds(0, 0, (int) leftIconSize, (int) leftIconSize);
        }


        setClearIconVisible(false);
        // Calls the super method directly because the override below only stores the listener.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        this.focusListener = listener;
    }

    /**
     * 控制叉图标的显示
     */
    private void setClearIconVisible(boolean visible) {
        // Hiding removes the drawable from the right slot, and onTouchEvent checks that slot to
        // decide whether the icon is showing.
        Drawable rightDrawable = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                rightDrawable,
                getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
            setSelected(true);
        } else {
            setClearIconVisible(false);
            setSelected(false);
        }
        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //判断叉图标是否显示
            if (getCompoundDrawables()[2] != null) {

                // The icon zone lies between the end of the text area and the right padding. With
                // width 300, padding 10 and total right padding 70, a tap clears only when x is
                // strictly between 230 and 290.
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight()))
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (isInnerWidth) {
                    // Emptying the text fires onTextChanged, which hides the icon while the field
                    // is focused.
                    setText("");//清空文本
                    if (clearListener != null) {
                        clearListener.onClear();
                    }
                }
            }
        }
        // The event still goes to the base class, so cursor placement and focus work as usual.
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    public void setListener(ClearListener listener) {
        this.clearListener = listener;
    }

    public interface ClearListener{
        void onClear();
    }
}
