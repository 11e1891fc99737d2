/*
 * Wraps a single LoadingDialog with an empty message that the constructor builds, and guards show
 * and dismiss so repeated calls or a missing dialog do nothing.
 */
package com.dalbedor.baselibrary.data;

import android.content.Context;

import com.dalbedor.baselibrary.dialog.progress.LoadingDialog;

public class ProgressDialogManager  implements DialogController {

    LoadingDialog dialog;
    Context context;

    public ProgressDialogManager(Context context) {
        this.context = context;
        createDialog();
    }

    @Override
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            if (context != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    public void createDialog() {
        if (context != null) {
            // The null check keeps repeated createDialog calls from replacing a live dialog. After
            // release, calling it again builds a fresh one; with a null context, no dialog exists
            // at all.
            if (dialog == null) {
                dialog = new LoadingDialog(context, "");
            }
        }
    }

    @Override
    public void release() {
        dismiss();
        // Nulling the dialog makes later show and dismiss calls no-ops until createDialog runs
        // again.
        dialog = null;
    }
}
