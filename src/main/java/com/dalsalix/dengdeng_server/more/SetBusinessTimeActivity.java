/*
 * Screen for editing the store's business hours as free text. The text is held in businessTime: it
 * is restored from saved state or the launching intent's BUNDLE extra, kept current by a watcher,
 * and saved on rotation. The title bar's save action sends it through BusinessTimePresenter, and a
 * 200 reply posts a refresh event.
 */
package com.dalsalix.dengdeng_server.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.model.enentbean.EventBean;
import com.dalbedor.framelibrary.widget.ErrorDialog;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class SetBusinessTimeActivity extends MvpActivity implements BusinessTimeView {

	String businessTime;


	@Override
	public Presenter createPresenter() {
		return newPresenter();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On first launch there is no saved state, so the intent's BUNDLE extra seeds the text
		// instead. getBundleExtra returns null when the extra is absent, which leaves businessTime
		// null.
		if (savedInstanceState == null) {
			savedInstanceState = getIntent().getBundleExtra("BUNDLE");
		}
		if (savedInstanceState != null) {
			businessTime = savedInstanceState.getString("time", null);
		}
		LinearLayout ll = new LinearLayout(this);
		ll.setBackgroundColor(AppUtils2.getColor(R.color.bg_gray));
		this.setContentView(ll);
		final EditText input = new EditText(this);
		input.setHint(StringUtil.getString(R.string.text_hint_input_businesstime));
		input.setPadding(AppUtils2.dp2px(20), AppUtils2.dp2px(20), AppUtils2.dp2px(20),
				AppUtils2.dp2px(20));
		input.setGravity(Gravity.TOP|Gravity.LEFT);
		LinearLayout.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils2.dp2px(178));
		lp.topMargin = AppUtils2.dp2px(12);
		// The LinearLayout.LayoutParams copy constructor carries over the full width, the 178dp
		// height and the 12dp top margin set on lp.
		input.setLayoutParams(new LinearLayout.LayoutParams(lp));
		ll.addView(input);
		input.setBackgroundColor(AppUtils2.getColor(R.color.color_white));
		input.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				businessTime = s.toString();
			}
		});
		// This runs after the watcher is attached, so businessTime is refreshed from whatever text
		// the field ends up holding.
		input.setText(businessTime);
		ViewBuilder viewBuilder = new ViewBuilder.TitleBarBuilder(this)
				.setLeftIcon(R.mipmap.back_blue)
				.setTitle(StringUtil.getString(R.string.text_businesstime))
				.setRightText(StringUtil.getString(R.string.text_save))
				.setRightClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A null or empty businessTime ends the click silently, with no request
						// sent and no message shown.
						if (StringUtil.isEmpty(businessTime)) {
							return;
						}
						Map<String, String> params = new HashMap<String, String>();
						// The value is trimmed here, so leading and trailing spaces are not sent.
						params.put("open_time", input.getText().toString().trim());
						((BusinessTimePresenter) getPresenter()).saveBusinessTime(params);
					}
				})
				.build();
		viewBuilder.setBackgroundColor(AppUtils2.getColor(R.color.color_white));
		viewBuilder.setTitleColor(AppUtils2.getColor(R.color.color_text_black));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saved under the same time key that onCreate reads back, so the text survives rotation or
		// process death.
		outState.putString("time", businessTime);
		super.onSaveInstanceState(outState);
	}

	public BusinessTimePresenter newPresenter() {
		return new BusinessTimePresenter(this) {
			@Override
			public void onLoginExpired() {
				// No intent flags are set here, so the login screen is pushed on top of this one,
				// unlike ReviseEmailActivity.
				Intent intent = new Intent(SetBusinessTimeActivity.this, ServerLoginActivity.class);
				startActivity(intent);
			}
		};
	}

	@Override
	public void showBusinessTimeResult(BaseBean result) {
		if (result != null && (result.getStatus() == 200)) {
			new ErrorDialog(SetBusinessTimeActivity.this, StringUtil.getString(R.string.tips_request_suc),
					true).show();
			// reFreshMore is posted on the default EventBus so that subscribers to EventBean can
			// refresh.
			EventBean event = new EventBean();
			event.setReFreshMore(true);
			EventBus.getDefault().post(event);
		} else {
			new ErrorDialog(SetBusinessTimeActivity.this, StringUtil.getString(R.string.tips_request_err),
					false).show();
		}
	}
}
