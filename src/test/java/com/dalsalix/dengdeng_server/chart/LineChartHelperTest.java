package com.dalsalix.dengdeng_server.chart;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LineChartHelperTest {

    @Test
    public void countsBecomePointsThatATapPicks() {
        MainLineChart chart = new MainLineChart(RuntimeEnvironment.getApplication());
        chart.layout(0, 0, 1000, 400);
        final List<Entry> picked = new ArrayList<>();
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                picked.add(e);
            }

            @Override
            public void onNothingSelected() {
            }
        });
        new LineChartHelper(chart).setChartData(Arrays.asList(9f, 10f, 11f), Arrays.asList(4f, 0f, 7f),
                Arrays.asList("9:00", "10:00", "11:00"), "name", Color.BLUE);

        tap(chart, 0);
        tap(chart, 1000);

        assertEquals(2, picked.size());
        assertEquals(9f, picked.get(0).getX(), 0);
        assertEquals(4f, picked.get(0).getY(), 0);
        assertEquals(11f, picked.get(1).getX(), 0);
        assertEquals(7f, picked.get(1).getY(), 0);
    }

    private static void tap(MainLineChart chart, float x) {
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 200, 0));
    }
}
