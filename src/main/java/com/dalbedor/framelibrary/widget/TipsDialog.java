package com.dalbedor.framelibrary.widget;

import android.content.Context;

/**
 * A tip with one button, shown like ErrorDialog.
 */
public class TipsDialog extends ErrorDialog {

    public TipsDialog(Context context, String message, boolean success) {
        super(context, message, success);
    }
}
