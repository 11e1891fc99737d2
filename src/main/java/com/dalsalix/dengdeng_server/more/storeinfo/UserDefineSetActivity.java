/*
 * Lets the user edit an entry's title and URL and submit them. onCreate takes title, url and id
 * from the saved state, or else from the intent's BUNDLE extra, then fills both fields and builds
 * the title bar. A shared TextWatcher sets hasValidInput and recolours the save text whenever
 * either field changes. onClick builds the request map only when both trimmed fields are
 * non-empty. showResult posts an EventBean and closes the screen on status 200, and otherwise
 * shows an error dialog.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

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

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Edits one user-defined entry's title and URL and saves it through LinkAddPresenter. The
 * right-hand title bar text acts as the save button.
 */
public class UserDefineSetActivity extends MvpActivity implements View.OnClickListener, LinkAddView {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_website)
    EditText etWebsite;
    private ViewBuilder titleBar;
    /**
     * Loaded in onCreate and written back in onSaveInstanceState; edits in the fields are never
     * copied into these values.
     */
    String title;
    String url;
    String linkId;
    /**
     * Starts false, so saving is blocked until the watcher sees text in both fields; the fields
     * are filled in onCreate before the watcher is added, so a prefilled entry still needs one
     * edit before it can be saved.
     */
    boolean hasValidInput = false;
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads both fields on every change, because one watcher serves both and s alone does
            // not say which field changed.
            String titleText = etTitle.getText().toString().trim();
            String urlText = etWebsite.getText().toString().trim();

            // Whitespace-only input counts as empty because of the trim above.
            if (StringUtil.isEmpty(titleText) || StringUtil.isEmpty(urlText)) {
                hasValidInput = false;
                titleBar.setTextColor(R.id.bar_textright, AppUtils2.getColor(R.color.color_hint));
            } else {
                hasValidInput = true;
                titleBar.setTextColor(R.id.bar_textright, AppUtils2.getColor(R.color.color_text_blue));
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userdefineset);
        ButterKnife.bind(this);
        // Restored state takes priority; the intent's BUNDLE extra is read only on a fresh start.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getBundleExtra("BUNDLE");
        }
        // Both can be null, which leaves title, url and linkId null and both fields blank.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            url = savedInstanceState.getString("url");
            linkId = savedInstanceState.getString("id");
        }
        etTitle.setText(title);
        etWebsite.setText(url);
        titleBar = new ViewBuilder.TitleBarBuilder(this).setLeftIcon(R.mipmap.back_blue)
                .setRightText(StringUtil.getString(R.string.text_save))
                .setTitle(StringUtil.getString(R.string.text_new_add_userdefine))
                .setRightClickListener(this)
                .setTitle(title)
                .build();
        titleBar.setTextColor(R.id.bar_title, AppUtils2.getColor(R.color.color_text_black));
        // The save text starts in the hint colour, matching hasValidInput being false.
        titleBar.setTextColor(R.id.bar_textright, AppUtils2.getColor(R.color.color_hint));
        titleBar.setBackgroundColor(AppUtils2.getColor(R.color.color_white));
        etTitle.addTextChangedListener(textWatcher);
        etWebsite.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written under the same keys that onCreate reads.
        outState.putString("title", title);
        outState.putString("url", url);
        outState.putString("id", linkId);
        super.onSaveInstanceState(outState);
    }

    /**
     * The presenter subclass only overrides onLoginExpired, so that it opens ServerLoginActivity.
     */
    public LinkAddPresenter createPresenter() {
        return new LinkAddPresenter(this) {
            @Override
            public void onLoginExpired() {
                Intent intent = new Intent(UserDefineSetActivity.this, ServerLoginActivity.class);
                startActivity(intent);
            }
        };
    }

    @Override
    public void showResult(BaseBean result) {
        // A null result or any status other than 200 is treated as failure.
        if (result != null && result.getStatus() == 200) {
            //成功
            EventBean bean = new EventBean();
            // The posted EventBean carries two refresh flags for any subscriber on the default
            // EventBus.
            bean.setReFreshMore(true);
            bean.setRefreshUserDefineList(true);
            EventBus.getDefault().post(bean);
            this.finish();
        } else {
            //失败
            new ErrorDialog(this, StringUtil.getString(R.string.tips_request_err), false).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps while either field is empty are ignored.
        if (!hasValidInput) return;
        Map map = new HashMap<>();
        map.put("name", etTitle.getText().toString().trim());
        map.put("url", etWebsite.getText().toString().trim());
        // linkId is null when neither the saved state nor the intent supplied an id.
        map.put("id", linkId);
        ((LinkAddPresenter) getPresenter()).submit(map);
    }
}
