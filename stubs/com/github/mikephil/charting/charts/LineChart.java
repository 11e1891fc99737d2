/*
 * A plain view that keeps copies of the given entries and labels and draws them as one line scaled
 * from 0 up to the highest value, with dots and every step-th label; lifting a finger selects the
 * point nearest in x and reports it to the listener. Unlike MPAndroidChart, whose LineChart takes
 * a LineData and supports dragging and pinch zoom, this stub takes plain lists and a colour and
 * handles only taps.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChart (not served on Maven Central): a plain view that keeps
 * the entries it is given and draws them as a line in one colour, from 0 up to the highest value,
 * with a label under each point where there is room. A tap picks the nearest point and reports it
 * to the value-selected listener.
 */
public class LineChart extends View {
    private final List<Entry> entries = new ArrayList<>();
    private final List<String> xLabels = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnChartValueSelectedListener listener;
    private int selected = -1;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(4);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(28);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Replaces what the chart shows: the points in order, the label of each point, and the colour.
     */
    public void setData(List<Entry> entries, List<String> xLabels, int color) {
        this.entries.clear();
        this.entries.addAll(entries);
        this.xLabels.clear();
        this.xLabels.addAll(xLabels);
        linePaint.setColor(color);
        selected = -1;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Removes all points.
     */
    public void clear() {
        entries.clear();
        xLabels.clear();
        selected = -1;
        invalidate();
    }

    private float left() {
        return getPaddingLeft() + textPaint.getTextSize() * 2;
    }

    private float right() {
        return getWidth() - getPaddingRight() - textPaint.getTextSize();
    }

    private float top() {
        return getPaddingTop() + textPaint.getTextSize();
    }

    private float bottom() {
        return getHeight() - getPaddingBottom() - textPaint.getTextSize() * 1.5f;
    }

    private float minX() {
        float min = Float.MAX_VALUE;
        for (Entry e : entries) min = Math.min(min, e.getX());
        return min;
    }

    private float maxX() {
        float max = -Float.MAX_VALUE;
        for (Entry e : entries) max = Math.max(max, e.getX());
        return max;
    }

    private float maxY() {
        float max = 0;
        for (Entry e : entries) max = Math.max(max, e.getY());
        return max;
    }

    private float pixelX(Entry e) {
        float span = maxX() - minX();
        return span == 0 ? (left() + right()) / 2 : left() + (e.getX() - minX()) / span * (right() - left());
    }

    private float pixelY(Entry e) {
        float max = maxY();
        return max == 0 ? bottom() : bottom() - e.getY() / max * (bottom() - top());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(left(), bottom(), right(), bottom(), textPaint);
        if (entries.isEmpty()) return;
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(String.valueOf((int) maxY()), left() - 8, top() + textPaint.getTextSize() / 3, textPaint);
        canvas.drawText("0", left() - 8, bottom(), textPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);

        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float x = pixelX(entries.get(i));
            float y = pixelY(entries.get(i));
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, linePaint);

        // Every step-th label, so that neighbouring labels do not overlap.
        float labelWidth = textPaint.measureText("00-00-00");
        int step = Math.max(1, (int) Math.ceil(entries.size() * labelWidth / Math.max(1, right() - left())));
        linePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float x = pixelX(entries.get(i));
            canvas.drawCircle(x, pixelY(entries.get(i)), i == selected ? 10 : 5, linePaint);
            if (i % step == 0 && i < xLabels.size()) {
                canvas.drawText(xLabels.get(i), x, bottom() + textPaint.getTextSize() * 1.2f, textPaint);
            }
        }
        if (selected >= 0) {
            Entry e = entries.get(selected);
            canvas.drawText(String.valueOf((int) e.getY()), pixelX(e), pixelY(e) - 16, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            selectNearest(event.getX());
            performClick();
        }
        return true;
    }

    private void selectNearest(float x) {
        selected = -1;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < entries.size(); i++) {
            float distance = Math.abs(pixelX(entries.get(i)) - x);
            if (distance < best) {
                best = distance;
                selected = i;
            }
        }
        invalidate();
        if (listener == null) return;
        if (selected < 0) {
            listener.onNothingSelected();
        } else {
            Entry e = entries.get(selected);
            listener.onValueSelected(e, new Highlight(e.getX(), e.getY()));
        }
    }
}
