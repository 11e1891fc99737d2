/*
 * Client-side login screen. Two text watchers keep the login button enabled only while the account
 * and password pass the StringUtil checks. The login click builds a parameter map, with a device
 * uid and an encrypted ukey, and passes it to LoginPresenter.login. The presenter answers through
 * onLoginResult, which on status 200 stores the account in UserSession and asks the presenter for
 * user info. onUserInfoResult then fills the rest of UserSession, returns RESULT_OK with a
 * "haslogin" bundle, posts a login-success EventBean and finishes. The visitor button returns the
 * same result without any request, and two back presses within 2000 ms exit the app.
 */
package com.dalsalix.dengdeng_login.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalix.dengdeng_login.LoginContracts.LoginView;
import com.dalsalix.dengdeng_login.forget.ClientForgetPwdActivity;
import com.dalsalix.dengdeng_login.model.data.ClientLoginBean;
import com.dalsalix.dengdeng_login.model.data.UserInfoBean;
import com.dalsalix.dengdeng_login.regist.ClientRegistActivity;
import com.dalsalix.dengdeng_login.view.ClearAbleEditext;
import com.dalsalix.dengdeng_login.view.VisiableEditext;
import com.dalsalix.dengdeng_server.R;
import com.dalbedor.baselibrary.encrypter.Encrypter2;
import com.dalbedor.baselibrary.util.AppLog;
import com.dalbedor.baselibrary.util.AppUtils;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.DeviceUtils;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.framelibrary.model.enentbean.EventBean;
import com.dalbedor.framelibrary.util.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ClientLoginActivity extends MvpActivity implements LoginView {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.cae_clientlogin_account)
    ClearAbleEditext caeClientloginAccount;
    @BindView(R.id.ve_clientlogin_pwd)
    VisiableEditext veClientloginPwd;
    @BindView(R.id.tv_clientlogin_forgetpwd)
    TextView tvClientloginForgetpwd;
    @BindView(R.id.btn_clientlogin)
    Button btnClientlogin;
    @BindView(R.id.btn_clientlogin_visiator)
    Button btnClientloginVisiator;
    @BindView(R.id.tv_clientlogin_register)
    TextView tvClientloginRegister;
    /**
     * Time in ms of the last back press that showed the quit toast; starting at 0 means the first
     * press always only shows the toast.
     */
    private long lastBackPressTime = 0L;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clientlogin);
        // Binding must run before the listeners below are added, because it fills the view fields
        // they use.
        ButterKnife.bind(this);

        //各个edittext的afertextchanged

        caeClientloginAccount.addTextChangedListener(new ClientLoginTextWatcher());
        veClientloginPwd.addTextChangedListener(new ClientLoginTextWatcher());


        // Starts unclickable; only a watcher turns it on, after an edit leaves both fields valid.
        btnClientlogin.setClickable(false);
    }


    @Override
    public void onLoginResult(ClientLoginBean clientLoginBean) {
        // A null bean or any status other than 200 is ignored: nothing is stored, no user info is
        // requested and the screen stays open.
        if (null != clientLoginBean && clientLoginBean.getStatus() == 200) {
            // Concatenating with "" turns the account value into a String; onUserInfoResult later
            // overwrites it with the account from the info response.
            UserSession.setAccount("" + clientLoginBean.getData().getAccount());
            UserSession.setLoggedIn(true);

            //获取用户信息
            ((LoginPresenter) getPresenter()).loadUserInfo();

        }
    }
    @Override
    public void onUserInfoResult(UserInfoBean userInfoBean) {
        // Only a status-200 response updates UserSession; the result, event and finish below run
        // even when the bean is null or failed, so the caller still gets haslogin true.
        if (null != userInfoBean && userInfoBean.getStatus() == 200) {
            UserSession.setName(userInfoBean.getData().getName());
            UserSession.setAccount(userInfoBean.getData().getAccount());
            UserSession.setBackImg(userInfoBean.getData().getBack_img());
            UserSession.setUserId("" + userInfoBean.getData().getId());
            UserSession.setHead(userInfoBean.getData().getThumb());
        }
        // The caller reads the "haslogin" flag from the "BUNDLE" extra; the visitor branch of
        // onViewClicked builds the same shape.
        Bundle bundle = new Bundle();
        bundle.putBoolean("haslogin", true);
        Intent intent = new Intent();
        intent.putExtra("BUNDLE", bundle);
        setResult(RESULT_OK, intent);

        EventBean eventBean = new EventBean();
        eventBean.setLoginSuc(true);

        //发送登录成功状态
        EventBus.getDefault().post(eventBean);
        finish();
    }

    public class ClientLoginTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Both fields are read from the views rather than from editable, because editable
            // holds only the field that just changed.
            String account = caeClientloginAccount.getText().toString();
            String pwd = veClientloginPwd.getText().toString();
            //首先判断账号是否合法
            if (StringUtil.isValidAccount(account) && StringUtil.isValidPassword(pwd)) {
                btnClientlogin.setSelected(true);
                // Selected drives the enabled look and clickable gates taps, so the two are always
                // set together.
                btnClientlogin.setClickable(true);
            } else {
                btnClientlogin.setSelected(false);
                btnClientlogin.setClickable(false);
            }
        }
    }

    @OnClick({R.id.tv_clientlogin_forgetpwd, R.id.btn_clientlogin, R.id.btn_clientlogin_visiator, R.id
            .tv_clientlogin_register})
    public void onViewClicked(View view) {
        // Read once up front because both the forgot-password and login branches use it.
        String account = caeClientloginAccount.getText().toString();
        AppLog.log("view.getId()：" + view.getId());
        switch (view.getId()) {

            //忘记密码
            case R.id.tv_clientlogin_forgetpwd:
                Intent intent = new Intent(this, ClientForgetPwdActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("account", account);

                // The typed account and type "find" reach ClientForgetPwdActivity through the
                // "BUNDLE" extra.
                bundle.putString("type", "find");
                intent.putExtra("BUNDLE", bundle);

                startActivity(intent);
                break;

            //登录
            case R.id.btn_clientlogin:
                AppLog.log("login");
                String pwd = veClientloginPwd.getText().toString();
                // ukey is Encrypter2 output over uid, account and a fixed suffix, so it changes
                // whenever either the device or the account changes.
                String uid = DeviceUtils.getUid(this);
                String ukey = Encrypter2.encrypt(DeviceUtils.getUid(this) + account + "UKEY_SALT_PLACEHOLDER");
                String sys_ver = AppUtils.getVersion(this) + "";

                Map<String, String> params = new HashMap<>();
                params.put("password", pwd);
                params.put("account", account);
                params.put("uid", uid);
                params.put("ukey", ukey);
                params.put("sys_ver", sys_ver);
                params.put("sys", "0");
                ((LoginPresenter) getPresenter()).login(params);


                break;

            // Visitor entry: reports haslogin true to the caller with no request and no
            // UserSession change.
            case R.id.btn_clientlogin_visiator:
                Intent resultIntent = new Intent();
                Bundle resultBundle = new Bundle();

                resultBundle.putBoolean("haslogin", true);
                resultIntent.putExtra("BUNDLE", resultBundle);
                setResult(RESULT_OK, resultIntent);
                finish();
                break;

            //快速注册
            case R.id.tv_clientlogin_register:
                Intent registerIntent = new Intent(this, ClientRegistActivity.class);
                startActivity(registerIntent);
                break;

            default:

                break;
        }
    }

    /**
     * Supplies the presenter for MvpActivity; onLoginResult and onViewClicked cast getPresenter()
     * to LoginPresenter, so it must stay that type.
     */
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    // 连续点击两次退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Example: a press at t=10000 shows the toast; a press at t=11500 is 1500 ms later,
            // which is not over 2000, so it exits; a press at t=12500 instead would show the toast
            // again and reset the time.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(AppUtils2.getContext(), AppUtils2.getContext().getString(R.string.quit_tips), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();

            } else {
                exitApp();
                System.exit(0);
            }
            // Returning true consumes the back key, so the default back handling never closes this
            // screen.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    protected boolean isSwipeEnabled() {


        return true;
    }

}
