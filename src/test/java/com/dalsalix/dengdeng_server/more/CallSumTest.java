/*
 * Tests the call statistics screen. `callThenOpenStatistics` makes calls on Home, waiting for the
 * stub server's `calls` array to grow by one after each tap, and then opens statistics through
 * More. The tests compare the shown count (`tv_call_times`) and the chart's points with those
 * calls. The points are read by reflection from the `entries` field of the `lc_calllsum` view.
 * `callsBetween` counts the stub's calls for a chosen range.
 */
package com.dalsalix.dengdeng_server.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;

/** Call statistics: the calls made on Home counted by the stand-in, per hour and per day. */
public class CallSumTest extends MoreTestBase {

    /** Calls the next number on Home the given times, then opens the statistics from More. */
    private void callThenOpenStatistics(int calls) {
        // `openMore` does the login; going back from More lands on Home with the store loaded.
        openMore();
        host.back();
        int before = server.getState().getJSONArray("calls").size();
        for (int i = 0; i < calls; i++) {
            host.tap("call");
            // `made` is a new final local on each pass, so the wait's lambda can capture it. With
            // `before` = 0 and two calls, the waits are for sizes 1 and then 2.
            int made = before + i + 1;
            assertTrue(host.waitUntil(() -> server.getState().getJSONArray("calls").size() == made));
            host.waitUntil(() -> shown("btn_registed_ensure"));
            host.tap("btn_registed_ensure");
        }
        host.tap("more");
        host.tap("mim_call_sum");
    }

    /** How many of the stand-in's calls fall in [start, end) ("yyyy-MM-dd HH:mm"). */
    private int callsBetween(String start, String end) {
        int count = 0;
        JSONArray calls = server.getState().getJSONArray("calls");
        for (int i = 0; i < calls.size(); i++) {
            String time = calls.getJSONObject(i).getString("ctime");
            // Times are compared as strings, which orders them only because both sides share the
            // same leading format. A time with seconds sorts after its bare minute, so the start
            // minute counts and the end minute does not.
            if (time.compareTo(start) >= 0 && time.compareTo(end) < 0) count++;
        }
        return count;
    }

    @Test
    public void callsOnHomeShowInTodaysCountAndChart() {
        callThenOpenStatistics(2);
        assertTrue(host.waitUntil(() -> "2".equals(text("tv_call_times"))));
        List<Entry> points = ReflectionHelpers.getField(host.find("lc_calllsum"), "entries");
        // Today's chart has one point per hour, so both calls sit at the index of the current
        // hour.
        assertEquals(24, points.size());
        assertEquals(2f, points.get(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)).getY(), 0f);

        host.tap("tv_thimonth");
        // The month range starts on day 01 at 00:00 and still holds today's two calls.
        assertTrue(host.waitUntil(() -> text("tv_time").endsWith("-01 00:00")));
        assertEquals("2", text("tv_call_times"));
    }

    @Test
    public void aCustomRangeFromThePopupIsQueried() {
        callThenOpenStatistics(1);
        assertTrue(host.waitUntil(() -> "1".equals(text("tv_call_times"))));
        host.tap("bar_textright");
        host.tap("tv_starttime");
        // A drag of +40 turns a wheel one step back and -40 one step on; `#3` is the fourth wheel.
        host.drag("DatePickerView", 40); // the year wheel turned one back
        host.tap("button1");
        host.tap("tv_endttime");
        host.drag("DatePickerView#3", -40); // the hour wheel turned one on
        host.tap("button1");
        String start = text("tv_starttime");
        String end = text("tv_endttime");
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1), start.substring(0, 4));

        host.tap("tv_dialogensure_confirm");
        assertEquals(start + "~" + end, text("tv_time"));
        List<Entry> points = ReflectionHelpers.getField(host.find("lc_calllsum"), "entries");
        // A range about a year long gives a point per day, so more than 360 points.
        assertTrue(host.waitUntil(() -> points.size() > 360)); // a point a day
        assertEquals(String.valueOf(callsBetween(start, end)), text("tv_call_times"));

        host.tap("iv_befo"); // today's range steps back one day from the chosen start
        // After a custom range, stepping back makes the range end at the chosen start's day at
        // 00:00.
        assertEquals(start.substring(0, 10) + " 00:00", text("tv_time").split("~")[1]);
    }

    @Test
    public void sevenDaysEndWithToday() {
        callThenOpenStatistics(1);
        assertTrue(host.waitUntil(() -> "1".equals(text("tv_call_times"))));
        host.tap("tv_sevenday");
        List<Entry> points = ReflectionHelpers.getField(host.find("lc_calllsum"), "entries");
        assertTrue(host.waitUntil(() -> points.size() == 7));
        // Seven points, the last (index 6) being today with its one call.
        assertEquals(1f, points.get(6).getY(), 0f);
    }

    @Test
    public void previousFromTodayShowsYesterdayByTheHour() {
        callThenOpenStatistics(1);
        assertTrue(host.waitUntil(() -> "1".equals(text("tv_call_times"))));
        host.tap("iv_befo");
        assertTrue(host.waitUntil(() -> "0".equals(text("tv_call_times"))));
        host.touch("lc_calllsum", 0.5f, 0.5f);
        // A touch mid-chart shows a label starting with the hour, such as `14:00 ...`.
        assertTrue(text("tv_call_num"), text("tv_call_num").matches("\\d+:00 .*"));
    }

    @Test
    public void anEndNotAfterTheStartSendsNothing() {
        callThenOpenStatistics(0);
        assertTrue(host.waitUntil(() -> "0".equals(text("tv_call_times"))));
        String today = text("tv_time");
        // After second 50 the test waits into the next minute, so both pickers open at the same
        // minute and give an equal start and end.
        while (Calendar.getInstance().get(Calendar.SECOND) > 50) {
            host.waitFor(1); // both pickers open at the same minute
        }
        host.tap("bar_textright");
        host.tap("tv_starttime");
        host.tap("button1");
        host.tap("tv_endttime");
        host.tap("button1");
        assertEquals(text("tv_starttime"), text("tv_endttime"));

        host.tap("tv_dialogensure_confirm");
        host.waitFor(1);
        // An end equal to the start sends no query, so today's range stays.
        assertEquals(today, text("tv_time"));
    }
}
