package com.dalsalix.dengdeng_server.chart;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the call counts on a MainLineChart as one line.
 */
public class LineChartHelper {
    private final MainLineChart chart;

    public LineChartHelper(MainLineChart chart) {
        this.chart = chart;
    }

    /**
     * Point i is (xVals[i], yVals[i]) and is labelled xLabels[i]; points past the shorter of the
     * two value lists are left out.
     *
     * @param label names the line; the chart draws no legend, so it becomes the chart's content
     *              description
     * @param color the line's colour
     */
    public void setChartData(List<Float> xVals, List<Float> yVals, List<String> xLabels, String label, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < xVals.size() && i < yVals.size(); i++) {
            entries.add(new Entry(xVals.get(i), yVals.get(i)));
        }
        chart.setContentDescription(label);
        chart.setData(entries, xLabels, color);
    }
}
