/*
 * Screen for resetting a forgotten password with a phone number and a verification code. The phone
 * and code fields both feed PhoneCodeWatcher, which enables confirm once the phone is valid and
 * the code has six characters. Tapping send-code passes the phone to
 * ForgetPwdPresenter.requestGetCode, and a 200 reply through onBaseResult starts a 90-second
 * countdown that blocks resending. Tapping confirm sends the phone and code to findPwd.
 * onConfirmResult then shows either a tips dialog that finishes the screen or an error dialog.
 * startCountdown and onDestroy share the timer, and onDestroy cancels it.
 */
package com.dalsalix.dengdeng_login.forget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalix.dengdeng_login.LoginContracts;
import com.dalsalix.dengdeng_login.view.ClearAbleEditext;
import com.dalsalix.dengdeng_server.R;
import com.dalbedor.baselibrary.base.dialog.BaseDialog;
import com.dalbedor.baselibrary.base.widget.BaseEditext;
import com.dalbedor.baselibrary.base.widget.BaseTextView;
import com.dalbedor.baselibrary.util.AppUtils;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.util.ToastUtil;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.widget.ErrorDialog;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ClientForgetPwdActivity extends MvpActivity implements LoginContracts.ForgetPwdView {
    @BindView(R.id.btn_clientforgetpwd_confirm)
    Button btnClientforgetpwdConfirm;
    @BindView(R.id.cae_clientforgetpwd_code)
    ClearAbleEditext caeClientforgetpwdCode;
    @BindView(R.id.et_clientforgetpwd_phone)
    BaseEditext etClientforgetpwdPhone;
    @BindView(R.id.tv_clientforgetpwd_sendcode)
    BaseTextView tvClientforgetpwdSendcode;
    /**
     * Seconds left before send-code can be tapped again. startCountdown sets it to 90, and it is
     * decremented only on the UI thread.
     */
    int countdown = 0;
    /**
     * Created lazily by startCountdown and set back to null when the countdown reaches zero.
     * onDestroy cancels it if it is still running.
     */
    Timer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dalsalix.dengdeng_login.R.layout.activity_clientforgetpwd);
        ButterKnife.bind(this);
        new ViewBuilder.TitleBarBuilder(this).setTitle(StringUtil.getString(com.dalsalix.dengdeng_login.R.string.text_revisepwd)).setLeftIcon(com.dalsalix.dengdeng_login.R.mipmap.back_white).build();
        caeClientforgetpwdCode.addTextChangedListener(new PhoneCodeWatcher());
        etClientforgetpwdPhone.addTextChangedListener(new PhoneCodeWatcher());
        // Confirm starts out unclickable. Only PhoneCodeWatcher turns it on, once both fields are
        // valid.
        btnClientforgetpwdConfirm.setClickable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onBaseResult(BaseBean response) {
        if (response != null) {
            if (response.getStatus() == 200) {
                startCountdown();
            }
        } else {
            ToastUtil.show(AppUtils.getContext(), StringUtil.getString(com.dalsalix.dengdeng_login.R.string.text_tips_sendCode_fail));
        }
    }

    @Override
    public void onConfirmResult(BaseBean baseBean) {
        // A null bean or any status other than 200 falls through to the error dialog below.
        if (baseBean != null && baseBean.getStatus() == 200) {
            final BaseDialog dialog = new BaseDialog.BaseDialogBuilder(this, com.dalsalix.dengdeng_login.R.style.CenterDialog).setCancelable(true).setAnimation(com.dalsalix.dengdeng_login.R.style.PopWinAnim).setContentView(com.dalsalix.dengdeng_login.R.layout.dialog_tips).build();
            // The ensure button dismisses the dialog and then finishes this activity.
            dialog.getViewHelper().setOnClickListener(com.dalsalix.dengdeng_login.R.id.btn_registed_ensure, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.getViewHelper().setText(com.dalsalix.dengdeng_login.R.id.tv_dialog_tips, StringUtil.getString(com.dalsalix.dengdeng_login.R.string.text_tips_sendpwd_suc));
            dialog.show();
            return;
        }
        new ErrorDialog(this, StringUtil.getString(com.dalsalix.dengdeng_login.R.string.tips_request_err), false).show();
    }

    public ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter(this);
    }

    @OnClick({R.id.tv_clientforgetpwd_sendcode, R.id.btn_clientforgetpwd_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.dalsalix.dengdeng_login.R.id.tv_clientforgetpwd_sendcode) {
            Map<String, String> params = new HashMap<>();
            String phone = etClientforgetpwdPhone.getText().toString();
            String code = caeClientforgetpwdCode.getText().toString();
            // The request goes out only when StringUtil.isMobile accepts the phone. Otherwise the tap
            // does nothing.
            if (StringUtil.isMobile(phone)) {
                // The request carries the phone as account, plus a fixed type value.
                params.put("account", phone);
                params.put("type", "findVer");
                ((ForgetPwdPresenter) getPresenter()).requestGetCode(params);
            }
        } else if (id == com.dalsalix.dengdeng_login.R.id.btn_clientforgetpwd_confirm) {
            // No format check is done here. The button is clickable only after PhoneCodeWatcher
            // has accepted the phone and a six-character code.
            String phone = etClientforgetpwdPhone.getText().toString();
            String code = caeClientforgetpwdCode.getText().toString();
            Map<String, String> params = new HashMap<>();
            params.put("account", phone);
            params.put("code", code);
            ((ForgetPwdPresenter) getPresenter()).findPwd(params);
        }
    }

    private void startCountdown() {
        // The first tick fires with no delay, so the label shows 89 at once and reaches 0 after 89
        // more one-second ticks.
        countdown = 90;
        // Send-code stays unclickable until the countdown ends.
        tvClientforgetpwdSendcode.setClickable(false);
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the timer's background thread. The decrement and the label
                // updates are posted to the UI thread, so countdown and the views are only touched
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countdown--;
                        // Fills text_sendCode_again with the remaining seconds, for example 89 on
                        // the first tick.
                        tvClientforgetpwdSendcode.setText(String.format(StringUtil.getString(com.dalsalix.dengdeng_login.R.string.text_sendCode_again), countdown));
                        // The check runs after the decrement, so the tick that reaches 0 stops the
                        // timer, re-enables send-code and restores its original label.
                        if (countdown == 0) {
                            timer.cancel();
                            tvClientforgetpwdSendcode.setClickable(true);
                            tvClientforgetpwdSendcode.setText(StringUtil.getString(com.dalsalix.dengdeng_login.R.string.text_sendcode));
                            // A cancelled Timer can't accept new tasks, so dropping it here makes
                            // the next startCountdown create a fresh one.
                            timer = null;
                        }
                    }
                });
            }
        }, 0L, 1000L);
    }

    public class PhoneCodeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are read fresh each time, so typing in either one re-checks the same
            // rule.
            String phone = etClientforgetpwdPhone.getText().toString();
            String code = caeClientforgetpwdCode.getText().toString();
            // Confirm is enabled only when StringUtil.isMobile accepts the phone and the code is
            // exactly 6 characters long.
            if (StringUtil.isMobile(phone) && !StringUtil.isEmpty(code) && code.length() == 6) {
                // setSelected and setClickable are always set as a pair, in both branches.
                btnClientforgetpwdConfirm.setSelected(true);
                btnClientforgetpwdConfirm.setClickable(true);
                return;
            }
            btnClientforgetpwdConfirm.setSelected(false);
            btnClientforgetpwdConfirm.setClickable(false);
        }
    }
}
