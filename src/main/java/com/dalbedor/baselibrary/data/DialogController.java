/*
 * Abstracts showing, dismissing and releasing a dialog. The default aliases forward to show or
 * dismiss, so implementers supply just three methods.
 */
package com.dalbedor.baselibrary.data;

public interface DialogController {

    void show();

    void dismiss();

    void release();

    /** The presenters' names for show and dismiss. */
    default void showLoading() {
        show();
    }

    default void hideLoading() {
        dismiss();
    }

    default void start() {
        show();
    }

    default void finish() {
        dismiss();
    }
}
