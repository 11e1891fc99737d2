package com.dalsalix.dengdeng_server.widget.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of numbers. setSelected takes an index into the data; the listener gets the number
 * turned to.
 */
public class NumPickerView extends NumberPicker {
    private final List<Integer> data = new ArrayList<>();
    private boolean showZero;
    private OnSelectListener listener;

    public NumPickerView(Context context) {
        this(context, null);
    }

    public NumPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (listener != null) listener.onSelect(data.get(newVal));
            }
        });
    }

    public void setData(List<Integer> data) {
        this.data.clear();
        this.data.addAll(data);
        showData();
    }

    /**
     * With true, numbers under 10 show with a leading zero ("07").
     */
    public void setShowZero(boolean showZero) {
        this.showZero = showZero;
        showData();
    }

    private void showData() {
        if (data.isEmpty()) return;
        String[] labels = new String[data.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = showZero ? String.format("%02d", data.get(i)) : String.valueOf(data.get(i));
        }
        // The old labels must go before the range changes, or the picker checks them against it.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
    }

    public void setSelected(int index) {
        setValue(index);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelect(int value);
    }
}
