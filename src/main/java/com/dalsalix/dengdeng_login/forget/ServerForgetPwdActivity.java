/*
 * Screen where a user enters an email and a code to ask the server to send a password-reset email.
 * Two text watchers keep the confirm button selected and clickable only while the email is well
 * formed and the code has at least six characters. A click builds a parameter map and hands it to
 * ServerForgetPwdPresenter, which reports back through onSendCodeResult. A status of 200 opens a
 * tips dialog whose button only dismisses it; a null result or any other status shows nothing.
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
import com.dalsalix.dengdeng_login.R;
import com.dalsalix.dengdeng_login.view.ClearAbleEditext;
import com.dalbedor.baselibrary.base.dialog.BaseDialog;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.util.UserPrefs;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements SendCodeView so the presenter returned by createPresenter can deliver the send result
 * here.
 */
public class ServerForgetPwdActivity extends MvpActivity implements
        LoginContracts.SendCodeView {
    @BindView(R.id.cae_serverforgetpwd_email)
    ClearAbleEditext caeServerforgetpwdEmail;


    @BindView(R.id.cae_serverforgetpwd_code)
    ClearAbleEditext caeServerforgetpwdCode;

    @BindView(R.id.btn_serverforgetpwd_confirm)
    Button btnServerforgetpwdConfirm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serverforgetpwd);
        ButterKnife.bind(this);
        // Builds the title bar with the forget-password title and a white back icon; the builder's
        // return value is not kept.
        new ViewBuilder.TitleBarBuilder(this)
                .setTitle(StringUtil.getString(R.string.text_forgetpwd))
                .setLeftIcon(com.dalsalix.dengdeng_login.R.mipmap.back_white)
                .build();
        // Each field gets its own watcher instance, but both run the same check over both fields,
        // so editing either one re-evaluates the button.
        caeServerforgetpwdEmail.addTextChangedListener(new ForgetPwdTextWatcher());
        caeServerforgetpwdCode.addTextChangedListener(new ForgetPwdTextWatcher());

    }

    @Override
    public ServerForgetPwdPresenter createPresenter() {
        return new ServerForgetPwdPresenter(this);
    }

    @Override
    public void onSendCodeResult(BaseBean baseBean) {
        // Null comes from the presenter's error path; it falls through with no message, as does
        // any non-200 status.
        if (baseBean != null) {
            if (baseBean.getStatus() == 200) {
                // The dialog is cancelable, so it can also be closed without tapping its button.
                final BaseDialog dialog = new BaseDialog.BaseDialogBuilder(this, R.style.CenterDialog)
                        .setCancelable(true).setAnimation(R.style.PopWinAnim)
                        .setContentView(R.layout.dialog_tips)
                        .build();
                dialog.getViewHelper().setOnClickListener(R.id.btn_registed_ensure, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.getViewHelper().setText(R.id.tv_dialog_tips, StringUtil.getString(R.string.text_tips_sendemai_suc));
                dialog.show();

            }
        }
    }

    @OnClick(R.id.btn_serverforgetpwd_confirm)
    public void onViewClicked() {
        Map<String, String> params = new HashMap<>();
        // The values are not trimmed, so any surrounding spaces in the code are sent as typed.
        String emailStr = caeServerforgetpwdEmail.getText().toString();
        String codeStr = caeServerforgetpwdCode.getText().toString();

        // A request is built only for a well-formed email. The parameters are the email, the
        // typed code and the key stored in UserPrefs.
        if (StringUtil.isEmail(emailStr)) {
            params.put("email", emailStr);
            params.put("code", codeStr);
            params.put("key", UserPrefs.getKey());
            ((ServerForgetPwdPresenter) getPresenter()).sendEmail(params);
        }

    }

    //内部类
    public class ForgetPwdTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String emailStr = caeServerforgetpwdEmail.getText().toString();
            String codeStr = caeServerforgetpwdCode.getText().toString();

            // Example: a valid email with code 12345 leaves the button off, and typing a sixth
            // character turns it on.
            if (StringUtil.isEmail(emailStr) && !StringUtil.isEmpty(codeStr) && codeStr.length() >=
                    6) {
                // Selected changes the button's look while clickable gates taps, so both are set
                // together in each branch.
                btnServerforgetpwdConfirm.setSelected(true);
                btnServerforgetpwdConfirm.setClickable(true);
            } else {
                btnServerforgetpwdConfirm.setSelected(false);
                btnServerforgetpwdConfirm.setClickable(false);
            }
        }
    }
}
