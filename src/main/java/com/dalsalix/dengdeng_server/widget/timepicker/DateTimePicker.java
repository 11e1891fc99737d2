package com.dalsalix.dengdeng_server.widget.timepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A dialog of DatePickerView wheels for year, month and day, and with setShowTime hour and minute
 * (and with setShowSeconds seconds). The years run from the start's to the end's; on confirm the
 * picked time, kept within start and end, goes to the handler in the format given.
 */
public class DateTimePicker {
    private static final int[] DATE_FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
    private static final int[] TIME_FIELDS = {Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private final Context context;
    private final ResultHandler handler;
    private final String startTime;
    private final String endTime;
    private boolean showTime;
    private boolean showSeconds;
    private boolean loop;
    private String format = "yyyy-MM-dd HH:mm";

    private SimpleDateFormat dateFormat;
    private Calendar start;
    private Calendar end;
    private Calendar picked;
    private DatePickerView dayView;

    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * @param startTime the earliest time that can be picked, in the picker's format
     * @param endTime   the latest time that can be picked, in the picker's format
     */
    public DateTimePicker(Context context, ResultHandler handler, String startTime, String endTime) {
        this.context = context;
        this.handler = handler;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public void setShowSeconds(boolean showSeconds) {
        this.showSeconds = showSeconds;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Opens the dialog at the given time, moved within start and end.
     */
    public void show(String time) {
        dateFormat = new SimpleDateFormat(format);
        start = parse(startTime);
        end = parse(endTime);
        picked = parse(time);
        picked.setTimeInMillis(Math.max(start.getTimeInMillis(), Math.min(end.getTimeInMillis(), picked.getTimeInMillis())));

        LinearLayout row = new LinearLayout(context);
        int height = (int) (180 * context.getResources().getDisplayMetrics().density);
        List<Integer> fields = new ArrayList<>();
        for (int field : DATE_FIELDS) fields.add(field);
        if (showTime) {
            for (int field : TIME_FIELDS) fields.add(field);
            if (showSeconds) fields.add(Calendar.SECOND);
        }
        for (int field : fields) {
            DatePickerView wheel = new DatePickerView(context);
            wheel.setIsLoop(loop);
            wheel.setCanScroll(true);
            fillWheel(wheel, field);
            if (field == Calendar.DAY_OF_MONTH) dayView = wheel;
            final int wheelField = field;
            wheel.setOnSelectListener(text -> onPicked(wheelField, Integer.parseInt(text)));
            row.addView(wheel, new LinearLayout.LayoutParams(0, height, 1));
        }

        new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        long millis = Math.max(start.getTimeInMillis(), Math.min(end.getTimeInMillis(), picked.getTimeInMillis()));
                        handler.handle(dateFormat.format(millis));
                    }
                })
                .show();
    }

    /**
     * An unreadable time counts as now.
     */
    private Calendar parse(String time) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(dateFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * Gives the wheel the values of its field, shown as in dates ("07"; months from 1), and
     * selects the picked one.
     */
    private void fillWheel(DatePickerView wheel, int field) {
        int first = field == Calendar.YEAR ? start.get(Calendar.YEAR) : picked.getActualMinimum(field);
        int last = field == Calendar.YEAR ? end.get(Calendar.YEAR) : picked.getActualMaximum(field);
        int shift = field == Calendar.MONTH ? 1 : 0;
        List<String> values = new ArrayList<>();
        for (int value = first; value <= last; value++) {
            values.add(String.format("%02d", value + shift));
        }
        wheel.setData(values);
        wheel.setSelected(String.format("%02d", picked.get(field) + shift));
    }

    /**
     * Sets the field turned to. A change of year or month keeps the day within the new month and
     * gives the day wheel that month's days.
     */
    private void onPicked(int field, int value) {
        if (field == Calendar.MONTH) value -= 1;
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = picked.get(Calendar.DAY_OF_MONTH);
            picked.set(Calendar.DAY_OF_MONTH, 1);
            picked.set(field, value);
            picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
            fillWheel(dayView, Calendar.DAY_OF_MONTH);
        } else {
            picked.set(field, value);
        }
    }
}
