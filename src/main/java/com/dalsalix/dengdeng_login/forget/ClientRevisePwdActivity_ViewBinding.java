/*
 * Binds ClientRevisePwdActivity's three password fields, its submit button and its navigation
 * layout, and routes submit clicks to onViewClicked through a debouncing listener. Only the submit
 * button gets a listener here. unbind clears every field and that listener, and a second call
 * throws IllegalStateException.
 */
package com.dalsalix.dengdeng_login.forget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_login.R;
import com.dalsalix.dengdeng_login.view.VisiableEditext;

public class ClientRevisePwdActivity_ViewBinding implements Unbinder {
    private ClientRevisePwdActivity target;
    /**
     * Holds the submit button so that unbind can detach its listener.
     */
    private View view2131492921;

    @UiThread
    public ClientRevisePwdActivity_ViewBinding(final ClientRevisePwdActivity target, View source) {
        this.target = target;
        target.veRevisepwdOldpwd = Utils.findRequiredViewAsType(source, R.id.ve_revisepwd_oldpwd, "field 'veRevisepwdOldpwd'", VisiableEditext.class);
        target.veRevisepwdNewpwd = Utils.findRequiredViewAsType(source, R.id.ve_revisepwd_newpwd, "field 'veRevisepwdNewpwd'", VisiableEditext.class);
        target.veRevisepwdConfirmpwd = Utils.findRequiredViewAsType(source, R.id.ve_revisepwd_confirmpwd, "field 'veRevisepwdConfirmpwd'", VisiableEditext.class);
        View view = Utils.findRequiredView(source, R.id.btn_revisepwd, "field 'btnRevisepwd' and method 'onViewClicked'");
        target.btnRevisepwd = Utils.castView(view, R.id.btn_revisepwd, "field 'btnRevisepwd'", Button.class);
        this.view2131492921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain field with no click handler. The activity passes it to the title bar
        // builder.
        target.llClientrevisepwdNavigation = Utils.findRequiredViewAsType(source, R.id.ll_clientrevisepwd_navigation, "field 'llClientrevisepwdNavigation'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ClientRevisePwdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeat call fails the null check above.
        this.target = null;
        target.veRevisepwdOldpwd = null;
        target.veRevisepwdNewpwd = null;
        target.veRevisepwdConfirmpwd = null;
        target.btnRevisepwd = null;
        target.llClientrevisepwdNavigation = null;
        // The listener captures the activity, so it is removed along with the field references.
        this.view2131492921.setOnClickListener(null);
        this.view2131492921 = null;
    }
}
