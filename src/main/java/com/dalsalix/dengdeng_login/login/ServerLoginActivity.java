/*
 * Merchant-side login screen that needs a store code, an account and a password. onCreate takes
 * the remember-password flag from saved state or from UserPrefs, and when it is set, refills the
 * three fields from UserPrefs. A watcher on each field enables the login button only while the
 * account and store code are non-empty and the password passes StringUtil.isValidPassword. The
 * login click sends the fields plus device uid, encrypted ukey and app version to
 * ServerLoginPresenter.login. Its result arrives in onServerLoginResult, which on status 200 saves
 * the credentials if remembered, stores the returned share, merchant and QR data, finishes and
 * posts a login-success EventBean.
 */
package com.dalsalix.dengdeng_login.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalix.dengdeng_login.LoginContracts.ServerLoginView;
import com.dalsalix.dengdeng_login.forget.ServerForgetPwdActivity;
import com.dalsalix.dengdeng_login.model.data.ServerLoginBean;
import com.dalsalix.dengdeng_login.regist.ServerRegistActivity;
import com.dalsalix.dengdeng_login.view.ClearAbleEditext;
import com.dalsalix.dengdeng_login.view.VisiableEditext;
import com.dalsalix.dengdeng_server.R;
import com.dalbedor.baselibrary.base.widget.BaseButton;
import com.dalbedor.baselibrary.base.widget.BaseTextView;
import com.dalbedor.baselibrary.encrypter.Encrypter2;
import com.dalbedor.baselibrary.util.AppUtils;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.DeviceUtils;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.framelibrary.util.UserPrefs;
import com.dalbedor.framelibrary.model.enentbean.EventBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ServerLoginActivity extends MvpActivity implements ServerLoginView {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.cae_storecode)
    ClearAbleEditext caeStorecode;
    @BindView(R.id.cae_account)
    ClearAbleEditext caeAccount;
    @BindView(R.id.lev_server_pwd)
    VisiableEditext levServerPwd;
    @BindView(R.id.tv_remenber_pwd)
    TextView tvRemenberPwd;
    @BindView(R.id.tv_clientlogin_forgetpwd)
    BaseTextView tvClientloginForgetpwd;
    @BindView(R.id.btn_sreverlogin)
    BaseButton btnSreverlogin;
    @BindView(R.id.tv_serverlogin_regist)
    TextView tvServerloginRegist;
    /**
     * Whether credentials are saved on a successful login; the tv_remenber_pwd view toggles it,
     * UserPrefs.setRemembered persists it, and it survives recreation under "is_remenber".
     */
    boolean isRememberPwd = true;
    private long lastBackPressTime = 0L;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serverlogin);
        ButterKnife.bind(this);
        // A recreated instance uses the saved flag, or false if the key is absent, instead of
        // reading UserPrefs.
        if (savedInstanceState != null) {
            isRememberPwd = savedInstanceState.getBoolean("is_remenber", false);
        } else {
            isRememberPwd = UserPrefs.isRemembered();
        }

        caeAccount.addTextChangedListener(new ServerLoginTextWatcher());
        caeStorecode.addTextChangedListener(new ServerLoginTextWatcher());
        levServerPwd.addTextChangedListener(new ServerLoginTextWatcher());

        // Disabled before the fields are refilled below; setText fires the watchers, so remembered
        // credentials that pass the checks turn the button back on.
        btnSreverlogin.setClickable(false);

        //如果记住密码状态，则恢复记住的账号和密码
        if (isRememberPwd) {
            caeAccount.setText(UserPrefs.getAccount());
            // The stored password is trimmed before it is shown, matching how onServerLoginResult
            // saves it.
            levServerPwd.setText(UserPrefs.getPassword().trim());
            caeStorecode.setText(UserPrefs.getKey());

        }

        tvRemenberPwd.setSelected(isRememberPwd);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate when the activity is recreated.
        outState.putBoolean("is_remenber", isRememberPwd);
        super.onSaveInstanceState(outState);
    }

    /**
     * The login branch of onViewClicked casts getPresenter() to this type.
     */
    public ServerLoginPresenter createPresenter() {
        return new ServerLoginPresenter(this);
    }

    @OnClick({R.id.tv_remenber_pwd, R.id.tv_clientlogin_forgetpwd, R.id.btn_sreverlogin, R.id.tv_serverlogin_regist})
    public void onViewClicked(View view) {
        // Checked apart from the chain below; the remember view's id matches none of those
        // branches, so only the toggle runs for it.
        if (view.getId() == R.id.tv_remenber_pwd) {
            isRememberPwd = !isRememberPwd;
            tvRemenberPwd.setSelected(isRememberPwd);
            // The new choice is written to UserPrefs at once, not only on a successful login.
            UserPrefs.setRemembered(isRememberPwd);
        }

        if (view.getId() == R.id.tv_serverlogin_regist) {
            Intent intent = new Intent(this, ServerRegistActivity.class);
            startActivity(intent);

        } else if (view.getId() == R.id.tv_clientlogin_forgetpwd) {
            Intent intent = new Intent(this, ServerForgetPwdActivity.class);
            startActivity(intent);

        } else if (view.getId() == R.id.btn_sreverlogin) {

            String account = caeAccount.getText().toString();

            String uid = DeviceUtils.getUid(this);
            // Same formula as the client screen: Encrypter2 output over the device uid, the
            // account and a fixed suffix.
            String ukey = Encrypter2.encrypt(DeviceUtils.getUid(this) + account + "UKEY_SALT_PLACEHOLDER");
            String sys_ver = AppUtils.getVersion(this) + "";
            String storecode = caeStorecode.getText().toString();
            String pwd = levServerPwd.getText().toString();


            Map<String, String> params = new HashMap<>();
            params.put("password", pwd);
            // The store code is sent under "key"; apart from that the map has the same keys as the
            // client login, with sys fixed at "0".
            params.put("key", storecode);
            params.put("account", account);
            params.put("uid", uid);
            params.put("ukey", ukey);
            params.put("sys_ver", sys_ver);
            params.put("sys", "0");

            ((ServerLoginPresenter) getPresenter()).login(params);

        }

    }

    // 连续点击两次退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Two-second window: a press 1500 ms after the toast exits, while a press 2500 ms
            // after shows the toast again and resets the time.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(AppUtils2.getContext(), AppUtils2.getContext().getString(R.string.quit_tips), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();

            } else {

                exitApp();
                System.exit(0);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onServerLoginResult(ServerLoginBean serverLoginBean) {
        // Any other result leaves the screen open and UserPrefs unchanged.
        if (null != serverLoginBean && serverLoginBean.getStatus() == 200) {
            //根据是否需要记住密码，存储相应状态
            if (isRememberPwd) {
                UserPrefs.setAccount(caeAccount.getText().toString().trim());
                UserPrefs.setPassword(levServerPwd.getText().toString().trim());
                // The key typed here is replaced just below by the key returned in the response.
                UserPrefs.setKey(caeStorecode.getText().toString().trim());
            }

            UserPrefs.setShareUrl(serverLoginBean.getData().getShareUrl());
            UserPrefs.setShareTitle(serverLoginBean.getData().getShareTitle());
            UserPrefs.setShareContent(serverLoginBean.getData().getShareContent());

            UserPrefs.setMerchantId("" + serverLoginBean.getData().getMerchant_id());
            UserPrefs.setQrCode(serverLoginBean.getData().getQRcode());
            // Written even when remember is off; onCreate only shows it when the flag is set.
            UserPrefs.setKey(serverLoginBean.getData().getKey());
            UserPrefs.setLoggedIn(true);
            // finish only schedules the teardown, so the event below is still posted.
            finish();

            EventBean eventBean = new EventBean();
            eventBean.setLoginSuc(true);

            //发送登录成功状态
            EventBus.getDefault().post(eventBean);


        }
    }


    protected boolean isSwipeEnabled() {


        return true;
    }

    public class ServerLoginTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Each watcher re-reads all three views, because editable holds only the field that
            // changed.
            String account = caeAccount.getText().toString();
            String storecode = caeStorecode.getText().toString();
            String pwd = levServerPwd.getText().toString();
            //首先判断账号是否合法
            if (!StringUtil.isEmpty(account) && StringUtil.isValidPassword(pwd) && !StringUtil.isEmpty(storecode)) {
                btnSreverlogin.setSelected(true);
                btnSreverlogin.setClickable(true);
            } else {
                btnSreverlogin.setSelected(false);
                btnSreverlogin.setClickable(false);
            }
        }
    }
}
