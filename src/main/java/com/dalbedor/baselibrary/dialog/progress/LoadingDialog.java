/*
 * A centered loading dialog that does not dim the screen behind it. It shows a progress bar and an
 * optional tip. The tip is hidden when the message is empty, and the progress text always starts
 * hidden.
 */
package com.dalbedor.baselibrary.dialog.progress;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalbedor.baselibrary.R;
import com.dalbedor.baselibrary.util.StringUtil;

public class LoadingDialog extends Dialog {
	private int mode = 0;
	private TextView progressText;
	private String message;
	private TextView tipText;
	private ProgressBar progressBar;

	public LoadingDialog(Context context, String message) {
		super(context, R.style.CenterDialog);
		this.message = message;
		initView();
	}

	private void initView() {
		setContentView(R.layout.progress_dialog);
		progressText = findViewById(R.id.tv_progress);
		progressBar = findViewById(R.id.dialog_progress);
		progressText.setVisibility(View.GONE);
		tipText = findViewById(R.id.tv_tip);
		if (!StringUtil.isEmpty(message)) {
			tipText.setText(message);
			tipText.setVisibility(View.VISIBLE);
		} else {
			tipText.setVisibility(View.GONE);
		}
		getWindow().setDimAmount(0f);
		// Touches outside do not close it, though it stays cancelable in other ways.
		setCanceledOnTouchOutside(false);
	}

	@Override
	public void show() {
		// mode is never changed from 0, which equals ProgressDialog.STYLE_SPINNER, so every show
		// makes the spinner visible.
		if (mode == ProgressDialog.STYLE_SPINNER) {
			progressBar.setVisibility(View.VISIBLE);
		} 
		super.show();
	}

}
