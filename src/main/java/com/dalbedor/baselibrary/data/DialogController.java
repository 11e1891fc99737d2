package com.dalbedor.baselibrary.data;

/**
 * Show, hide and finally free one dialog; release ends its use.
 */
public interface DialogController {

    void show();

    void dismiss();

    void release();
}
