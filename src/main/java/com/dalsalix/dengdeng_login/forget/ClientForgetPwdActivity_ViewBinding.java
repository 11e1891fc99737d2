/*
 * Binds ClientForgetPwdActivity's four views from the inflated layout and routes clicks on
 * send-code and confirm to onViewClicked. The constructor must run before the activity touches
 * these fields. unbind nulls the fields and detaches both click listeners, and a second call
 * throws IllegalStateException.
 */
package com.dalsalix.dengdeng_login.forget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_login.R;
import com.dalsalix.dengdeng_login.view.ClearAbleEditext;
import com.dalbedor.baselibrary.base.widget.BaseEditext;
import com.dalbedor.baselibrary.base.widget.BaseTextView;

public class ClientForgetPwdActivity_ViewBinding implements Unbinder {
    private ClientForgetPwdActivity target;
    /**
     * Holds the confirm button so that unbind can remove its listener.
     */
    private View view2131492913;
    /**
     * Holds the send-code view so that unbind can remove its listener.
     */
    private View view2131493196;

    @UiThread
    public ClientForgetPwdActivity_ViewBinding(final ClientForgetPwdActivity target, View source) {
        this.target = target;
        // The description string goes into ButterKnife's error message if no view with this id
        // exists in the layout.
        View view = Utils.findRequiredView(source, R.id.tv_clientforgetpwd_sendcode, "field 'tvClientforgetpwdSendcode' and method 'onViewClicked'");
        target.tvClientforgetpwdSendcode = Utils.castView(view, R.id.tv_clientforgetpwd_sendcode, "field 'tvClientforgetpwdSendcode'", BaseTextView.class);
        this.view2131493196 = view;
        // DebouncingOnClickListener collapses rapid repeat taps, so one burst of taps reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etClientforgetpwdPhone = Utils.findRequiredViewAsType(source, R.id.et_clientforgetpwd_phone, "field 'etClientforgetpwdPhone'", BaseEditext.class);
        target.caeClientforgetpwdCode = Utils.findRequiredViewAsType(source, R.id.cae_clientforgetpwd_code, "field 'caeClientforgetpwdCode'", ClearAbleEditext.class);
        View view2 = Utils.findRequiredView(source, R.id.btn_clientforgetpwd_confirm, "field 'btnClientforgetpwdConfirm' and method 'onViewClicked'");
        target.btnClientforgetpwdConfirm = Utils.castView(view2, R.id.btn_clientforgetpwd_confirm, "field 'btnClientforgetpwdConfirm'", Button.class);
        this.view2131492913 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ClientForgetPwdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind fails the null check above.
        this.target = null;
        target.tvClientforgetpwdSendcode = null;
        target.etClientforgetpwdPhone = null;
        target.caeClientforgetpwdCode = null;
        target.btnClientforgetpwdConfirm = null;
        // The listeners capture the activity, so they are removed to keep the views from holding
        // it.
        this.view2131493196.setOnClickListener(null);
        this.view2131493196 = null;
        this.view2131492913.setOnClickListener(null);
        this.view2131492913 = null;
    }
}
