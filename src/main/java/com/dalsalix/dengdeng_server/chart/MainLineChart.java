package com.dalsalix.dengdeng_server.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

/**
 * The call statistics chart of activity_callsum; LineChartHelper fills it.
 */
public class MainLineChart extends LineChart {

    public MainLineChart(Context context) {
        super(context);
    }

    public MainLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
