/*
 * Vertical wheel picker that draws a list of strings around the view's centre. The selected item
 * is drawn large and dark at the middle, and its neighbours shrink and fade with distance down to
 * a floor size and alpha. Dragging changes moveOffset, and each time the offset passes half an
 * item step the selection moves one item: by changing selectedIndex, or in loop mode by rotating
 * the list itself. On release a Timer task posts to a main-thread Handler every 10 ms, which eases
 * moveOffset back to zero and then gives the listener the selected string. setData must come
 * before drawing, and touches reach the view only after setCanScroll(true).
 */
package com.dalsalix.dengdeng_server.widget.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DatePickerView extends View {
    /**
     * While dragging in loop mode, the caller's list is rotated in place and selectedIndex stays
     * put; otherwise the list is left as it is and selectedIndex moves.
     */
    private boolean isLoop;
    private OnSelectListener listener;
    private Timer timer;
    private ScrollTask scrollTask;
    private Handler handler;
    private Paint centerPaint;
    private Paint otherPaint;
    private List<String> data;
    private int selectedIndex;
    private int viewHeight;
    private int viewWidth;

    private float minTextSize;
    private float maxAlpha;
    private float minAlpha;

    private float lastTouchY;
    /**
     * Vertical pixel shift of every item from its rest position, where positive moves items down;
     * it is set to zero before each selection is reported.
     */
    private float moveOffset;
    private boolean measured;// 是否测量完毕
    private float baseTextSize; //  一个字体的基本大小
    private boolean canScroll; // touch 后判定是否可触发scroll

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        timer = new Timer(true);
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
        otherPaint = new Paint(centerPaint);
        otherPaint.setColor(Color.rgb(0x99, 0x99, 0x99));
        maxAlpha = 255;
        minAlpha = 120;
        // After release, each tick moves the wheel a tenth of the way back (at least 2 px) until
        // the selected item sits at the centre, then reports it.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (Math.abs(moveOffset) < 2) {
                    moveOffset = 0;
                    if (scrollTask != null) {
                        scrollTask.cancel();
                        scrollTask = null;
                        // The report happens only while a scroll task exists, so each settle
                        // reports once even if ticks already queued arrive after the cancel.
                        performSelect();
                    }
                } else {
                    moveOffset -= Math.signum(moveOffset) * Math.max(2, Math.abs(moveOffset) / 10);
                }
                invalidate();
            }
        };
    }

    private void performSelect() {
        // Needs data to be set and non-empty.
        if (listener != null) listener.onSelect(data.get(selectedIndex));
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> data) {
        this.data = data;
//初始选中下标
        selectedIndex = data.size() / 4;
        invalidate();
    }

    public void setSelected(int selected) {
        selectedIndex = selected;
        // 循环模式
        if (isLoop) {
            // Loop mode rotates the list so the chosen item lands at size/2. With 60 items and
            // selected 10, distance is 20: twenty tail-to-front rotations move that item to 30,
            // and selectedIndex follows it to 30.
            int distance = data.size() / 2 - selectedIndex;
            if (distance < 0) {
                for (int i = 0; i < -distance; i++) {
                    shiftDataForward();
                    selectedIndex--;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    shiftDataBackward();
                    selectedIndex++;
                }
            }
        }

        invalidate();
    }

    public void setSelected(String selected) {
        // Picks the first equal item; if none matches, the selection is left unchanged.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).equals(selected)) {
                setSelected(i);
                break;
            }
        }
    }

    // 循环滚动时数据的变化
    private void shiftDataForward() {
        // Moves the first item to the end; with isLoop false it does nothing, so the touch code
        // can call it in both modes.
        if (isLoop) {
            String head = data.get(0);
            data.remove(0);
            data.add(head);
        }
    }

    private void shiftDataBackward() {
        if (isLoop) {
            String tail = data.get(data.size() - 1);
            data.remove(data.size() - 1);
            data.add(0, tail);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // 按照View的高度计算字体大小
        baseTextSize = viewHeight / 7.0f;
        minTextSize = baseTextSize / 2.2f;
        measured = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measured) {
            drawItems(canvas);
        }
    }

    private void drawItems(Canvas canvas) {
        // Fading is measured against a quarter of the height: scale is 1 at the centre and 0 once
        // an item is that far away.
        float selectedY = viewHeight / 4.0f;
        float scale = getScale(selectedY, moveOffset);
        float size = (baseTextSize - minTextSize) * scale + minTextSize;
        centerPaint.setTextSize(size);
        centerPaint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
        float x = (float) (viewWidth / 2.0d);
        float y = (float) (viewHeight / 2.0d + moveOffset);
        Paint.FontMetricsInt fmi = centerPaint.getFontMetricsInt();
        // Subtracting the mean of the font's top and bottom centres the glyphs on y instead of
        // sitting them on it.
        float baseline = (float) (y - (fmi.bottom / 2.0d + fmi.top / 2.0d));
        canvas.drawText(data.get(selectedIndex), x, baseline, centerPaint);

        // 上方数据
        for (int i = 1; selectedIndex - i >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        // 下方数据
        for (int i = 1; selectedIndex + i < data.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    /**
     * @param index 当前需要画的item距离中间item的偏移量
     */
    private void drawItem(Canvas canvas, int index, int type) {
        // In the 700 px example, item 1 sits 127.3 px out: its ratio to 175 is 0.727, so scale is
        // 0.471, text about 71.2 px and alpha 183. Item 2 at 254.5 px is past 175, so its scale is
        // 0, giving 45.45 px and alpha 120.
        float size = minTextSize * (1+1.8f) * index;
        float offset = size + moveOffset * type;
        float scale = getScale(viewHeight / 4.0f, offset);
        float textSize = (baseTextSize - minTextSize) * scale + minTextSize;
        otherPaint.setTextSize(textSize);
        otherPaint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
        // Since type is ±1, y works out to centre + type * index * step + moveOffset, so every
        // item moves together with the drag.
        float y = (float) (viewHeight / 2.0d + type * offset);
        Paint.FontMetricsInt fmi = otherPaint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0d + fmi.top / 2.0d));
        int itemIndex = selectedIndex + type * index;
        String item = data.get(itemIndex);
        float x = (float) (viewWidth / 2.0d);
        canvas.drawText(item, x, baseline, otherPaint);
    }

    /**
     * 根据当前的Y的偏移量，计算出相应的大小缩放的百分比
     */
    private float getScale(float offsetDividend,float offsetDivisor) {
        // The ratio is squared, so its sign drops out and items above and below shrink alike.
        float scale = (float) (1 - Math.pow(offsetDivisor / offsetDividend, 2));
        return scale < 0 ? 0 : scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                moveOffset += event.getY() - lastTouchY;
                // Past half a step downward, the previous item becomes selected and the offset
                // drops by a full step, so the text does not jump: an offset of 70 in the 700 px
                // example becomes about -57.3.
                if (moveOffset > minTextSize * (1+1.8f) / 2) {
                    // At the first item in non-loop mode the drag is still tracked but no shift
                    // happens, so the offset keeps growing until the release eases it back.
                    if (!isLoop && selectedIndex == 0) {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    if (!isLoop) {
                        selectedIndex--;
                    }
                    shiftDataBackward();
                    moveOffset -= minTextSize * (1+1.8f);
                } else if (moveOffset < -minTextSize * (1+1.8f) / 2) {
                    // At the last index, upward drags are likewise absorbed without a shift.
                    if (selectedIndex == data.size() - 1) {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    if (!isLoop) {
                        selectedIndex++;
                    }
                    shiftDataForward();
                    moveOffset += minTextSize * (1+1.8f);
                }
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                settle();
                break;
        }
        return true;
    }

    private void onTouchDown(MotionEvent event){
        //取消正在执行的任务
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }
    // 松手后每10ms向handler发送一次消息
    private void settle() {
        // A release with practically no offset selects at once, without starting the timer.
        if (Math.abs(moveOffset) < 0.0001) {
            moveOffset = 0;
            performSelect();
            return;
        }
        // 取消正在执行的任务
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new ScrollTask(handler);
        // Timer(true) runs tasks on a daemon thread, while moveOffset and invalidate are only
        // touched on the main thread through the handler.
        timer.schedule(scrollTask, 0, 10);

    }
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // canScroll starts false, so by default events are refused here and onTouchEvent never
        // runs.
        return canScroll && super.dispatchTouchEvent(ev);
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }
    public interface OnSelectListener {
        void onSelect(String text);
    }
    /**
     * Runs on the timer thread and only posts an empty message to the main-thread handler.
     */
    class ScrollTask extends TimerTask {
        Handler handler;
        public ScrollTask(Handler handler) {
            this.handler = handler;
        }
        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }
}
