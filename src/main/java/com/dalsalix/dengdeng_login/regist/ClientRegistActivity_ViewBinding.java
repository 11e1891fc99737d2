/*
 * Binds ClientRegistActivity's views by id. The constructor looks up each required view, casts it
 * to its field type and assigns it to the activity, and gives the three tappable views a
 * DebouncingOnClickListener that calls onViewClicked. Those three views are also kept here so
 * unbind can remove their listeners. unbind clears every bound field and listener, and calling it
 * a second time throws IllegalStateException.
 */
package com.dalsalix.dengdeng_login.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_login.R;
import com.dalsalix.dengdeng_login.view.ClearAbleEditext;

public class ClientRegistActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private ClientRegistActivity target;
    /**
     * Held only so unbind can detach this view's click listener.
     */
    private View viewSelcountry;
    private View viewRegist;
    private View viewIhaveaccount;

    @UiThread
    public ClientRegistActivity_ViewBinding(final ClientRegistActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.tvClientregistTitlecountry = Utils.findRequiredViewAsType(source, R.id.tv_clientregist_titlecountry, "field 'tvClientregistTitlecountry'", TextView.class);
        target.ivClientregistMore = Utils.findRequiredViewAsType(source, R.id.iv_clientregist_more, "field 'ivClientregistMore'", ImageView.class);
        target.tvClientregistCountry = Utils.findRequiredViewAsType(source, R.id.tv_clientregist_country, "field 'tvClientregistCountry'", TextView.class);
        View view;
        // The lookup and the cast are split so the same view can fill a field and also get a click
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_clientregist_selcountry, "field 'rlClientregistSelcountry' and method 'onViewClicked'");
        target.rlClientregistSelcountry = Utils.castView(view, R.id.rl_clientregist_selcountry, "field 'rlClientregistSelcountry'", RelativeLayout.class);
        viewSelcountry = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.tvClientregistPhonecode = Utils.findRequiredViewAsType(source, R.id.tv_clientregist_phonecode, "field 'tvClientregistPhonecode'", TextView.class);
        target.caeClientregistAccount = Utils.findRequiredViewAsType(source, R.id.cae_clientregist_account, "field 'caeClientregistAccount'", ClearAbleEditext.class);
        view = Utils.findRequiredView(source, R.id.btn_clientregist, "field 'btnClientregist' and method 'onViewClicked'");
        target.btnClientregist = Utils.castView(view, R.id.btn_clientregist, "field 'btnClientregist'", Button.class);
        viewRegist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_clientregist_ihaveaccount, "field 'tvClientregistIhaveaccount' and method 'onViewClicked'");
        target.tvClientregistIhaveaccount = Utils.castView(view, R.id.tv_clientregist_ihaveaccount, "field 'tvClientregistIhaveaccount'", TextView.class);
        viewIhaveaccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local so the field can be nulled first while the activity's
        // fields are still cleared through the local.
        ClientRegistActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageView = null;
        target.tvClientregistTitlecountry = null;
        target.ivClientregistMore = null;
        target.tvClientregistCountry = null;
        target.rlClientregistSelcountry = null;
        target.tvClientregistPhonecode = null;
        target.caeClientregistAccount = null;
        target.btnClientregist = null;
        target.tvClientregistIhaveaccount = null;
        // Removing the listeners stops the views from calling back into the activity after unbind.
        viewSelcountry.setOnClickListener(null);
        viewSelcountry = null;
        viewRegist.setOnClickListener(null);
        viewRegist = null;
        viewIhaveaccount.setOnClickListener(null);
        viewIhaveaccount = null;
    }
}
