/*
 * Collects an account, a store name, a store code and the password twice. A shared
 * RegistTextWatcher re-checks all five fields on every edit and is the only thing that enables the
 * register button. A click packs the trimmed values into a map for
 * ServerRegistPresenter.registerUser. onRegisterResult then either opens
 * ServerRegistFinishActivity with the account passed as "email" or shows a failure dialog, and the
 * to-login text simply finishes the screen.
 */
package com.dalsalix.dengdeng_login.regist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalix.dengdeng_login.LoginContracts;
import com.dalsalix.dengdeng_login.view.ClearAbleEditext;
import com.dalsalix.dengdeng_login.view.VisiableEditext;
import com.dalsalix.dengdeng_server.R;
import com.dalbedor.baselibrary.base.dialog.BaseDialog;
import com.dalbedor.baselibrary.base.widget.BaseButton;
import com.dalbedor.baselibrary.util.AppLog;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.framelibrary.model.BaseBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Merchant registration screen. The register result arrives through the RegisterView callback.
 */
public class ServerRegistActivity extends MvpActivity implements LoginContracts.RegisterView {


    @BindView(R.id.cae_account)
    ClearAbleEditext caeAccount;//邮箱
    @BindView(R.id.lev_server_pwd)
    VisiableEditext levServerPwd;//密码
    @BindView(R.id.lev_server_pwd_again)
    VisiableEditext levServerPwdAgain;//确认密码
    @BindView(com.dalsalix.dengdeng_login.R.id.cae_storename)
    ClearAbleEditext caeStorename; //商户名称
    @BindView(R.id.btn_sreverlogin)
    BaseButton btnSreverlogin; //注册按钮
    @BindView(R.id.tv_srevertologin)
    TextView tvSrevertologin;  //跳转登录
    @BindView(com.dalsalix.dengdeng_login.R.id.cae_storecode)
    ClearAbleEditext caeStorecode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dalsalix.dengdeng_login.R.layout.activity_serverregist);
        ButterKnife.bind(this);

        // The register button stays disabled until RegistTextWatcher sees a complete form.
        btnSreverlogin.setClickable(false);
        caeAccount.addTextChangedListener(new RegistTextWatcher());
        caeStorename.addTextChangedListener(new RegistTextWatcher());
        levServerPwd.addTextChangedListener(new RegistTextWatcher());
        levServerPwdAgain.addTextChangedListener(new RegistTextWatcher());
        caeStorecode.addTextChangedListener(new RegistTextWatcher());
    }

    @Override
    public void onRegisterResult(BaseBean baseBean) {
        // A null result counts as failure, just like a non-200 status, so both go to the dialog.
        if (baseBean != null && baseBean.getStatus() == 200) {
            Intent intent = new Intent(this, ServerRegistFinishActivity.class);
            Bundle bundle = new Bundle();
            // The trimmed account is re-read from the field and stored under "email" inside a
            // "BUNDLE" extra, the pair that ServerRegistFinishActivity reads in onCreate.
            bundle.putString("email", caeAccount.getText().toString().trim());
            intent.putExtra("BUNDLE", bundle);
            startActivity(intent);
            finish();
        } else {
            // The dialog is built with setCancelable(false), leaving the ensure button's listener
            // below to dismiss it.
            BaseDialog dialog = new BaseDialog.BaseDialogBuilder(this, com.dalsalix.dengdeng_login.R.style.CenterDialog)
                    .setCancelable(false).setAnimation(com.dalsalix.dengdeng_login.R.style.PopWinAnim)
                    .setContentView(com.dalsalix.dengdeng_login.R.layout.dialog_tips)
                    .build();
            dialog.getViewHelper().setText(com.dalsalix.dengdeng_login.R.id.tv_dialog_tips, StringUtil.getString(com.dalsalix.dengdeng_login.R.string.tips_regist_fial));

            dialog.getViewHelper().setOnClickListener(com.dalsalix.dengdeng_login.R.id.btn_registed_ensure, view -> {
                dismissDialog(dialog, view);
            });
            dialog.show();
        }
    }

    private static void dismissDialog(BaseDialog dialog, View view) {
        dialog.dismiss();
    }


    @OnClick({R.id.btn_sreverlogin, R.id.tv_srevertologin})
    public void onViewClicked(View view) {
        if (view.getId() == com.dalsalix.dengdeng_login.R.id.btn_sreverlogin) {
            // Values are trimmed exactly as in RegistTextWatcher, so what was validated is what is
            // sent; the account goes out as "email" even when it passed as a mobile number.
            Map<String, String> params = new HashMap<>();
            String account = caeAccount.getText().toString().trim();
            String storecode = caeStorecode.getText().toString().trim();
            String storename = caeStorename.getText().toString().trim();
            String confirmAgain = levServerPwdAgain.getText().toString().trim();
            String pwd = levServerPwd.getText().toString().trim();
            AppLog.log("EMAIL:" + account);
            AppLog.log("code:" + storecode);
            AppLog.log("name:" + storename);
            params.put("email", account);
            params.put("password", pwd);
            params.put("rpassword", confirmAgain);
            // The server receives the store code under "key" and the confirmation password under
            // "rpassword".
            params.put("key", storecode);
            params.put("merchant_name", storename);


            ((ServerRegistPresenter) getPresenter()).registerUser(params);
        } else if (view.getId() == com.dalsalix.dengdeng_login.R.id.tv_srevertologin) {
            finish();
        }
    }

    /**
     * onViewClicked casts getPresenter() to ServerRegistPresenter, so this return type must match.
     */
    public ServerRegistPresenter createPresenter() {

        return new ServerRegistPresenter(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean shouldImmerge() {
        return true;
    }

    /**
     * Each field gets its own instance, but every instance re-reads all five fields, so editing
     * any one field re-evaluates the whole form.
     */
    public class RegistTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            String account = caeAccount.getText().toString().trim();
            String storename = caeStorename.getText().toString().trim();
            String pwd = levServerPwd.getText().toString().trim();
            String confirmAgain = levServerPwdAgain.getText().toString().trim();
            String storecode = caeStorecode.getText().toString().trim();
            // The account passes if StringUtil accepts it as either a mobile number or an email.
            // For example, a valid email with an empty store code still fails the last check and
            // keeps the button off.
            if (
                    (!StringUtil.isMobile(account) && !StringUtil.isEmail(account))
                            || StringUtil.isEmpty(storename)
                            || !StringUtil.isValidPassword(pwd)
                            || !StringUtil.isValidPassword(confirmAgain)
                            || StringUtil.isEmpty(storecode))
            {
                // Disabling here also undoes an earlier enable when a field becomes invalid again.
                btnSreverlogin.setClickable(false);
                btnSreverlogin.setSelected(false);
                return;
            }
            // Reached only when every field is valid.
            btnSreverlogin.setSelected(true);
            btnSreverlogin.setClickable(true);
        }
    }
}
