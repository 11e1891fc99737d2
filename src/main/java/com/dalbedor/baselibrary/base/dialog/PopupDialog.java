/*
 * Adds nothing to BaseDialog; its Builder keeps every BaseDialogBuilder setting and changes only
 * which class build() creates.
 */
package com.dalbedor.baselibrary.base.dialog;

import android.content.Context;

/**
 * A BaseDialog made by its own Builder.
 */
public class PopupDialog extends BaseDialog {

    public PopupDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder extends BaseDialogBuilder {

        public Builder(Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        protected BaseDialog newDialog(Context context, int themeResId) {
            // This lets the result of build(), which is cast to D, be assigned to a PopupDialog.
            return new PopupDialog(context, themeResId);
        }
    }
}
