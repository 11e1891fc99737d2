/*
 * Shows a full-screen splash image and reads a push link and unity id from the launching intent.
 * It then makes sure storage permission is granted before it sets up the local database, picks a
 * push token and asks the presenter for an update check. The presenter's answer comes back through
 * showUpdate, which either shows an update dialog or waits out the rest of the splash time.
 * navigateNext then opens the guide page, the home page or the login page. startTime, set in
 * onCreate, is shared with waitRemaining so that the network round trip counts toward the splash
 * time rather than adding to it.
 */
package com.dalsalix.dengdeng_server.splash;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.home.HomeActivity;
import com.dalsalix.dengdeng_server.model.UpdateBean;
import com.dalbedor.baselibrary.base.dialog.CommonDialog;
import com.dalbedor.baselibrary.util.AppUtils;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.db.DaoSupportFactory;
import com.dalbedor.baselibrary.db.DbOpenHelper;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.framelibrary.model.data.AddressInfoBean;
import com.dalbedor.framelibrary.model.data.InitBean;
import com.dalbedor.framelibrary.model.data.ServerUserDataBean;
import com.dalbedor.framelibrary.model.enentbean.EventBean;
import com.dalbedor.framelibrary.util.NewUserFlag;
import com.dalbedor.framelibrary.util.PermissionHelper;
import com.dalbedor.framelibrary.util.PermissionPageUtil;
import com.dalbedor.framelibrary.util.UserPrefs;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 功能描述:启动界面
 */
public class SplashActivity extends MvpActivity implements View.OnClickListener,
        SplashContract.UpdateView {
    /**
     * Created only by scheduleJump, and only while null, so a jump is scheduled at most once;
     * onDestroy cancels it and sets it back to null.
     */
    Timer timer; // 控制欢迎页显示计时
    long startTime; // 加载启动页开始时间
    /**
     * Minimum splash time in milliseconds; waitRemaining subtracts the time already spent since
     * startTime.
     */
    long splashDelay = 3000; // 欢迎页显示3s
    private ImageView splashImage;
    /**
     * Holds the storage-permission dialog after a denial; onRestart reads "non-null but not
     * showing" as a return from the permission page.
     */
    private CommonDialog dialog;
    /**
     * Filled from either the "queue" JSON extra or the "BUNDLE" extra, and forwarded unchanged to
     * HomeActivity in a "BUNDLE" extra.
     */
    private String link, unityId;

    public SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    /**
     * Returns true; onCreate builds its layout in code and sets it itself.
     */
    @Override
    protected boolean isCustomContentView() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // A missing or unparsable "queue" string throws, is caught and printed, and leaves
        // jsonObject null, so link stays unset and the fallback below runs.
        if (getIntent() != null && getIntent().getExtras() != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(getIntent().getExtras().getString("queue"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (jsonObject != null) {
                link = jsonObject.optString("link");
                // optInt returns 0 when the key is absent, so unityId becomes "0" in that case,
                // not empty.
                unityId = jsonObject.optInt("unity_id") + "";
            }
        }
        // Falls back to the same "BUNDLE" extra layout this activity writes when it starts
        // HomeActivity.
        if (StringUtil.isEmpty(link)) {
            Bundle extras = getIntent().getBundleExtra("BUNDLE");
            if (extras != null) {
                link = extras.getString("link");
                unityId = extras.getString("unity_id");
            }
        }
        splashImage = new ImageView(this);
        splashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(layout);
        layout.addView(splashImage, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        splashImage.setImageResource(R.mipmap.open_img);
        // Taken before the permission prompt and the network call, so both count toward the splash
        // time.
        startTime = System.currentTimeMillis();
        // Without storage permission, database setup and push registration wait for
        // onRequestPermissionsResult with request code 1.
        if (!PermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            // The entity classes must be registered before initDb, the same order used after the
            // permission is granted.
            DbOpenHelper.getInstance(this).setClazzs(new Class[]{InitBean.DataBean.CountryBean.class, ServerUserDataBean.class, AddressInfoBean.DataBean.class});
            DaoSupportFactory.getFactory().initDb(this);
            registerPush();
        }
    }

    /**
     * Uses the Firebase token when Google Play services report SUCCESS and the token is non-empty;
     * otherwise it initialises JPush and uses its registration id. It then sends sys_type "0" with
     * that token to fetchUpdate, whose result arrives in showUpdate.
     */
    public void registerPush() {
        String token = FirebaseInstanceId.getInstance().getToken();
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        LogUtils.d("resultCode != ConnectionResult.SUCCESS:" + (resultCode != ConnectionResult.SUCCESS));
        LogUtils.d("StringUtils.isEmpty(token):" + StringUtil.isEmpty(token));
        // 无Google服务或取不到Firebase token时改用极光推送
        if (resultCode != ConnectionResult.SUCCESS || StringUtil.isEmpty(token)) {
            JPushInterface.init(SplashActivity.this);
            JPushInterface.setDebugMode(AppUtils.isDebug(SplashActivity.this));
            token = JPushInterface.getRegistrationID(AppUtils2.getContext());
        }

        LogUtils.d("pushToken:" + token);

        Map map = new HashMap();
        map.put("sys_type", "0");
        map.put("device_token", token);
        ((SplashPresenter) getPresenter()).fetchUpdate(map);
    }

    /**
     * 调度跳转
     *
     * @param delayTime 延迟跳转时间
     */
    public void scheduleJump(long delayTime) {
        // A zero or negative delay navigates at once, for example when the update dialog was open
        // longer than the splash time.
        if (delayTime > 0) {
            // A non-null timer means a jump is already pending, so a repeated call is ignored.
            if (timer == null) {
                timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's own background thread, not on the main thread.
                        navigateNext();
                    }
                };
                timer.schedule(task, delayTime); // 延时delayTime
            }
        } else {
            navigateNext();
        }
    }


    /**
     * 跳转下一页
     */
    public void navigateNext() {
        // New users always go to IndicatorActivity first, whatever their login state.
        boolean ifShowIndicator = NewUserFlag.isNewUser(); // 显示引导画面
        if (!ifShowIndicator) {
            LogUtils.d("link:" + link);
            LogUtils.d("unity_id:" + unityId);
            if (UserPrefs.isLoggedIn()) {
                Intent i = new Intent(this, HomeActivity.class);
                Bundle extras = new Bundle();
                i.putExtra("BUNDLE", extras);
                extras.putString("link", link);
                extras.putString("unity_id", unityId);
                startActivity(i);
                finish();
            } else {
                // Splash is not finished here, so it stays under the login page; onRefreshData
                // opens HomeActivity from here when login succeeds.
                startActivity(new Intent(SplashActivity.this, ServerLoginActivity.class));
            }
        } else {
            Intent i = new Intent(this, IndicatorActivity.class);
            startActivity(i);
            finish();
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Prevents a pending TimerTask from navigating after the activity is gone.
        cancelTimer(); // 清除定时器
        splashImage = null;
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; only events whose login flag is set open HomeActivity,
     * carrying the same link and unity id as navigateNext.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(EventBean event) {
        if (event.isLoginSuc()) {
            Intent i = new Intent(this, HomeActivity.class);
            Bundle extras = new Bundle();
            i.putExtra("BUNDLE", extras);
            extras.putString("link", link);
            extras.putString("unity_id", unityId);
            startActivity(i);
        }
    }

    @Override
    public void showUpdate(UpdateBean bean) {
        // Skips the dialog when the request failed (null bean), the status is not 200, the version
        // is empty, or it equals the installed version name. For example, server "1.2.0" with
        // installed "1.2.0" goes straight to waitRemaining.
        if (bean == null || bean.getStatus() != 200 || StringUtil.isEmpty(bean.getData().getVersion())
                || bean.getData().getVersion().equals(AppUtils.getVersionName(this))) {
            waitRemaining(); // 接口访问不成功或无需更新，则延迟后自动进入下一页
            return;
        }
        CommonDialog updateDialog = new CommonDialog.Builder(this, R.style.CenterDialog)
                .setCancelable(true)
                .setAnimation(R.style.PopWinAnim)
                .setContentView(R.layout.dialog_update)
                .build();
        updateDialog.getViewHelper().setText(R.id.dialog_update_tips, bean.getData().getTip_text());
        updateDialog.getViewHelper().setOnClickListener(R.id.iv_update_exit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
                LogUtils.d("bean.getOtherInfo().getIs_force():" + bean.getData().getIs_force());
                // An is_force of 1 replaces the dismissed dialog with a non-cancelable notice
                // whose only button opens the store and exits; any other value continues into the
                // app.
                if (bean.getData().getIs_force() == 1) {
                    CommonDialog tipsDialog = new CommonDialog.Builder(SplashActivity.this, R.style.CenterDialog)
                            .setCancelable(false)
                            .setAnimation(R.style.PopWinAnim)
                            .setContentView(R.layout.dialog_tips)
                            .build();
                    tipsDialog.getViewHelper().setOnClickListener(R.id.btn_registed_ensure, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tipsDialog.dismiss();
                            AppUtils.openMarket(AppUtils2.getContext(), AppUtils.getPackageName(AppUtils2.getContext()));
                            exitApp();
                        }
                    });
                    tipsDialog.getViewHelper().setText(R.id.tv_dialog_tips, StringUtil.getString(R.string.text_foceupdate_now));
                    tipsDialog.show();
                } else {
                    waitRemaining();
                }
            }
        });
        updateDialog.getViewHelper().setOnClickListener(R.id.tv_ensure_update, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
                AppUtils.openMarket(AppUtils2.getContext(), AppUtils.getPackageName(AppUtils2.getContext()));
                // Continues the splash flow after opening the store, unlike the forced path, which
                // exits.
                waitRemaining();
            }
        });
        // Back or a tap outside closes the dialog as its exit button does.
        updateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // Reuses the exit button's handler, so canceling a forced update still leads to
                // the forced notice.
                updateDialog.getViewHelper().getView(R.id.iv_update_exit).performClick();
            }
        });
        updateDialog.show();
    }

    /**
     * For example, with startTime at 0 and the response at 1200 ms, the jump is scheduled 1800 ms
     * later; at 5000 ms the result is negative and the jump happens at once.
     */
    private void waitRemaining() {
        long now = System.currentTimeMillis();
        scheduleJump(splashDelay - (now - startTime));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // An empty grantResults, as when the request is interrupted, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 初始化数据库
                DbOpenHelper.getInstance(AppUtils2.getContext()).setClazzs(new Class[]{InitBean.DataBean.CountryBean.class, ServerUserDataBean.class, AddressInfoBean.DataBean.class});
                DaoSupportFactory.getFactory().initDb(AppUtils2.getContext());
                registerPush();
            } else {
                // Non-cancelable, so the user must either quit or open the permission page.
                dialog = new CommonDialog.Builder(this, R.style.CenterDialog)
                        .setContentView(R.layout.dialog_ensure)
                        .setGravity(Gravity.CENTER)
                        .setCancelable(false)
                        .build();
                // Both buttons route to this activity's onClick, which tells them apart by view
                // id.
                dialog.getViewHelper().setOnClickListener(R.id.tv_dialogensure_cancel, this);
                dialog.getViewHelper().setOnClickListener(R.id.tv_dialogensure_confirm, this);
                dialog.getViewHelper().setText(R.id.tv_dialogensure_title, StringUtil.getString(R.string.text_tip_to_open_storage_permission));
                dialog.show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialogensure_cancel) {
            dialog.dismiss();
            // Finishes the splash before exiting.
            finish();
            exitApp();
        } else if (v.getId() == R.id.tv_dialogensure_confirm) {
            dialog.dismiss();
            // Leaves dialog non-null but dismissed, which onRestart uses to ask again on return.
            PermissionPageUtil.openPermissionPage(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the permission page: asked again, so a permission granted there goes on.
        if (dialog != null && !dialog.isShowing()) {
            // Cleared before asking, so a later restart asks again only if a new denial creates a
            // new dialog.
            dialog = null;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
}
