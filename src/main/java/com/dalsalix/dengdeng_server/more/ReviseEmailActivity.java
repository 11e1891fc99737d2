/*
 * Screen for changing the account email. A watcher on both fields enables the submit button only
 * while the first field passes StringUtil.isEmail and the second passes StringUtil.isPassword. A
 * click sends both values to ReviseEmailPresenter. showEmailChangeResult then shows a tips dialog
 * that closes the screen on a 200 reply, or an error dialog otherwise.
 */
package com.dalsalix.dengdeng_server.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_login.view.ClearAbleEditext;
import com.dalsalix.dengdeng_login.view.VisiableEditext;
import com.dalsalix.dengdeng_server.R;
import com.dalbedor.baselibrary.base.dialog.BaseDialog;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.widget.ErrorDialog;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.util.HashMap;
import java.util.Map;

public class ReviseEmailActivity extends MvpActivity implements ReviseEmailView {
    @BindView(R.id.cae_reviseemail_account)
    ClearAbleEditext caeReviseemailAccount;
    @BindView(R.id.ve_reviseemail_code)
    VisiableEditext veReviseemailCode;
    @BindView(R.id.btn_reviseemail)
    Button btnReviseemail;


    @Override
    public Presenter createPresenter() {
        return newPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviseemail);
        // Binding must come before the setup below, since it fills the @BindView fields that those
        // lines use.
        ButterKnife.bind(this);

        ViewBuilder viewBuilder = new ViewBuilder.TitleBarBuilder(this)
                .setLeftIcon(R.mipmap.back_blue)
                .setTitle(StringUtil.getString(R.string.text_emailchange))
                .build();

        viewBuilder.setBackgroundColor(AppUtils2.getColor(R.color.color_white));
        viewBuilder.setTitleColor(AppUtils2.getColor(R.color.color_text_black));

        // This must stay after ButterKnife.bind. Binding sets a click listener on this button, and
        // setOnClickListener makes a view clickable again, so disabling it earlier would be
        // undone.
        btnReviseemail.setClickable(false);
        // Each field gets its own watcher instance, but every watcher re-reads both fields, so
        // typing in either one re-checks the button.
        caeReviseemailAccount.addTextChangedListener(new EmailTextWatcher());
        veReviseemailCode.addTextChangedListener(new EmailTextWatcher());

    }

    public class EmailTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String accountEdit = caeReviseemailAccount.getText().toString();
            String codeEdit = veReviseemailCode.getText().toString();

            // The button is enabled only when both checks pass. selected drives the enabled look
            // while clickable gates the tap, so both are switched together in each branch.
            if (!StringUtil.isEmail(accountEdit) || !StringUtil.isPassword(codeEdit)) {
                btnReviseemail.setClickable(false);
                btnReviseemail.setSelected(false);
            } else {
                btnReviseemail.setSelected(true);
                btnReviseemail.setClickable(true);
            }
        }
    }

    public ReviseEmailPresenter newPresenter() {
        return new ReviseEmailPresenter(this) {
            @Override
            public void onLoginExpired() {
                Intent intent = new Intent(ReviseEmailActivity.this, ServerLoginActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP makes Android finish the activities above an existing
                // ServerLoginActivity in the task instead of stacking a new copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        };
    }

    @Override
    public void showEmailChangeResult(BaseBean result) {
        // Status 200 is the only success case. A null result from the presenter's error path and
        // any other status both lead to the error dialog.
        if (result != null && (result.getStatus() == 200)) {
            BaseDialog mDialog = new BaseDialog.BaseDialogBuilder(this, R.style.CenterDialog)
                    .setCancelable(false)
                    .setAnimation(R.style.PopWinAnim)
                    .setContentView(R.layout.dialog_tips)
                    .build();
            mDialog.getViewHelper().setOnClickListener(R.id.btn_registed_ensure, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is built non-cancelable, so this button is how the user leaves
                    // it, and it closes the screen as well.
                    mDialog.dismiss();
                    finish();
                }
            });
            mDialog.getViewHelper().setText(R.id.tv_dialog_tips, StringUtil.getString(R.string.text_revise_email_suc));
            mDialog.show();
        } else {
            new ErrorDialog(ReviseEmailActivity.this, StringUtil.getString(R.string.tips_request_err),
                    false).show();
        }
    }


    @OnClick(R.id.btn_reviseemail)
    public void onViewClicked() {
        String accountEdit = caeReviseemailAccount.getText().toString();
        String codeEdit = veReviseemailCode.getText().toString();

        // The server receives the keys email and pwd, with the values sent untrimmed, exactly as
        // typed.
        Map<String, String> params = new HashMap<>();
        params.put("email", accountEdit);
        params.put("pwd", codeEdit);
        ((ReviseEmailPresenter) getPresenter()).changeEmail(params);
    }


}
