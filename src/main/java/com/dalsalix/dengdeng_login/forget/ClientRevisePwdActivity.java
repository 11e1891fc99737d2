/*
 * Screen for changing the password by entering the old password and the new one twice.
 * RevisePwdWatcher, attached to all three fields, enables the submit button only when each field
 * passes StringUtil.isValidPassword. On submit, the trimmed new and confirm texts must match;
 * otherwise a toast is shown and nothing is sent. When they match, the old and new passwords go to
 * SetPwdPresenter.revisePwd. onRevisePwdResult shows a dialog that finishes the screen on status
 * 200, says nothing on other statuses, and shows a toast on null.
 */
package com.dalsalix.dengdeng_login.forget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalix.dengdeng_login.LoginContracts;
import com.dalsalix.dengdeng_login.view.VisiableEditext;
import com.dalsalix.dengdeng_server.R;
import com.dalbedor.baselibrary.base.dialog.BaseDialog;
import com.dalbedor.baselibrary.util.AppUtils;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.util.ToastUtil;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.util.HashMap;
import java.util.Map;

public class ClientRevisePwdActivity extends MvpActivity implements View.OnClickListener, LoginContracts.RevisePwdView {
    @BindView(R.id.btn_revisepwd)
    Button btnRevisepwd;
    @BindView(R.id.ll_clientrevisepwd_navigation)
    LinearLayout llClientrevisepwdNavigation;
    @BindView(R.id.ve_revisepwd_confirmpwd)
    VisiableEditext veRevisepwdConfirmpwd;
    @BindView(R.id.ve_revisepwd_newpwd)
    VisiableEditext veRevisepwdNewpwd;
    @BindView(R.id.ve_revisepwd_oldpwd)
    VisiableEditext veRevisepwdOldpwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dalsalix.dengdeng_login.R.layout.activity_clientrevisetpwd);
        ButterKnife.bind(this);
        // Each field gets its own watcher instance, and any of them checks all three fields, so
        // edit order doesn't matter.
        veRevisepwdConfirmpwd.addTextChangedListener(new RevisePwdWatcher());
        veRevisepwdNewpwd.addTextChangedListener(new RevisePwdWatcher());
        veRevisepwdOldpwd.addTextChangedListener(new RevisePwdWatcher());
        // Submit starts out unclickable until the watcher enables it.
        btnRevisepwd.setClickable(false);
        new ViewBuilder.TitleBarBuilder(this, llClientrevisepwdNavigation).setTitle(StringUtil.getString(com.dalsalix.dengdeng_login.R.string.text_revisepwd)).setLeftIcon(com.dalsalix.dengdeng_login.R.mipmap.back_white).build();
    }

    public SetPwdPresenter createPresenter() {
        return new SetPwdPresenter(this);
    }

    @OnClick({R.id.btn_revisepwd})
    public void onViewClicked(View view) {
        Map<String, String> params = new HashMap<>();
        if (view.getId() == com.dalsalix.dengdeng_login.R.id.btn_revisepwd) {
            // All three values are trimmed, so " abc " and "abc" count as matching. The trimmed
            // old and new passwords are what get sent.
            String oldPwd = veRevisepwdOldpwd.getText().toString().trim();
            String newPwd = veRevisepwdNewpwd.getText().toString().trim();
            String confirmPwd = veRevisepwdConfirmpwd.getText().toString().trim();
            // Only the new and confirm values are compared. The old password is never checked
            // against the new one.
            if (!newPwd.equals(confirmPwd)) {
                ToastUtil.show(AppUtils.getContext(), StringUtil.getString(com.dalsalix.dengdeng_login.R.string.text_tip_pwdarediffer));
                return;
            }
            params.put("opwd", oldPwd);
            params.put("npwd", newPwd);
            ((SetPwdPresenter) getPresenter()).revisePwd(params);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_clientrevisepwd_navigation) {
            finish();
        }
    }

    @Override
    public void onRevisePwdResult(BaseBean baseBean) {
        // A non-null bean with a status other than 200 returns without any message. Only null
        // shows the failure toast.
        if (baseBean != null) {
            if (baseBean.getStatus() == 200) {
                final BaseDialog dialog = new BaseDialog.BaseDialogBuilder(this, com.dalsalix.dengdeng_login.R.style.CenterDialog).setCancelable(true).setAnimation(com.dalsalix.dengdeng_login.R.style.PopWinAnim).setContentView(com.dalsalix.dengdeng_login.R.layout.dialog_tips).build();
                // The ensure button dismisses the dialog and then finishes the activity.
                dialog.getViewHelper().setOnClickListener(com.dalsalix.dengdeng_login.R.id.btn_registed_ensure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.getViewHelper().setText(com.dalsalix.dengdeng_login.R.id.tv_dialog_tips, StringUtil.getString(com.dalsalix.dengdeng_login.R.string.text_tips_revisesuc));
                dialog.show();
                return;
            }
            return;
        }
        ToastUtil.show(AppUtils.getContext(), StringUtil.getString(com.dalsalix.dengdeng_login.R.string.text_tip_revisefailure));
    }

    public class RevisePwdWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String pwd = veRevisepwdOldpwd.getText().toString();
            String newPwd = veRevisepwdNewpwd.getText().toString();
            String confirmPwd = veRevisepwdConfirmpwd.getText().toString();
            // The button is enabled only when all three texts pass StringUtil.isValidPassword. This checks the
            // untrimmed text, while submit trims before comparing.
            if (StringUtil.isValidPassword(pwd) && StringUtil.isValidPassword(newPwd) && StringUtil.isValidPassword(confirmPwd)) {
                // setSelected and setClickable are always set as a pair, in both branches.
                btnRevisepwd.setSelected(true);
                btnRevisepwd.setClickable(true);
                return;
            }
            btnRevisepwd.setSelected(false);
            btnRevisepwd.setClickable(false);
        }
    }
}
