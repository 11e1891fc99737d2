/*
 * Screen for changing a password by entering the old one, a new one, and the new one again. A
 * watcher on all three fields enables the submit button only while each value passes
 * StringUtil.isValidPassword. The click handler also requires the trimmed new password and its
 * confirmation to match before it sends opwd and npwd through ServerRevisePwdPresenter. The
 * presenter answers through onRevisePwdResult: status 200 opens a dialog whose button closes both
 * the dialog and the screen, a null result shows a failure toast, and other statuses show nothing.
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
import com.dalsalix.dengdeng_login.R;
import com.dalsalix.dengdeng_login.view.VisiableEditext;
import com.dalbedor.baselibrary.base.dialog.BaseDialog;
import com.dalbedor.baselibrary.util.AppUtils;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.util.ToastUtil;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements RevisePwdView to receive the presenter's result; as an OnClickListener it finishes
 * the screen when the clicked view is the navigation layout.
 */
public class ServerRevisePwdActivity extends MvpActivity implements
        android.view.View.OnClickListener,
        LoginContracts.RevisePwdView {
    @BindView(R.id.ve_revisepwd_oldpwd)
    VisiableEditext veRevisepwdOldpwd;

    @BindView(R.id.ve_revisepwd_newpwd)
    VisiableEditext veRevisepwdNewpwd;

    @BindView(R.id.ve_revisepwd_confirmpwd)
    VisiableEditext veRevisepwdConfirmpwd;

    @BindView(R.id.btn_revisepwd)
    Button btnRevisepwd;

    @BindView(R.id.ll_clientrevisepwd_navigation)
    LinearLayout llClientrevisepwdNavigation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dalsalix.dengdeng_login.R.layout.activity_clientrevisetpwd);
        ButterKnife.bind(this);
        // All three fields get a watcher, so editing any one of them re-checks all three values.
        veRevisepwdConfirmpwd.addTextChangedListener(new RevisePwdTextWatcher());
        veRevisepwdNewpwd.addTextChangedListener(new RevisePwdTextWatcher());
        veRevisepwdOldpwd.addTextChangedListener(new RevisePwdTextWatcher());
        // Starts unclickable because the watchers run only after a first edit, so without this the
        // button would take taps before any text is typed.
        btnRevisepwd.setClickable(false);
        // The title bar is built into the navigation layout, then recolored to a white background
        // and a black title after build.
        ViewBuilder titleBarBuilder = new ViewBuilder.TitleBarBuilder(this,
                llClientrevisepwdNavigation).setTitle(StringUtil.getString(R.string.text_revisepwd)).setLeftIcon
                (com.dalsalix.dengdeng_login.R.mipmap.back_blue).build();
        titleBarBuilder.setBackgroundColor(AppUtils.getColor(com.dalsalix.dengdeng_login.R.color.color_white));
        titleBarBuilder.setTitleColor(AppUtils.getColor(com.dalsalix.dengdeng_login.R.color.color_text_black));
    }

    @Override
    public ServerRevisePwdPresenter createPresenter() {
        return new ServerRevisePwdPresenter(this);
    }

    @OnClick(R.id.btn_revisepwd)
    public void onViewClicked(View view) {
        Map<String, String> params = new HashMap<>();
        // Only the revise button's id leads to a request; any other view passed in does nothing.
        if (view.getId() == R.id.btn_revisepwd) {
            // Trimmed values are what get compared and sent; the old password is trimmed as well,
            // though it takes no part in the comparison.
            String oldpwd = veRevisepwdOldpwd.getText().toString().trim();
            String newpwd = veRevisepwdNewpwd.getText().toString().trim();
            String confirmNewpwd = veRevisepwdConfirmpwd.getText().toString().trim();

            // Example: a new password abc123 and a confirmation abc124 show the mismatch toast and
            // send nothing.
            if (!newpwd.equals(confirmNewpwd)) {
                ToastUtil.show(AppUtils.getContext(), StringUtil.getString(R.string
                        .text_tip_pwdarediffer));
                return;
            }

            // Only the old and new passwords are sent; the confirmation never leaves the screen.
            params.put("opwd", oldpwd);
            params.put("npwd", newpwd);
            ((ServerRevisePwdPresenter) getPresenter()).setPwd(params);
        }
    }

    @Override
    public void onClick(View view) {
        // Finishes the screen only when the clicked view is the navigation layout.
        if (view.getId() == R.id.ll_clientrevisepwd_navigation) {
            finish();
        }
    }

    @Override
    public void onRevisePwdResult(BaseBean baseBean) {
        // Null comes from the presenter's error path and gets the failure toast; a non-null bean
        // whose status is not 200 falls through with no message.
        if (baseBean != null) {
            if (baseBean.getStatus() == 200) {
                final BaseDialog dialog = new BaseDialog.BaseDialogBuilder(this, R.style
                        .CenterDialog)
                        .setCancelable(true).setAnimation(R.style.PopWinAnim)
                        .setContentView(R.layout.dialog_tips)
                        .build();
                dialog.getViewHelper().setOnClickListener(R.id.btn_registed_ensure, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Finishing after the dismiss means a successful change closes this screen
                        // as soon as the user confirms.
                        finish();
                    }
                });
                dialog.getViewHelper().setText(R.id.tv_dialog_tips, StringUtil.getString(R.string.text_tips_revisesuc));
                dialog.show();
            }
        } else {
            ToastUtil.show(AppUtils.getContext(), StringUtil.getString(R.string.text_tip_revisefailure));
        }
    }

    //内部类，绑定文本监听事件
    public class RevisePwdTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String oldpwd = veRevisepwdOldpwd.getText().toString();
            String newpwd = veRevisepwdNewpwd.getText().toString();
            String confirm = veRevisepwdConfirmpwd.getText().toString();
            // Each field must pass isValidPassword on its own; whether the new password equals the
            // confirmation is checked only on click.
            if (StringUtil.isValidPassword(oldpwd) && StringUtil.isValidPassword(newpwd) && StringUtil.isValidPassword(confirm)) {
                btnRevisepwd.setSelected(true);
                btnRevisepwd.setClickable(true);
            } else {
                btnRevisepwd.setSelected(false);
                btnRevisepwd.setClickable(false);
            }
        }
    }
}
