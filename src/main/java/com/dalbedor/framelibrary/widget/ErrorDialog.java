package com.dalbedor.framelibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dalbedor.framelibrary.R;

/**
 * A message in the middle of the screen with one button (layout dialog_tips: tv_dialog_tips,
 * btn_registed_ensure). success tells a result apart from an error by the message's colour. The
 * button closes the dialog and then calls onConfirm(), which callers override to act on it.
 */
public class ErrorDialog extends Dialog {

    public ErrorDialog(Context context, String message, boolean success) {
        super(context, R.style.CenterDialog);
        setContentView(R.layout.dialog_tips);
        TextView tips = findViewById(R.id.tv_dialog_tips);
        tips.setText(message);
        tips.setTextColor(success ? Color.rgb(0x2E, 0x7D, 0x32) : Color.rgb(0xD3, 0x2F, 0x2F));
        findViewById(R.id.btn_registed_ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onConfirm();
            }
        });
    }

    public void onConfirm() {
    }
}
