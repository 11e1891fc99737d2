/*
 * Shows call counts as a line chart for a chosen time range, where the range comes from preset
 * tabs, previous/next arrows, or a custom start and end picked in a popup. Every path ends in
 * queryHourly or queryDaily. These send start_time and end_time to the presenter and record the
 * range in startDate and endDate. showCallCount, the view callback, takes a response and its
 * day-unit flag, then draws an hourly or daily chart and sums the counts. The arrows read
 * startDate, endDate and rangeType back, so those fields must hold the range last requested, in
 * the yyyy-MM-dd HH:mm form the arrows parse.
 */
package com.dalsalix.dengdeng_server.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.chart.LineChartHelper;
import com.dalsalix.dengdeng_server.chart.MainLineChart;
import com.dalsalix.dengdeng_server.model.data.CallSumBean;
import com.dalsalix.dengdeng_server.widget.PopWinCallSumSearch;
import com.dalsalix.dengdeng_server.widget.timepicker.DateTimePicker;
import com.dalbedor.baselibrary.base.widget.BaseTextView;
import com.dalbedor.baselibrary.util.AppLog;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallSumActivity extends MvpActivity implements CallCountView {

    private ViewBuilder titleBar;

    /**
     * Returns the CallCountPresenter built by createCallSumPresenter; queryHourly and queryDaily
     * cast getPresenter() to that type, so the two must agree.
     */
    @Override
    public Presenter createPresenter() {
        return createCallSumPresenter();
    }

    /**
     * Custom-range popup, built in onCreate after the title bar. The title bar's search icon shows
     * it and fills it with the current startDate and endDate.
     */
    private PopWinCallSumSearch searchPopWin;
    /**
     * Draws data into lcCalllsum for showHourlyChart and showDailyChart; it is created in onCreate
     * before the first query is sent.
     */
    private LineChartHelper chartHelper;
    @BindView(R.id.tv_today)
    BaseTextView tvToday;
    @BindView(R.id.tv_yestoday)
    BaseTextView tvYestoday;
    @BindView(R.id.tv_sevenday)
    BaseTextView tvSevenday;
    @BindView(R.id.tv_thimonth)
    BaseTextView tvThimonth;
    @BindView(R.id.tv_lastmonth)
    BaseTextView tvLastmonth;
    @BindView(R.id.iv_befo)
    ImageView ivBefo;
    @BindView(R.id.iv_after)
    ImageView ivAfter;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_call_times)
    TextView tvCallTimes;
    @BindView(R.id.tv_call_num)
    TextView tvCallNum;
    @BindView(R.id.lc_calllsum)
    MainLineChart lcCalllsum;
    List<CallSumBean.DataBean> dataList = new ArrayList<>();
    /**
     * 当前的时间范围类型，1-今天，2-昨天，3-七天，4-本月，5-上月
     */
    int rangeType;
    /**
     * Set by queryHourly, queryDaily and the arrow handlers, and parsed back by the arrows, so
     * both must stay in yyyy-MM-dd HH:mm form.
     */
    String startDate;//查询的时间范围
    String endDate;//查询的时间范围

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_callsum);
        ButterKnife.bind(this);
        // Back icon on the left and a search icon on the right; tapping the search icon dims this
        // window and opens the custom-range popup preloaded with the range the chart currently
        // shows.
        titleBar = new ViewBuilder.TitleBarBuilder(this).setLeftIcon(R.mipmap.back_blue).setTitle(StringUtil.getString(R.string.text_call_sum))
                .setRightIcon(R.mipmap.search_time)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 设置透明度
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        // Half alpha on the activity window is the dimming seen while the popup is
                        // open; resetWindowAlpha, run on dismiss, sets alpha back to 1.
                        lp.alpha = 0.5f;
                        lp.dimAmount = 0.5f;
                        getWindow().setAttributes(lp);
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        // 弹出popWindow
                        if (searchPopWin != null) {
                            // The popup hangs from the top of the view_baseline view.
                            searchPopWin.showAtLocation((View) findViewById(R.id.view_baseline), Gravity.TOP, 0, 0);
                        }
                        // Seeds the popup with the range last queried, so a custom search starts
                        // from what the chart shows.
                        searchPopWin.setStartTime(startDate);
                        searchPopWin.setEndTime(endDate);
                    }
                }).build();
        titleBar.setTitleColor(AppUtils2.getColor(R.color.color_text_black));
        titleBar.setBackgroundColor(AppUtils2.getColor(R.color.color_white));
        // Popup subclass that supplies the search and time-field callbacks; it is built with the
        // application context, while the pickers it opens use this activity.
        searchPopWin = new PopWinCallSumSearch(AppUtils2.getContext()) {
            @Override
            public void onSearch(String startTime, String endTime) {
                //时间跨度超过一天则按天查询，否则按小时查询
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Calendar calendar = Calendar.getInstance();
                // A string that fails to parse counts as 0 ms; if end is not after start,
                // including when both fail, nothing is queried and the chart keeps its old data.
                long start, end;
                try {
                    calendar.setTime(format.parse(startTime));
                    start = calendar.getTimeInMillis();
                } catch (ParseException e) {
                    e.printStackTrace();
                    start = 0;
                }
                try {
                    calendar.setTime(format.parse(endTime));
                    end = calendar.getTimeInMillis();
                } catch (ParseException e) {
                    e.printStackTrace();
                    end = 0;
                }
                AppLog.log("start:" + start);
                AppLog.log("end:" + end);
                if (end > start) {
                    long duration = end - start;
                    // The threshold is 86,400,000 ms and the test is strict. For example, 09:00 to
                    // 09:00 the next day is exactly 24 hours and goes hourly, while 09:00 to 10:00
                    // the next day is 25 hours and goes daily.
                    if (duration > 60 * 60 * 1000 * 24) {
                        queryDaily(startTime, endTime);
                    } else {
                        queryHourly(startTime, endTime);
                    }
                }
            }

            @Override
            public void onStartTimeClick(String startTime, String endTime) {
                String maxStartTime, minStartTime;
                Calendar calendar = Calendar.getInstance();
                // Picker bounds: the latest choosable start is one month from now, and the
                // earliest is 121 months before that, which is 120 months before now.
                calendar.add(Calendar.MONTH, 1);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                maxStartTime = dateFormat.format(calendar.getTime());
                calendar.add(Calendar.MONTH, -121);
                minStartTime = dateFormat.format(calendar.getTime());
                // The picker reports the chosen time back to the popup only; the query runs later,
                // in onSearch.
                DateTimePicker picker = new DateTimePicker(CallSumActivity.this, time -> onStartPicked(time), minStartTime, maxStartTime);
                picker.setShowTime(true);
                picker.setLoop(true);
                picker.setFormat("yyyy-MM-dd HH:mm");
                picker.setShowSeconds(false);
                // The picker opens on the current time, not on the start value the popup already
                // holds.
                picker.show(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
            }

            private void onStartPicked(String time) {
                searchPopWin.setStartTime(time);
            }

            @Override
            public void onEndTimeClick(String startTime, String endTime) {
                String maxStartTime,minStartTime;
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, 1);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                maxStartTime = dateFormat.format(calendar.getTime());
                // End picker bounds: from one month ahead down to 12 months before that, which is
                // 11 months before now. This window is narrower than the start picker's.
                calendar.add(Calendar.MONTH, -12);
                minStartTime = dateFormat.format(calendar.getTime());
                DateTimePicker picker = new DateTimePicker(CallSumActivity.this, time -> onEndPicked(time), minStartTime, maxStartTime);
                picker.setShowTime(true);
                picker.setLoop(true);
                picker.setFormat("yyyy-MM-dd HH:mm");
                picker.setShowSeconds(false);
                picker.show(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
            }

            private void onEndPicked(String time) {
                searchPopWin.setEndTime(time);
            }
        };
        // Restores full window alpha however the popup closes, undoing the dimming done by the
        // search icon.
        searchPopWin.setOnDismissListener(() -> resetWindowAlpha());
        //默认是查询今天
        tvToday.setSelected(true);
        tvYestoday.setSelected(false);
        tvLastmonth.setSelected(false);
        tvSevenday.setSelected(false);
        tvThimonth.setSelected(false);
        // rangeType must match the selected tab, because the arrow handlers choose their step size
        // and hourly or daily mode from it.
        rangeType = 1;
        chartHelper = new LineChartHelper(lcCalllsum);
        // The pattern's literal 00:00 drops the current hour and minute. Today's range therefore
        // runs from today's midnight to tomorrow's midnight.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd 00:00");
        Calendar calendar = Calendar.getInstance();
        String start, end;
        start = format.format(calendar.getTime());
        calendar.add(Calendar.DATE, 1);
        end = format.format(calendar.getTime());
        // chartHelper is created before this first query because showCallCount draws through it.
        queryHourly(start, end);
    }

    // 恢复透明度
    private void resetWindowAlpha() {
        // Only alpha is restored; the dimAmount and FLAG_DIM_BEHIND set by the search icon stay on
        // the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * Requests counts with false as the day-unit flag, then records the range and shows it as
     * start~end. It re-enables only the next arrow; the previous arrow is left as it was.
     */
    private void queryHourly(String start, String end) {
        // Raw map with keys start_time and end_time, holding the caller's strings unchanged.
        Map callMap = new HashMap<>();
        callMap.put("start_time", start);
        callMap.put("end_time", end);
        ((CallCountPresenter) getPresenter()).loadCallCount(callMap, false);
        startDate = start;
        endDate = end;
        tvTime.setText(startDate + "~" + endDate);
        //启用后一天按钮
        ivAfter.setSelected(false);
        ivAfter.setClickable(true);
    }

    /**
     * Same steps as queryHourly, but it passes true as the day-unit flag and re-enables both the
     * previous and next arrows.
     */
    private void queryDaily(String start, String end) {
        Map callMap = new HashMap<>();
        callMap.put("start_time", start);
        callMap.put("end_time", end);
        ((CallCountPresenter) getPresenter()).loadCallCount(callMap, true);
        startDate = start;
        endDate = end;
        tvTime.setText(startDate + "~" + endDate);
        //启用前后按钮
        ivBefo.setSelected(false);
        ivBefo.setClickable(true);
        ivAfter.setSelected(false);
        ivAfter.setClickable(true);
    }

    /**
     * Presenter bound to this view. When it reports an expired login, the server login screen is
     * started on top of this activity, which is not finished.
     */
    public CallCountPresenter createCallSumPresenter() {
        return new CallCountPresenter(this) {
            @Override
            public void onLoginExpired() {
                Intent loginIntent = new Intent(CallSumActivity.this, ServerLoginActivity.class);
                CallSumActivity.this.startActivity(loginIntent);
            }
        };
    }

    /**
     * Draws only when status is 200 and the data list is non-empty; otherwise the chart is cleared
     * and tvCallTimes keeps its previous total. isDayUnit true picks the daily chart, false the
     * hourly one.
     */
    @Override
    public void showCallCount(CallSumBean sumBean, boolean isDayUnit) {
        if (sumBean != null && sumBean.getStatus() == 200 && sumBean.getData() != null && sumBean.getData().size() != 0) {
            if (!isDayUnit) {
                showHourlyChart(sumBean.getData());
            } else {
                showDailyChart(sumBean.getData());
            }
            //计算时间段内的总人数
            int totalNum = 0;
            try {
                for (CallSumBean.DataBean dataBean : sumBean.getData()) {
                    totalNum += dataBean.getY();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvCallTimes.setText(totalNum + "");
        } else {
            lcCalllsum.clear();
        }
    }

    /**
     * Each preset tab computes a start and end midnight string, queries that range, marks only its
     * own tab selected and sets rangeType. The two arrows shift the current range by one rangeType
     * step.
     */
    @OnClick({R.id.tv_today, R.id.tv_yestoday, R.id.tv_sevenday, R.id.tv_thimonth, R.id.tv_lastmonth, R.id.iv_befo, R.id.iv_after})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                SimpleDateFormat tFormat = new SimpleDateFormat("yyyy-MM-dd 00:00");
                Calendar tCalendar = Calendar.getInstance();
                String tStart, tEnd;
                tStart = tFormat.format(tCalendar.getTime());
                tCalendar.add(Calendar.DATE, 1);
                tEnd = tFormat.format(tCalendar.getTime());
                queryHourly(tStart, tEnd);

                tvToday.setSelected(true);
                tvYestoday.setSelected(false);
                tvLastmonth.setSelected(false);
                tvSevenday.setSelected(false);
                tvThimonth.setSelected(false);
                rangeType = 1;
                break;
            case R.id.tv_yestoday:
                SimpleDateFormat yFormat = new SimpleDateFormat("yyyy-MM-dd 00:00");
                Calendar yCalendar = Calendar.getInstance();
                String yStart, yEnd;
                // End is formatted before the calendar moves back one day, giving yesterday's
                // midnight to today's midnight.
                yEnd = yFormat.format(yCalendar.getTime());
                yCalendar.add(Calendar.DATE, -1);
                yStart = yFormat.format(yCalendar.getTime());
                queryHourly(yStart, yEnd);

                tvToday.setSelected(false);
                tvYestoday.setSelected(true);
                tvLastmonth.setSelected(false);
                tvSevenday.setSelected(false);
                tvThimonth.setSelected(false);
                rangeType = 2;
                break;
            case R.id.tv_lastmonth:
                // The pattern's literal 01 pins the day: from any day this month, start becomes
                // the 1st of last month and end the 1st of this month. The day the month
                // arithmetic lands on therefore never shows.
                SimpleDateFormat lmFormat = new SimpleDateFormat("yyyy-MM-01 00:00");
                Calendar lmCalendar = Calendar.getInstance();
                String lmStart, lmEnd;
                lmCalendar.add(Calendar.MONTH, -1);
                lmStart = lmFormat.format(lmCalendar.getTime());
                lmCalendar.add(Calendar.MONTH, 1);
                lmEnd = lmFormat.format(lmCalendar.getTime());
                queryDaily(lmStart, lmEnd);

                tvToday.setSelected(false);
                tvYestoday.setSelected(false);
                tvLastmonth.setSelected(true);
                tvSevenday.setSelected(false);
                tvThimonth.setSelected(false);
                rangeType = 5;
                break;
            case R.id.tv_sevenday:
                SimpleDateFormat sevenFormat = new SimpleDateFormat("yyyy-MM-dd 00:00");
                Calendar sevenCalendar = Calendar.getInstance();
                String sevenStart, sevenEnd;
                // This range runs over the last seven days: from six days ago at midnight to
                // tomorrow midnight, so today is its last day.
                sevenCalendar.add(Calendar.DATE, -6);
                sevenStart = sevenFormat.format(sevenCalendar.getTime());
                sevenCalendar.add(Calendar.DATE, 7);
                sevenEnd = sevenFormat.format(sevenCalendar.getTime());
                queryDaily(sevenStart, sevenEnd);

                tvToday.setSelected(false);
                tvYestoday.setSelected(false);
                tvLastmonth.setSelected(false);
                tvSevenday.setSelected(true);
                tvThimonth.setSelected(false);
                rangeType = 3;
                break;
            case R.id.tv_thimonth:
                // First of this month to first of next month, using the same fixed-01 pattern as
                // last month.
                SimpleDateFormat tmFormat = new SimpleDateFormat("yyyy-MM-01 00:00");
                Calendar tmCalendar = Calendar.getInstance();
                String tmStart, tmEnd;
                tmStart = tmFormat.format(tmCalendar.getTime());
                tmCalendar.add(Calendar.MONTH, 1);
                tmEnd = tmFormat.format(tmCalendar.getTime());
                queryDaily(tmStart, tmEnd);

                tvToday.setSelected(false);
                tvYestoday.setSelected(false);
                tvLastmonth.setSelected(false);
                tvSevenday.setSelected(false);
                tvThimonth.setSelected(true);
                rangeType = 4;
                break;
            case R.id.iv_befo:
                // Moves the range back. The old start becomes the new end, and the new start is
                // one day earlier for rangeType 1 and 2, one month earlier for 4 and 5, and seven
                // days earlier for 3. For example, the seven-day range from six days ago becomes
                // thirteen days ago to six days ago.
                SimpleDateFormat bFormat = new SimpleDateFormat("yyyy-MM-dd 00:00");
                Calendar bCalendar = Calendar.getInstance();
                // If startDate does not parse, the calendar keeps the current moment and the step
                // is taken from now.
                try {
                    bCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(startDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                endDate = bFormat.format(bCalendar.getTime());
                // onSearch does not change rangeType, so after a custom search the step is still
                // the last preset's. Here 1 or 2 reload hourly, and any other value reloads daily.
                if (rangeType == 1 || rangeType == 2) {
                    bCalendar.add(Calendar.DATE, -1);
                    startDate = bFormat.format(bCalendar.getTime());
                } else if (rangeType == 5 || rangeType == 4) {
                    bCalendar.add(Calendar.MONTH, -1);
                    startDate = bFormat.format(bCalendar.getTime());
                } else if (rangeType == 3) {
                    bCalendar.add(Calendar.DATE, -7);
                    startDate = bFormat.format(bCalendar.getTime());
                }
                if (rangeType == 1 || rangeType == 2) {
                    queryHourly(startDate, endDate);
                } else {
                    queryDaily(startDate, endDate);
                }
                ivAfter.setSelected(false);
                ivAfter.setClickable(true);
                break;
            // Moves forward. The old end becomes the new start and the end advances by the same
            // step iv_befo uses, unless the current end is after today's midnight, in which case
            // the arrow is disabled instead.
            case R.id.iv_after:
                SimpleDateFormat aFormat = new SimpleDateFormat("yyyy-MM-dd 00:00");
                Calendar aCalendar = Calendar.getInstance();
                long currentTime;
                // Round-trips today through the midnight pattern to get today's 00:00 in
                // milliseconds as the limit.
                String aToday = "" + aFormat.format(aCalendar.getTime());
                try {
                    aCalendar.setTime(aFormat.parse(aToday));
                    currentTime = aCalendar.getTimeInMillis();
                } catch (ParseException e) {
                    currentTime = 0;
                    e.printStackTrace();
                }
                AppLog.log("calendar.getTimeInMillis():" + aCalendar.getTimeInMillis());
                AppLog.log("currentTime:" + currentTime);
                try {
                    aCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(endDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // For example, on today's range the end is tomorrow's midnight, later than
                // today's, so the arrow is disabled. On yesterday's range the end equals today's
                // midnight, so the range moves forward to today.
                if (aCalendar.getTimeInMillis() > currentTime) {
                    //禁用后一天按钮
                    ivAfter.setSelected(true);
                    ivAfter.setClickable(false);
                } else {
                    ivAfter.setSelected(false);
                    ivAfter.setClickable(true);
                    // Built from the parsed endDate. If that parse failed, the calendar still
                    // holds today's midnight and the new range starts there.
                    startDate = "" + aFormat.format(aCalendar.getTime());
                    if (rangeType == 1 || rangeType == 2) {
                        aCalendar.add(Calendar.DATE, 1);
                        endDate = "" + aFormat.format(aCalendar.getTime());
                    } else if (rangeType == 5 || rangeType == 4) {
                        aCalendar.add(Calendar.MONTH, 1);
                        endDate = "" + aFormat.format(aCalendar.getTime());
                    } else if (rangeType == 3) {
                        aCalendar.add(Calendar.DATE, 7);
                        endDate = "" + aFormat.format(aCalendar.getTime());
                    }
                    if (rangeType == 1 || rangeType == 2) {
                        queryHourly(startDate, endDate);
                    } else {
                        queryDaily(startDate, endDate);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each point's x string is read as an hour number: it becomes the numeric x, and ":00" is
     * appended for its label, so "9" becomes 9f and "9:00". A non-numeric x stops the loop, so
     * only the points before it are drawn, with the lists still aligned.
     */
    private void showHourlyChart(List<CallSumBean.DataBean> dataList) {
        AppLog.log("initHourChart");
        ArrayList<String> xValsString = new ArrayList<>();
        ArrayList<Float> xVals = new ArrayList<>();
        ArrayList<Float> yVals = new ArrayList<>();
        try {
            for (CallSumBean.DataBean dataBean : dataList) {
                xVals.add((float) Integer.parseInt(dataBean.getX()));
                xValsString.add(dataBean.getX() + ":00");
                yVals.add((float) dataBean.getY());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Tapping a point shows its hour and count; for example, x 9 and y 12 show "9:00
        // 叫号人次：12".
        lcCalllsum.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                tvCallNum.setText((int) e.getX() + ":00" + "  叫号人次：" + (int) e.getY());
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Hands x values, y counts and labels to the helper as parallel lists of equal length,
        // under the series name "name" in blue.
        chartHelper.setChartData(xVals, yVals, xValsString, "name", AppUtils2.getColor(R.color.color_text_blue));
    }

    /**
     * Daily points sit at their list index 0, 1, 2 and so on, and the server's x string is kept
     * only as the axis label, so points stay evenly spaced whatever the x format.
     */
    private void showDailyChart(List<CallSumBean.DataBean> dataList) {
        AppLog.log("initDateChart");
        ArrayList<String> xValsString = new ArrayList<>();
        ArrayList<Float> xVals = new ArrayList<>();
        ArrayList<Float> yVals = new ArrayList<>();

        try {
            for (int i = 0; i < dataList.size(); i++) {
                xVals.add((float) i);
                yVals.add((float) dataList.get(i).getY());
                xValsString.add(dataList.get(i).getX());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replaces any hourly listener. Here x is the list index, so the text shows that index
        // with the count.
        lcCalllsum.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                tvCallNum.setText(e.getX() + "叫号人次：" + (int) e.getY());
            }

            @Override
            public void onNothingSelected() {

            }
        });
        chartHelper.setChartData(xVals, yVals, xValsString, "name", AppUtils2.getColor(R.color.color_text_blue));
    }
}
