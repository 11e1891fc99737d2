/*
 * Draws a vertical letter index with each letter in an equal-height row. A touch's y position is
 * mapped to a row index. A newly touched letter is sent to the listener, shown in the optional
 * TextView and highlighted. Lifting the finger clears the highlight and hides the TextView. The
 * letters array is static, so every instance shares it.
 */
package com.dalsalix.dengdeng_server.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalsalix.dengdeng_server.R;
import com.dalbedor.baselibrary.util.AppUtils2;

/**
 * 右侧索引代码
 *
 */
public class SideBar extends View {

    /**
     * Set through setOnTouchingLetterChangedListener; while null, letter changes are only shown,
     * not reported.
     */
    private OnLetterChangedListener listener;
    /**
     * Optional overlay that displays the current letter during a drag.
     */
    private TextView textView;
    /**
     * The array is static, so setLetters changes the letters of every SideBar instance.
     */
    private static String[] letters = { "※", "A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z","#"};
    private Paint paint = new Paint();
    /**
     * -1 means no letter is highlighted; any other value is an index into letters.
     */
    private int selectedIndex = -1;

    public String[] getLetters() {
        return letters;
    }

    public void setLetters(String[] letters) {
        SideBar.letters = letters;
        invalidate();
    }

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int height = getHeight();
        int width = getWidth();
        // Integer division gives each letter an equal band; for example a height of 560 with 28
        // letters gives 20px per row, and any remainder is left blank at the bottom.
        final int singleHeight = height / letters.length;

        for (int i = 0; i < letters.length; i++) {
            paint.setColor(AppUtils2.getColor(R.color.color_text_main));
            // The asset font is loaded again for every letter on every draw.
            Typeface typeFont = Typeface.createFromAsset (AppUtils2.getContext().getAssets(), "fonts/PingFangMedium.ttf");
            if (typeFont!=null){
                paint.setTypeface(typeFont);
            }else {
                paint.setTypeface(Typeface.DEFAULT);
            }
            paint.setAntiAlias(true);
            paint.setTextSize(AppUtils2.dp2px(14));
            if (i == selectedIndex) {
                paint.setColor(AppUtils2.getColor(R.color.color_text_blue));
                paint.setFakeBoldText(true);
            }
            // The letter is centred horizontally, and its baseline sits at the bottom of its row;
            // with 20px rows, row 0 draws at y=20 and row 1 at y=40.
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            float yPos = (singleHeight * i) + singleHeight;

            canvas.drawText(letters[i], xPos, yPos, paint);
            // Reset clears the colour, typeface and fake bold, so the highlight style does not
            // carry over to the next letter.
            paint.reset();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
        // EXACTLY and UNSPECIFIED both add horizontal padding to the size from the spec.
        case MeasureSpec.EXACTLY:
            size += getPaddingLeft() + getPaddingRight();
            break;
        case MeasureSpec.UNSPECIFIED:
            size += getPaddingLeft() + getPaddingRight();
            break;
        case MeasureSpec.AT_MOST:
            // Under AT_MOST the width is a fixed dp2px(24), ignoring the parent's limit.
            size = AppUtils2.dp2px(24);
            break;
        }
        return size < 0 ? 0 : size;
    }

    /**
     * Height ignores the spec mode: it is the spec size plus vertical padding, clamped at 0.
     */
    private int measureHeight(int measureSpec) {
        int size = MeasureSpec.getSize(measureSpec);
        size += getPaddingTop() + getPaddingBottom();
        return size < 0 ? 0 : size;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        int oldSelectedIndex = selectedIndex;
        final OnLetterChangedListener listener = this.listener;
        // The index is computed before the action is checked; for example y=100 on a 560px view
        // with 28 letters gives 5, which is "E". Touches above or below the view give indexes that
        // are filtered out later.
        final int selectedIndex = (int) (y / getHeight() * letters.length);
        switch (action) {
        // Only ACTION_UP clears the selection; ACTION_CANCEL goes through the default branch.
        case MotionEvent.ACTION_UP:
            this.selectedIndex = -1;
            invalidate();
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
            break;
        default:
            // The listener fires only when the row changes, so moving within one row does not
            // report it again.
            if (oldSelectedIndex != selectedIndex) {
                if (selectedIndex >= 0 && selectedIndex < letters.length) {
                    if (listener != null) {
                        listener.onLetterChanged(letters[selectedIndex]);
                    }
                    if (textView != null) {
                        textView.setText(letters[selectedIndex]);
                        textView.setVisibility(View.VISIBLE);
                    }

                    this.selectedIndex = selectedIndex;
                    invalidate();
                }
            }
            break;
        }
        // Returning true consumes every event, so the view keeps getting MOVE and UP events for
        // the whole gesture.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

}
