/*
 * Runs a queue-calling screen. A HomePresenter loads the store's groups, and the user picks a
 * group, builds a next number with the digit keys or with ±1 and ±10 steps, and sends a call for
 * that number. Results come back through the HomeView callbacks showHomeData and showCallResult,
 * which rewrite the shared state held in homeData, groupId and the two number views. homeData
 * supplies num_max, num_len and is_zero, so each digit and step action checks its candidate
 * against those limits before showing it. EventBus events trigger reloads, an app restart, or
 * screenshot feedback and sharing using the path saved by the screenshot monitor.
 */
package com.dalsalix.dengdeng_server.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.home.callRecord.CallRecordActivity;
import com.dalsalix.dengdeng_server.message.MessageActivity;
import com.dalsalix.dengdeng_server.model.data.DoCallBean;
import com.dalsalix.dengdeng_server.model.data.HomeDataBean;
import com.dalsalix.dengdeng_server.more.MoreActivity;
import com.dalsalix.dengdeng_server.splash.SplashActivity;
import com.dalbedor.baselibrary.base.BaseApplication;
import com.dalbedor.baselibrary.util.AppLog;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.framelibrary.feedback.FeedBackActivity;
import com.dalbedor.framelibrary.model.enentbean.EventBean;
import com.dalbedor.framelibrary.screenshot.FeedBackDialog;
import com.dalbedor.framelibrary.screenshot.ScreenshotMonitor;
import com.dalbedor.framelibrary.util.UserPrefs;
import com.dalbedor.framelibrary.widget.ErrorDialog;
import com.dalbedor.framelibrary.widget.linearlayoutforlistView.LinearLayoutAdapter;
import com.dalbedor.framelibrary.widget.linearlayoutforlistView.LinearLayoutForListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onekeyshare.OnekeyShare;
import onekeyshare.ShareContentCustomizeCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends MvpActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnLongClickListener, HomeView, LinearLayoutForListView.OnItemClickListener {


    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.srl_refresh_home)
    SwipeRefreshLayout srlRefreshHome;
    @BindView(R.id.number_one)
    RelativeLayout numberOne;
    @BindView(R.id.number_two)
    RelativeLayout numberTwo;
    @BindView(R.id.number_three)
    RelativeLayout numberThree;
    @BindView(R.id.number_four)
    RelativeLayout numberFour;
    @BindView(R.id.number_five)
    RelativeLayout numberFive;
    @BindView(R.id.number_six)
    RelativeLayout numberSix;
    @BindView(R.id.number_seven)
    RelativeLayout numberSeven;
    @BindView(R.id.number_eight)
    RelativeLayout numberEight;
    @BindView(R.id.number_nine)
    RelativeLayout numberNine;
    @BindView(R.id.number_zero)
    RelativeLayout numberZero;
    @BindView(R.id.number_clear)
    RelativeLayout numberClear;
    /**
     * Shows the current number of the selected group; the step actions fall back to it when
     * nextNumber is 0.
     */
    @BindView(R.id.number_now)
    TextView numberNow;
    /**
     * Holds the number being built for the next call; "0" means nothing has been entered yet, and
     * every group switch resets it to "0".
     */
    @BindView(R.id.next_number)
    TextView nextNumber;
    @BindView(R.id.call)
    RelativeLayout call;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.call_record_store)
    TextView callRecordStore;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.sound)
    ImageView sound;
    @BindView(R.id.add)
    LinearLayout add;
    @BindView(R.id.sub)
    LinearLayout sub;
    @BindView(R.id.cv_home_goup)
    CardView cvHomeGoup;
    @BindView(R.id.llf_group_home)
    LinearLayoutForListView llfGroupHome;
    @BindView(R.id.tv_waitting_group)
    TextView tvWaittingGroup;
    /**
     * Filled from the group list in showHomeData and rebuilt in showCallResult after a call
     * changes a group's number.
     */
    private LinearLayoutAdapter<HomeDataBean.DataBean.ListBean> listAdapter;

    /**
     * Id of the selected group, kept as a string. It is empty until the first successful load
     * picks a group, and it is sent as group_id with each call.
     */
    String groupId = "";
    /**
     * Starts as an empty DataBean so the limit getters can be read before any data arrives;
     * showHomeData replaces it on a status-200 response.
     */
    HomeDataBean.DataBean homeData = new HomeDataBean.DataBean();
    private ScreenshotMonitor screenshotMonitor;
    /**
     * Path of the last screenshot. onRefreshData later uses it for the feedback screen and
     * showShareDialog uses it for sharing.
     */
    String imagePath;
    /**
     * Plays the key and call sound at the stored level; it is obtained at the end of onCreate.
     */
    private SoundPlayer callHelper;
    /**
     * Deep-link values read from the launching intent's "BUNDLE" extra.
     */
    private String link;
    private String unityId;


    /**
     * Hands the base class the presenter built by newPresenter, which getPresenter() later returns
     * and which is cast to HomePresenter throughout.
     */
    @Override
    public Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        // A launch carrying link "notice" and a non-empty unity_id opens the message screen
        // straight away, passing the id on as merchant_id. Any other link value, or a missing
        // field, leaves the home screen as it is.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("BUNDLE");
            if (bundle != null) {
                link = bundle.getString("link");
                unityId = bundle.getString("unity_id");
                if (!StringUtil.isEmpty(link) && !StringUtil.isEmpty(unityId)) {
                    if (link.equals("notice")) {
                        Intent intent = new Intent(this, MessageActivity.class);
                        Bundle extras = new Bundle();
                        extras.putString("merchant_id", unityId);
                        intent.putExtra("BUNDLE", extras);
                        this.startActivity(intent);
                    }
                }
            }
        }


        // Only levels 0 to 3 have an icon; any other stored level leaves the layout's default
        // image.
        int level = UserPrefs.getSoundLevel();
        if (level == 0) {
            sound.setImageResource(R.mipmap.call_sound0);
        } else if (level == 1) {
            sound.setImageResource(R.mipmap.call_sound1);
        } else if (level == 2) {
            sound.setImageResource(R.mipmap.call_sound2);
        } else if (level == 3) {
            sound.setImageResource(R.mipmap.call_sound3);
        }


        srlRefreshHome.setOnRefreshListener(this);
        // Registered here and unregistered in onDestroy, so onRefreshData only receives events
        // while this activity exists.
        EventBus.getDefault().register(this);

        // The adapter must exist before the first showHomeData, which clears and refills it. It is
        // given no data here and is attached to the list only once data arrives.
        listAdapter = new HomeListAdapter(this, null);
        HomePresenter homePresenter = (HomePresenter) this.getPresenter();
        homePresenter.loadHomeData(false);

        llfGroupHome.setOnItemClickListener(this);
        add.setOnLongClickListener(this);
        sub.setOnLongClickListener(this);
        nextNumber.setText("0");
        // Fills the waiting-count text with an empty value until a group is loaded.
        tvWaittingGroup.setText(String.format(StringUtil.getString(R.string.text_ph_waitnum), ""));


        // The monitor reports each new screenshot. It is started here and stopped in onDestroy.
        screenshotMonitor = ScreenshotMonitor.newInstance(this);
        screenshotMonitor.setListener(new ScreenshotMonitor.OnScreenshotListener() {
            @Override
            public void onScreenshot(String path) {
                AppLog.d("imagePath:" + path);
                // The dialog opens only when a path is reported and feedback is enabled app-wide.
                // The path is stored first so a later shot-action event can still reach it.
                if (!StringUtil.isEmpty(path) && BaseApplication.isFeedbackEnabled()) {
                    imagePath = path;
                    Intent intent = new Intent(HomeActivity.this, FeedBackDialog.class);
                    Bundle data = new Bundle();
                    data.putString("path", path);
                    intent.putExtra("BUNDLE", data);
                    // NEW_TASK together with CLEAR_TOP starts the dialog in a new task, or reuses
                    // an instance already on top of its task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    HomeActivity.this.startActivity(intent);
                }
            }
        });
        screenshotMonitor.start();
        // Fetched last; every click handler calls playSound on it.
        callHelper = SoundPlayer.getInstance(this);
    }


    /**
     * The anonymous subclass opens the login screen on an expired login before running the
     * presenter's own handling in super.
     */
    public HomePresenter newPresenter() {
        return new HomePresenter(this) {
            @Override
            public void onLoginExpired() {
                Intent intent = new Intent(HomeActivity.this, ServerLoginActivity.class);
                HomeActivity.this.startActivity(intent);
                super.onLoginExpired();
            }
        };
    }

    /**
     * Advances the sound level through 0→1→2→3→0 and saves it. Any value below 3, including a
     * negative one, is incremented, so -1 becomes 0. A value above 3 matches neither branch and is
     * saved unchanged.
     */
    int cycleSoundLevel(int level) {
        if (level < 3) {
            level++;
            AppLog.d("level < 3:" + level);

        } else if (level == 3) {
            level = 0;
            AppLog.d("level == 3:" + level);
        }
        UserPrefs.setSoundLevel(level);
        AppLog.d("level:" + level);
        return level;
    }


    /**
     * One handler serves every keypad, step, call and navigation view. The digit cases differ only
     * in the character they append.
     */
    @OnClick({R.id.message, R.id.sound, R.id.call_record_store, R.id.more, R.id.number_seven, R.id.number_eight, R.id.number_nine, R.id.number_four, R.id.number_five, R.id.number_six, R.id.number_one, R.id.number_two, R.id.number_three, R.id.number_zero, R.id.number_clear, R.id.add, R.id.sub, R.id.call})
    public void onViewClicked(View view) {
        int num;
        switch (view.getId()) {
            // Plays the sound, then sends the next number as it is displayed. With is_zero set it
            // may carry leading zeros, such as "007", and type is sent as "0".
            case R.id.call:
                callHelper.playSound(UserPrefs.getSoundLevel());
                String queueNum = nextNumber.getText().toString().trim();
                Map<String, String> params = new HashMap<>();
                params.put("number", queueNum);
                // groupId is still empty if no load has succeeded yet.
                params.put("group_id", groupId);
                params.put("type", 0 + "");

                HomePresenter homePresenter = (HomePresenter) getPresenter();
                homePresenter.doCall(params);


                break;
            // Saves the next level first, then updates the icon and plays a sample at the new
            // level so the user hears the change.
            case R.id.sound:
                int level = cycleSoundLevel(UserPrefs.getSoundLevel());

                if (level == 0) {
                    sound.setImageResource(R.mipmap.call_sound0);
                } else if (level == 1) {
                    sound.setImageResource(R.mipmap.call_sound1);
                } else if (level == 2) {
                    sound.setImageResource(R.mipmap.call_sound2);
                } else if (level == 3) {
                    sound.setImageResource(R.mipmap.call_sound3);
                }
                callHelper.playSound(level);
                break;
            // Base for the step: the next number, or the current number when the next number is 0
            // or unparsable. With nextNumber "0" and numberNow "25" the result is 24. If both fail
            // to parse, num is 0 and the step to -1 is rejected.
            case R.id.sub:
                callHelper.playSound(UserPrefs.getSoundLevel());
                try {
                    num = Integer.parseInt(nextNumber.getText().toString().trim());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    num = 0;
                }
                // Reaching here when numberNow cannot be parsed leaves num at the value parsed
                // above, 0.
                if (num == 0) {
                    try {
                        num = Integer.parseInt(numberNow.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                num = num - 1;
                // These limits come from homeData, which is only filled once showHomeData has run
                // with status 200; until then num_max is 0 and every value is rejected. Accepted
                // values are from 0 to num_max - 1, with at most num_len digits.
                if (num >= 0 && ("" + num).length() <= homeData.getNum_len() && num < homeData.getNum_max()) {
                    nextNumber.setText(formatNumber(num));
                }

                break;
            // Same base rule as sub, stepping up by one. With nextNumber "0", numberNow "25",
            // num_max 100 and num_len 2 it shows 26. At 99 with num_max 100 the step to 100 is
            // rejected.
            case R.id.add:
                callHelper.playSound(UserPrefs.getSoundLevel());
                try {
                    num = Integer.parseInt(nextNumber.getText().toString().trim());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    num = 0;
                }
                if (num == 0) {
                    try {
                        num = Integer.parseInt(numberNow.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                num = num + 1;
                // Both length and num_max must allow the value. With num_len 2 and num_max 500,
                // 100 is refused because it has three digits.
                if (num >= 0 && ("" + num).length() <= homeData.getNum_len() && num < homeData.getNum_max()) {
                    nextNumber.setText(formatNumber(num));
                }


                break;

            // Appends a digit to the shown text, re-parses it and keeps the result only if it
            // stays within the limits. Leading zeros disappear in the parse, so "0" plus "1"
            // becomes 1, and with is_zero 1 and num_len 3 the text "005" plus "1" becomes 51,
            // shown as "051".
            case R.id.number_one:
                callHelper.playSound(UserPrefs.getSoundLevel());
                queueNum = nextNumber.getText().toString().trim();
                // An empty next-number text is never extended; the clear key restores "0".
                if (!StringUtil.isEmpty(queueNum)) {
                    try {
                        num = Integer.parseInt(queueNum);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        num = 0;
                    }
                    // Stops appending once the current value has reached num_max. An unparsable
                    // text counts as 0 here and is still appended to.
                    if (num < homeData.getNum_max()) {
                        queueNum = new StringBuilder(queueNum).append("1").toString();
                        // A text too long for an int makes parseInt throw; the exception is caught
                        // and the display stays as it was.
                        try {
                            int newNum = Integer.parseInt(queueNum);
                            // Example with num_max 1000 and num_len 3: "12" plus "1" gives 121 and
                            // is shown, while "121" plus "1" gives 1211 and is refused.
                            if (newNum >= 0 && ("" + newNum).length() <= homeData.getNum_len() && newNum < homeData.getNum_max()) {
                                nextNumber.setText(formatNumber(newNum));
                            }

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }

                }


                break;
            // Same append rule with "0". "12" becomes 120 if allowed, but "0" stays 0.
            case R.id.number_zero:
                callHelper.playSound(UserPrefs.getSoundLevel());
                queueNum = nextNumber.getText().toString().trim();
                if (!StringUtil.isEmpty(queueNum)) {
                    try {
                        num = Integer.parseInt(queueNum);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        num = 0;
                    }
                    if (num < homeData.getNum_max()) {
                        queueNum = new StringBuilder(queueNum).append("0").toString();
                        try {
                            int newNum = Integer.parseInt(queueNum);
                            if (newNum >= 0 && ("" + newNum).length() <= homeData.getNum_len() && newNum < homeData.getNum_max()) {
                                nextNumber.setText(formatNumber(newNum));
                            }

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                }
                break;
            // Same append rule as the 1 key, appending "2".
            case R.id.number_two:
                callHelper.playSound(UserPrefs.getSoundLevel());
                queueNum = nextNumber.getText().toString().trim();
                if (!StringUtil.isEmpty(queueNum)) {
                    try {
                        num = Integer.parseInt(queueNum);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        num = 0;
                    }
                    if (num < homeData.getNum_max()) {
                        queueNum = new StringBuilder(queueNum).append("2").toString();
                        try {
                            int newNum = Integer.parseInt(queueNum);
                            if (newNum >= 0 && ("" + newNum).length() <= homeData.getNum_len() && newNum < homeData.getNum_max()) {
                                nextNumber.setText(formatNumber(newNum));
                            }

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                }
                break;
            // Same append rule as the 1 key, appending "3".
            case R.id.number_three:
                callHelper.playSound(UserPrefs.getSoundLevel());
                queueNum = nextNumber.getText().toString().trim();
                if (!StringUtil.isEmpty(queueNum)) {
                    try {
                        num = Integer.parseInt(queueNum);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        num = 0;
                    }
                    if (num < homeData.getNum_max()) {
                        queueNum = new StringBuilder(queueNum).append("3").toString();
                        try {
                            int newNum = Integer.parseInt(queueNum);
                            if (newNum >= 0 && ("" + newNum).length() <= homeData.getNum_len() && newNum < homeData.getNum_max()) {
                                nextNumber.setText(formatNumber(newNum));

                            }

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                }
                break;
            // Same append rule as the 1 key, appending "4".
            case R.id.number_four:
                callHelper.playSound(UserPrefs.getSoundLevel());
                queueNum = nextNumber.getText().toString().trim();
                if (!StringUtil.isEmpty(queueNum)) {
                    try {
                        num = Integer.parseInt(queueNum);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        num = 0;
                    }
                    if (num < homeData.getNum_max()) {
                        queueNum = new StringBuilder(queueNum).append("4").toString();
                        try {
                            int newNum = Integer.parseInt(queueNum);
                            if (newNum >= 0 && ("" + newNum).length() <= homeData.getNum_len() && newNum < homeData.getNum_max()) {
                                nextNumber.setText(formatNumber(newNum));

                            }

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                }
                break;
            // Same append rule as the 1 key, appending "5".
            case R.id.number_five:
                callHelper.playSound(UserPrefs.getSoundLevel());

                queueNum = nextNumber.getText().toString().trim();
                if (!StringUtil.isEmpty(queueNum)) {
                    try {
                        num = Integer.parseInt(queueNum);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        num = 0;
                    }
                    if (num < homeData.getNum_max()) {
                        queueNum = new StringBuilder(queueNum).append("5").toString();
                        try {
                            int newNum = Integer.parseInt(queueNum);
                            if (newNum >= 0 && ("" + newNum).length() <= homeData.getNum_len() && newNum < homeData.getNum_max()) {
                                nextNumber.setText(formatNumber(newNum));

                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                }
                break;
            // Same append rule as the 1 key, appending "6".
            case R.id.number_six:
                callHelper.playSound(UserPrefs.getSoundLevel());

                queueNum = nextNumber.getText().toString().trim();
                if (!StringUtil.isEmpty(queueNum)) {
                    try {
                        num = Integer.parseInt(queueNum);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        num = 0;
                    }
                    if (num < homeData.getNum_max()) {
                        queueNum = new StringBuilder(queueNum).append("6").toString();
                        try {
                            int newNum = Integer.parseInt(queueNum);
                            if (newNum >= 0 && ("" + newNum).length() <= homeData.getNum_len() && newNum < homeData.getNum_max()) {
                                nextNumber.setText(formatNumber(newNum));

                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                }
                break;
            // Same append rule as the 1 key, appending "7".
            case R.id.number_seven:
                callHelper.playSound(UserPrefs.getSoundLevel());
                queueNum = nextNumber.getText().toString().trim();
                if (!StringUtil.isEmpty(queueNum)) {
                    try {
                        num = Integer.parseInt(queueNum);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        num = 0;
                    }
                    if (num < homeData.getNum_max()) {
                        queueNum = new StringBuilder(queueNum).append("7").toString();
                        try {
                            int newNum = Integer.parseInt(queueNum);
                            if (newNum >= 0 && ("" + newNum).length() <= homeData.getNum_len() && newNum < homeData.getNum_max()) {
                                nextNumber.setText(formatNumber(newNum));

                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                }
                break;
            // Same append rule as the 1 key, appending "8".
            case R.id.number_eight:
                callHelper.playSound(UserPrefs.getSoundLevel());
                queueNum = nextNumber.getText().toString().trim();
                if (!StringUtil.isEmpty(queueNum)) {
                    try {
                        num = Integer.parseInt(queueNum);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        num = 0;
                    }
                    if (num < homeData.getNum_max()) {

                        queueNum = new StringBuilder(queueNum).append("8").toString();
                        try {
                            int newNum = Integer.parseInt(queueNum);
                            if (newNum >= 0 && ("" + newNum).length() <= homeData.getNum_len() && newNum < homeData.getNum_max()) {
                                nextNumber.setText(formatNumber(newNum));

                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                }
                break;
            // Same append rule as the 1 key, appending "9".
            case R.id.number_nine:
                callHelper.playSound(UserPrefs.getSoundLevel());
                queueNum = nextNumber.getText().toString().trim();
                if (!StringUtil.isEmpty(queueNum)) {
                    try {
                        num = Integer.parseInt(queueNum);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        num = 0;
                    }
                    if (num < homeData.getNum_max()) {
                        queueNum = new StringBuilder(queueNum).append("9").toString();
                        try {
                            int newNum = Integer.parseInt(queueNum);
                            if (newNum >= 0 && ("" + newNum).length() <= homeData.getNum_len() && newNum < homeData.getNum_max()) {
                                nextNumber.setText(formatNumber(newNum));

                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                }
                break;
            // Resets to "0" without padding, even when is_zero is set. The next step action then
            // starts again from the current number.
            case R.id.number_clear:
                callHelper.playSound(UserPrefs.getSoundLevel());
                AppLog.d("Clear");
                nextNumber.setText("0");


                break;
            case R.id.more:

                Intent intent = new Intent(HomeActivity.this, MoreActivity.class);
                startActivity(intent);
                break;
            // Passes the selected group to the record screen; the id is empty before the first
            // load.
            case R.id.call_record_store:
                intent = new Intent(HomeActivity.this, CallRecordActivity.class);
                Bundle data = new Bundle();
                data.putString("group_id", groupId);
                intent.putExtra("BUNDLE", data);
                startActivity(intent);


                break;
            case R.id.message:
                intent = new Intent(HomeActivity.this, MessageActivity.class);
                startActivity(intent);

                break;
        }

    }

    /**
     * A pull-to-refresh reload passes true, while the reloads from onCreate and from events pass
     * false.
     */
    @Override
    public void onRefresh() {
        HomePresenter presenter = (HomePresenter) getPresenter();
        presenter.loadHomeData(true);
    }

    @Override
    public void showHomeData(HomeDataBean data) {
        // Ends the pull-to-refresh spinner whatever the outcome, so a failed response does not
        // leave it spinning.
        if (srlRefreshHome.isRefreshing()) {
            srlRefreshHome.setRefreshing(false);
        }

        // Any result other than a non-null status-200 response keeps the previous homeData and
        // shows an error dialog.
        if (data != null && data.getStatus() == 200) {
            homeData = data.getData();
            llfGroupHome.removeAllViews();
            listAdapter.clear();
            listAdapter.addAll(data.getData().getList());
            llfGroupHome.setAdapter(listAdapter);
            // The group list is hidden when there is at most one group, since there is nothing to
            // switch between. An empty list is set to INVISIBLE further down, which overrides
            // this.
            if (data.getData().getList() == null || data.getData().getList().size() <= 1) {
                llfGroupHome.setVisibility(View.GONE);
            } else {
                llfGroupHome.setVisibility(View.VISIBLE);
            }
            // A positive notice count switches the message icon to its variant image.
            if (homeData.getNotice() > 0) {
                message.setImageResource(R.mipmap.message_1);
            } else {
                message.setImageResource(R.mipmap.message);
            }


            // Saves the store name to preferences and shows it, using an empty string if it is
            // null.
            UserPrefs.setName(data.getData().getStore_name());
            storeName.setText(StringUtil.nullToEmpty(data.getData().getStore_name()));


            // With no groups, the group card is made invisible and groupId keeps its old value.
            if (homeData.getList() == null || homeData.getList().size() <= 0) {
                cvHomeGoup.setVisibility(View.INVISIBLE);
                llfGroupHome.setVisibility(View.INVISIBLE);
            } else {
                cvHomeGoup.setVisibility(View.VISIBLE);


                // The first load selects the first group. Selecting a group shows its current
                // number and waiting count, resets the next number to "0" and colours the card.
                if (StringUtil.isEmpty(groupId)) {
                    HomeDataBean.DataBean.ListBean bean = homeData.getList().get(0);
                    numberNow.setText(StringUtil.nullToEmpty(bean.getNum()));
                    nextNumber.setText("0");
                    tvWaittingGroup.setText(String.format(StringUtil.getString(R.string.text_ph_waitnum), bean.getWait_num()));
                    groupId = bean.getGroup_id() + "";
                    try {
                        // A colour that Color.parseColor cannot read is caught, and the card keeps
                        // its previous background.
                        cvHomeGoup.setCardBackgroundColor((Color.parseColor(bean.getColor())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    // keep the selected group if it is still in the list, else fall back to the first one
                    boolean isGroup = false;
                    for (HomeDataBean.DataBean.ListBean bean : homeData.getList()) {
                        if (!(bean.getGroup_id() + "").equals(groupId)) {
                            continue;
                        }
                        isGroup = true;
                        numberNow.setText(StringUtil.nullToEmpty(bean.getNum()));
                        nextNumber.setText("0");
                        tvWaittingGroup.setText(String.format(StringUtil.getString(R.string.text_ph_waitnum), bean.getWait_num() + ""));
                        groupId = bean.getGroup_id() + "";
                        try {
                            cvHomeGoup.setCardBackgroundColor((Color.parseColor(bean.getColor())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    }
                    // The saved group no longer exists, so the first group is selected in its
                    // place.
                    if (!isGroup) {
                        HomeDataBean.DataBean.ListBean bean = homeData.getList().get(0);
                        numberNow.setText(StringUtil.nullToEmpty(bean.getNum()));
                        nextNumber.setText("0");
                        tvWaittingGroup.setText(String.format(StringUtil.getString(R.string.text_ph_waitnum), bean.getWait_num()));
                        groupId = bean.getGroup_id() + "";
                        try {
                            cvHomeGoup.setCardBackgroundColor((Color.parseColor(bean.getColor())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }
            }


        } else {
            // The false flag marks this as an error dialog, unlike the success dialog in
            // showCallResult, which passes true.
            new ErrorDialog(this, StringUtil.getString(R.string.tips_request_err), false).show();
        }
    }

    /**
     * Delivered on the main thread because each branch touches views or starts activities. The
     * branches are tested in order, so a restart event wins over the others.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(EventBean event) {
        // Restarts at the splash screen in a fresh task and closes every open activity.
        if (event.isRestart()) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            this.finishAllActivities();
        } else if (event.isLoginSuc() || event.isReFreshHome()) {
            HomePresenter presenter = (HomePresenter) this.getPresenter();
            // After a login or an explicit refresh request the data is reloaded without the
            // pull-to-refresh flag.
            presenter.loadHomeData(false);
        } else if (event.getShotAction() == 1) {
            // Shot action 1 opens the feedback screen for the screenshot saved by the monitor
            // listener, and shot action 2 shares it.
            Intent intent = new Intent(this, FeedBackActivity.class);


            Bundle path = new Bundle();
            path.putString("path", this.imagePath);
            intent.putExtra("BUNDLE", path);
            this.startActivity(intent);
        } else if (event.getShotAction() == 2) {
            showShareDialog();
        }

    }


    /**
     * On success the returned group entries are matched against the selected group. Only a match
     * updates the number views and that group's entry in the list.
     */
    @Override
    public void showCallResult(DoCallBean data) {
        if (data != null && data.getStatus() == 200) {
            new ErrorDialog(this, StringUtil.getString(R.string.tips_request_suc), true).show();
            // A success without group data only shows the success dialog.
            if (data.getData() != null && data.getData().size() > 0) {


                for (DoCallBean.DataBean bean : data.getData()) {
                    if (("" + bean.getGroup_id()).equals(groupId)) {
                        numberNow.setText(StringUtil.nullToEmpty(bean.getNum()));
                        nextNumber.setText("0");
                        tvWaittingGroup.setText(String.format(StringUtil.getString(R.string.text_ph_waitnum), bean.getWait_num() + ""));
                        groupId = bean.getGroup_id() + "";
                        // The entries are copied into a separate list first, because the adapter
                        // is cleared and refilled inside this loop. The matching entry takes the
                        // new number so the list shows it.
                        List<HomeDataBean.DataBean.ListBean> beanList = new ArrayList<>();
                        beanList.addAll(listAdapter.getData());
                        for (HomeDataBean.DataBean.ListBean listBean : beanList) {
                            if (groupId.equals(listBean.getGroup_id() + "")) {
                                listBean.setNum(bean.getNum());
                                llfGroupHome.removeAllViews();
                                listAdapter.clear();
                                listAdapter.addAll(beanList);
                                llfGroupHome.setAdapter(listAdapter);
                            }
                        }
                        try {
                            cvHomeGoup.setCardBackgroundColor((Color.parseColor(bean.getColor())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }


            }
        } else {
            // A failed or null call result leaves the current and next numbers unchanged.
            new ErrorDialog(this, StringUtil.getString(R.string.tips_request_err), false).show();
        }
    }

    /**
     * o is the list entry for the tapped row. Selecting it works like the automatic selection in
     * showHomeData: show its numbers, reset the next number and adopt its id and colour.
     */
    @Override
    public void onItemClick(View v, Object o, int position) {
        if (o != null) {
            HomeDataBean.DataBean.ListBean bean = (HomeDataBean.DataBean.ListBean) o;

            numberNow.setText(StringUtil.nullToEmpty(bean.getNum()));
            nextNumber.setText("0");
            tvWaittingGroup.setText(String.format(StringUtil.getString(R.string.text_ph_waitnum), bean.getWait_num()));
            groupId = bean.getGroup_id() + "";
            try {
                cvHomeGoup.setCardBackgroundColor((Color.parseColor(bean.getColor())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // pads with leading zeros up to num_len when the store asks for it
    private String formatNumber(int num) {
        // With num_len 4, 7 is shown as "0007". Without padding it is shown as "7".
        if (homeData.getIs_zero() == 1) {
            return String.format("%0" + homeData.getNum_len() + "d", num);
        } else {

            return num + "";
        }

    }

    /**
     * Long presses on add and sub step by 10 from the same base the click steps use, either the
     * next number or the current number when the next number is 0. With numberNow "25" and num_max
     * 100, add gives 35 and sub gives 15.
     */
    @Override
    public boolean onLongClick(View v) {

        int num;

        AppLog.d("long");

        try {
            num = Integer.parseInt(nextNumber.getText().toString().trim());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            num = 0;
        }
        if (num == 0) {
            try {
                num = Integer.parseInt(numberNow.getText().toString().trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Returning true consumes the long press, so Android does not also fire the click that
        // would step by one. Other views return false.
        if (v.getId() == R.id.add) {

            num = num + 10;
            // A step past a limit is rejected rather than clamped. At 95 with num_max 100, add
            // gives 105 and the display stays at 95.
            if (num >= 0 && ("" + num).length() <= homeData.getNum_len() && num < homeData.getNum_max()) {
                nextNumber.setText(formatNumber(num));
            }
            return true;
        } else if (v.getId() == R.id.sub) {
            num = num - 10;
            if (num >= 0 && ("" + num).length() <= homeData.getNum_len() && num < homeData.getNum_max()) {
                nextNumber.setText(formatNumber(num));
            }
            return true;
        }
        // Logged only when the view is neither add nor sub.
        AppLog.d("selNUm" + num);
        return false;
    }

    /**
     * Stops the screenshot monitor and unregisters from EventBus, undoing the two registrations
     * made in onCreate.
     */
    @Override
    protected void onDestroy() {
        screenshotMonitor.stop();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Time of the last back press that showed the quit hint. Starting at 0 makes the first press
     * always count as more than two seconds ago.
     */
    private long lastBackPressTime = 0L;

    // back pressed twice within two seconds quits the app
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Anything but a back key press gets the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN) {
            // Anything that is not a back-key down event gets the default handling.
            return super.onKeyDown(keyCode, event);
        } else {
            // A press more than 2000 ms after the recorded one shows the quit hint and restarts
            // the window. The back key is consumed in both cases, so it never closes just this
            // screen.
            if (System.currentTimeMillis() - this.lastBackPressTime > 2000L) {
                Toast.makeText(AppUtils2.getContext(), AppUtils2.getContext().getString(R.string.quit_tips), Toast.LENGTH_SHORT).show();
                this.lastBackPressTime = System.currentTimeMillis();
            } else {
                this.finishAllActivities();
                // Closes every activity, then ends the process.
                System.exit(0);
            }

            return true;
        }
    }

    /**
     * Opens the share library's one-key dialog for the last screenshot, titled with the store name
     * shown on screen.
     */
    private void showShareDialog() {
        OnekeyShare oneKeyShare = new OnekeyShare();
        oneKeyShare.disableSSOWhenAuthorize();
        oneKeyShare.setTitle(storeName.getText().toString());
        oneKeyShare.setImagePath(imagePath);

        oneKeyShare.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // The share type is set to image for every platform the user picks, so the
                // screenshot is sent as an image.
                paramsToShare.setShareType(Platform.SHARE_IMAGE);
            }
        });
        // Shown with the application context from AppUtils2 rather than this activity.
        oneKeyShare.show(AppUtils2.getContext());
    }
}
