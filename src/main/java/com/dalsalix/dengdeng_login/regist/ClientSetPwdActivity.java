/*
 * Drives the password-reset screen. It reads account, type, phone prefix and ga_code from saved
 * state or from the launching intent's "BUNDLE" extra, requests a verification code, and then
 * submits that code with the new password. Both requests go through PasswordPresenter: the
 * code-send result comes back to onBaseResult and the submission result to onForgetConfirmResult.
 * PwdTextWatcher re-checks all three inputs on every edit and is the only place that makes the
 * submit button clickable. Each accepted send increments sendCount and starts a 90-second
 * countdown on the send label, and later sends require a matching image captcha.
 */
package com.dalsalix.dengdeng_login.regist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.dalsalix.dengdeng_login.LoginContracts;
import com.dalsalix.dengdeng_login.login.ClientLoginActivity;
import com.dalsalix.dengdeng_login.view.VisiableEditext;
import com.dalsalix.dengdeng_server.R;
import com.dalbedor.baselibrary.base.dialog.BaseDialog;
import com.dalbedor.baselibrary.base.widget.BaseEditext;
import com.dalbedor.baselibrary.base.widget.BaseTextView;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.util.ToastUtil;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.util.CaptchaGenerator;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ClientSetPwdActivity extends MvpActivity implements LoginContracts.ForgetPwdConfirmView {

    @BindView(R.id.et_clientsetpwd_code)
    BaseEditext etClientsetpwdCode;
    @BindView(R.id.btn_clientsetpwd)
    Button btnClientsetpwd;
    @BindView(com.dalsalix.dengdeng_login.R.id.iv_clientsetpwd_back)
    ImageView ivClientsetpwdBack;
    @BindView(R.id.ve_clientsetpwd_confirmpwd)
    VisiableEditext veClientsetpwdPwd_confirmPwd;
    @BindView(com.dalsalix.dengdeng_login.R.id.imageView)
    ImageView imageView;
    @BindView(R.id.ve_clientsetpwdpwd)
    VisiableEditext veClientsetpwdpwd;
    @BindView(R.id.tv_clientsetpwd_sendcode)
    BaseTextView tvClientsetpwdSendcode;
    /**
     * Default request type; it is replaced by the bundle's "type" value, or by "" if that key is
     * absent, whenever onCreate or onNewIntent finds a bundle.
     */
    String type = "find";
    String account;
    /**
     * Like type, this initial value survives only when no bundle is found at all.
     */
    String telPrefix = "tel_prefix";
    String gaCode;
    /**
     * Created lazily by startCountdown and set back to null when the countdown reaches zero, so a
     * later send gets a fresh Timer; onDestroy cancels any timer still running.
     */
    Timer countdownTimer;
    /**
     * Seconds left on the resend label; it is changed only on the UI thread, inside the runnable
     * that startCountdown posts.
     */
    int countdown = 0;
    /**
     * Counts sends the server accepted with status 200, not clicks. It is not written in
     * onSaveInstanceState, so it restarts at 0 when the activity is recreated.
     */
    private int sendCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dalsalix.dengdeng_login.R.layout.activity_clientsetpwd);
        ButterKnife.bind(this);

        // A fresh start has no saved state, so the launcher's "BUNDLE" extra is read instead,
        // using the same keys that onSaveInstanceState writes.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            savedInstanceState = intent.getBundleExtra("BUNDLE");
        }

        if (savedInstanceState != null) {
            account = savedInstanceState.getString("account", "");
            type = savedInstanceState.getString("type", "");
            telPrefix = savedInstanceState.getString("tel_prefix", "");
            gaCode = savedInstanceState.getString("ga_code","");
        }

        veClientsetpwdpwd.addTextChangedListener(new PwdTextWatcher());
        veClientsetpwdPwd_confirmPwd.addTextChangedListener(new PwdTextWatcher());
        etClientsetpwdCode.addTextChangedListener(new PwdTextWatcher());
        // The submit button starts disabled until PwdTextWatcher sees valid input.
        btnClientsetpwd.setClickable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when no countdown is running; cancelling it stops ticks from posting
        // updates to a destroyed screen.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override
    protected boolean shouldImmerge() {
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys match the ones read in onCreate, so a recreated activity restores the same
        // account, type, prefix and ga_code.
        outState.putString("account", account);
        outState.putString("type", type);
        outState.putString("tel_prefix", telPrefix);
        outState.putString("ga_code",gaCode);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A reused instance takes account, type and prefix from the new intent; gaCode keeps its
        // earlier value because it is not read here.
        Bundle bundle = intent.getBundleExtra("BUNDLE");
        if (bundle != null) {
            account = bundle.getString("account", "");
            type = bundle.getString("type", "");
            telPrefix = bundle.getString("tel_prefix", "");
        }

        super.onNewIntent(intent);
    }

    public PasswordPresenter createPresenter() {

        // onViewClicked casts getPresenter() to PasswordPresenter, so this method must keep
        // returning that type.
        return new PasswordPresenter(this);
    }


    @OnClick({R.id.tv_clientsetpwd_sendcode, R.id.btn_clientsetpwd, R.id.iv_clientsetpwd_back})
    public void onViewClicked(View view) {
        // A new map is built for each click; the captcha branch captures it in the dialog listener
        // and fills it only after a match.
        Map<String, String> params = new HashMap<>();
        int id = view.getId();
        // Submit sends the account, the prefix, the typed code, the first password field and
        // gaCode. PwdTextWatcher has already ensured the passwords match and the code has six
        // characters.
        if (id == com.dalsalix.dengdeng_login.R.id.btn_clientsetpwd) {
            String pwd = veClientsetpwdpwd.getText().toString();
            String code = etClientsetpwdCode.getText().toString();
            LogUtils.d(this.getClass().getSimpleName(), code);

            params.put("account", account);
            params.put("tel_prefix", telPrefix);
            params.put("code", code);
            params.put("password", pwd);
            params.put("ga_code", gaCode);
            ((PasswordPresenter) getPresenter()).submitPassword(params);
        } else if (id == com.dalsalix.dengdeng_login.R.id.iv_clientsetpwd_back) {
            finish();
        } else if (id == com.dalsalix.dengdeng_login.R.id.tv_clientsetpwd_sendcode) {
            // after three sends an image captcha has to be entered first
            if (sendCount >= 3) {
                // Example: while sendCount is 0, 1 or 2, the request goes straight to the
                // presenter. Once three sends have been accepted and sendCount is 3, a new captcha
                // is generated and drawn into the dialog before any request is made.
                CaptchaGenerator.getInstance().generateCode();
                BaseDialog dialog = new BaseDialog.BaseDialogBuilder(this, com.dalsalix.dengdeng_login.R.style.CenterDialog)
                        .setGravity(Gravity.CENTER).setContentView(com.dalsalix.dengdeng_login.R.layout.dialog_confirmcode)
                        .build();
                dialog.getViewHelper().setImageBitmap(com.dalsalix.dengdeng_login.R.id.iv_dialog_confirmcode, CaptchaGenerator.getInstance().createImage());
                // Tapping the captcha image compares the dialog's text field with the current
                // code. A match sends the same three fields as the direct path and closes the
                // dialog; a miss draws a new captcha and keeps the dialog open.
                dialog.getViewHelper().setOnClickListener(com.dalsalix.dengdeng_login.R.id.iv_dialog_confirmcode, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CaptchaGenerator.getInstance().getCode().equals(dialog.getViewHelper().getText(com.dalsalix.dengdeng_login.R.id.et_clientsetpwd_code).toString())) {
                            params.put("account", account);
                            params.put("type", type);
                            params.put("tel_prefix", telPrefix);
                            ((PasswordPresenter) getPresenter()).requestVerifyCode(params);
                            dialog.dismiss();
                        } else {
                            CaptchaGenerator.getInstance().generateCode();
                            dialog.getViewHelper().setImageBitmap(com.dalsalix.dengdeng_login.R.id.iv_dialog_confirmcode, CaptchaGenerator.getInstance().createImage());
                            dialog.show();
                        }
                    }
                });
                dialog.show();
            } else {
                params.put("account", account);
                params.put("type", type);
                params.put("tel_prefix", telPrefix);
                ((PasswordPresenter) getPresenter()).requestVerifyCode(params);
            }
        }
    }

    @Override
    public void onBaseResult(BaseBean baseBean) {
        if (baseBean != null) {
            // Only status 200 counts as a sent code. Any other status leaves the counter and the
            // label unchanged, and a null result shows the send-failed toast.
            int status = baseBean.getStatus();
            if (status == 200) {
                sendCount++;
                startCountdown();
            }
        } else {
            ToastUtil.show(AppUtils2.getContext(), StringUtil.getString(com.dalsalix.dengdeng_login.R.string.text_tips_sendCode_fail));
        }
    }

    @Override
    public void onForgetConfirmResult(BaseBean baseBean) {
        if (baseBean != null) {
            int status = baseBean.getStatus();
            if (status == 200) {
                // CLEAR_TOP brings an existing login screen forward and removes the activities
                // above it in the task; this screen then finishes.
                Intent intent = new Intent(this, ClientLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        } else {
            ToastUtil.show(AppUtils2.getContext(), StringUtil.getString(com.dalsalix.dengdeng_login.R.string.tips_regist_failure));
        }
    }

    /**
     * Example: countdown starts at 90 and the first tick runs at once, showing 89. After 89 more
     * one-second ticks it reaches 0, the timer is cancelled and dropped, and the label becomes
     * clickable again with the plain send text.
     */
    private void startCountdown() {
        countdown = 90;
        tvClientsetpwdSendcode.setClickable(false);
        // A cancelled java.util.Timer cannot schedule again, which is why the zero branch nulls
        // the field and a new timer is created here.
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the timer's background thread, so the countdown change and
                // the view updates are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countdown--;
                        tvClientsetpwdSendcode.setText(String.format(StringUtil.getString(com.dalsalix.dengdeng_login.R.string.text_sendCode_again), countdown));
                        if (countdown == 0) {
                            countdownTimer.cancel();
                            tvClientsetpwdSendcode.setClickable(true);
                            tvClientsetpwdSendcode.setText(StringUtil.getString(com.dalsalix.dengdeng_login.R.string.text_sendcode));
                            countdownTimer = null;
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * One watcher type is shared by all three inputs; whichever field changes, it re-reads every
     * field so the button reflects the whole form.
     */
    public class PwdTextWatcher implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String pwd = veClientsetpwdpwd.getText().toString();
            String confirmPwd = veClientsetpwdPwd_confirmPwd.getText().toString();
            String code = etClientsetpwdCode.getText().toString();
            LogUtils.d(this.getClass().getSimpleName(), code);

            // The button is enabled only when both passwords pass StringUtil.isValidPassword, are
            // identical, and the code is exactly six characters; for example, a five-character
            // code keeps the button unselected and unclickable.
            if (!StringUtil.isValidPassword(pwd)
                    ||
                    !StringUtil.isValidPassword(confirmPwd)
                    || !pwd.equals(confirmPwd)
                    || StringUtil.isEmpty(code)
                    || code.length() != 6) {
                btnClientsetpwd.setSelected(false);
                btnClientsetpwd.setClickable(false);
            } else {
                btnClientsetpwd.setSelected(true);
                btnClientsetpwd.setClickable(true);
            }
        }
    }
}
