/*
 * Holds an hour and a minute and formats them as zero-padded HH:mm text.
 */
package com.dalsalix.dengdeng_server.widget.timepicker;

import android.widget.LinearLayout;

public class MiniutePicker extends LinearLayout
{
    private int hour;
    private int minute;

    public int getMinute()
    {
        return minute;
    }

    public int getHour()
    {
            return hour;
    }

    /**
     * Each part is padded to two digits, e.g. hour 9 and minute 5 give 09:05.
     */
    public String getHmString()
    {
        return String.format("%02d", getHour()) + ":"
                + String.format("%02d", getMinute());
    }

    protected MiniutePicker()
    {
        super(null);
    }

}
