/*
 * Edits one text value of the store info. It reads a title, tip, hint, request key and current
 * content from saved state or from the "BUNDLE" extra, shows them, and saves through
 * StoreInfoSavePresenter. A text watcher sets contentChanged and turns the save text blue only
 * when the trimmed input is non-empty and differs from the original content, and the save click
 * sends {key: trimmed text} only in that case. On a 200 status it posts an EventBean with its
 * refresh-more and refresh-store-info flags set, then closes; otherwise it shows an error dialog.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.model.enentbean.EventBean;
import com.dalbedor.framelibrary.widget.ErrorDialog;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TextSetActivity extends MvpActivity implements View.OnClickListener, StoreInfoSaveView {


    /**
     * key names the request parameter for the saved value; content is the starting text that edits
     * are compared against, and typing never updates it.
     */
    String title, tips, hint, key, content;

    private ViewBuilder titleBar;
    /**
     * Gate for onClick; only the text watcher writes it.
     */
    boolean contentChanged = false;
    @BindView(R.id.tv_tip_textset)
    TextView tvTipTextset;
    @BindView(R.id.et_content_textset)
    EditText etContentTextset;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textset);
        ButterKnife.bind(this);
        // Saved state wins over the launch intent, so after recreation the values come from
        // onSaveInstanceState and not from the extra.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getBundleExtra("BUNDLE");
        }
        // If neither source exists, all five strings stay null.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            tips = savedInstanceState.getString("tips");
            hint = savedInstanceState.getString("hint");
            key = savedInstanceState.getString("key");
            content = savedInstanceState.getString("content");
        }

        // The activity itself handles clicks on the save text, so onClick below runs for it.
        titleBar = new ViewBuilder.TitleBarBuilder(this)
                .setLeftIcon(R.mipmap.back_blue)
                .setRightText(StringUtil.getString(R.string.text_save))
                .setRightClickListener(TextSetActivity.this).setTitle(title).build();
        titleBar.setTextColor(R.id.bar_title, AppUtils2.getColor(R.color.color_text_black));
        // The save text starts grey, matching contentChanged starting as false.
        titleBar.setTextColor(R.id.bar_textright, AppUtils2.getColor(R.color.color_hint));
        titleBar.setBackgroundColor(AppUtils2.getColor(R.color.color_white));
        bindContent();

    }

    private void bindContent() {
        tvTipTextset.setText(tips);
        etContentTextset.setHint(hint);
        etContentTextset.setText(content);
        // The watcher is added after setText, so filling in the original content does not trigger
        // it.
        etContentTextset.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("title", title);
        outState.putString("tips", tips);
        outState.putString("hint", hint);
        outState.putString("key", key);
        // Stores the original content, not the edited text, so the comparison baseline survives
        // recreation.
        outState.putString("content", content);
        super.onSaveInstanceState(outState);
    }


    /**
     * onLoginExpired opens ServerLoginActivity without finishing this screen.
     */
    public StoreInfoSavePresenter createPresenter() {
        // The presenter is bound to this view, so save results come back through showSaveResult.
        return new StoreInfoSavePresenter(this) {
            @Override
            public void onLoginExpired() {
                Intent intent = new Intent(TextSetActivity.this, ServerLoginActivity.class);
                startActivity(intent);
            }
        };
    }

    @Override
    public void showSaveResult(BaseBean baseBean) {
        // A null result or any status other than 200 is treated as a failure.
        if (baseBean != null && baseBean.getStatus() == 200) {
            EventBean refreshStoreInfo = new EventBean();
            refreshStoreInfo.setReFreshMore(true);
            refreshStoreInfo.setRefreshStoreInfo(true);
            EventBus.getDefault().post(refreshStoreInfo);
            // The screen closes only on success, so after an error the edit stays on screen for
            // another try.
            finish();
        } else {
            new ErrorDialog(this, StringUtil.getString(R.string.tips_request_err), false).show();
        }
    }

    // Enables the save button only when the text is non-empty and differs from the original
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Trimming makes whitespace-only input count as empty; for example, with content
            // "abc", typing "abc " trims to "abc" and leaves save disabled.
            String s = etContentTextset.getText().toString().trim();
            if (!StringUtil.isEmpty(s) && !s.equals(content)) {
                contentChanged = true;
                titleBar.setTextColor(R.id.bar_textright, AppUtils2.getColor(R.color.color_text_blue));
            } else {
                contentChanged = false;
                titleBar.setTextColor(R.id.bar_textright, AppUtils2.getColor(R.color.color_hint));
            }
        }
    };


    @Override
    public void onClick(View view) {
        // Taps are ignored while the save text is grey.
        if (!contentChanged) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // A single-entry map in which the key from the bundle maps to the trimmed text.
        params.put(key, etContentTextset.getText().toString().trim());
        ((StoreInfoSavePresenter) getPresenter()).saveInfo(params);

    }

}
