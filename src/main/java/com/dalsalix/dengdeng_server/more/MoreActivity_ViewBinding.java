/*
 * Binds the views of MoreActivity's layout to the activity's fields and routes their clicks to it.
 * The constructor looks up each id in the source view, checks its type, stores it on the target
 * and, for clickable views, attaches a debounced listener that forwards to target.onViewClicked.
 * The binder keeps its own reference to every clickable view so that unbind can detach the
 * listeners after the target's fields are cleared. unbind may run only once; it nulls the target
 * first, so any later call fails fast.
 */
package com.dalsalix.dengdeng_server.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;
import com.dalbedor.framelibrary.widget.MeItemMore;

public class MoreActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here is the sign that unbind has already
   * run.
   */
  private MoreActivity target;

  /**
   * The view* fields keep each clickable view apart from the target's fields, so unbind can still
   * reach the views to remove listeners once the target fields are nulled.
   */
  private View viewBack;

  private View viewLlStoreInfo;

  private View viewLlStoreIntrouduce;

  private View viewLlStoreQrcode;

  private View viewMerchantStatusSwitch;

  private View viewBusinessStatusSwitch;

  private View viewMimBusinessTime;

  private View viewMimCallnumLen;

  private View viewIfaddZero;

  private View viewMimGroupset;

  private View viewMimStorecode;

  private View viewMimMenagerSet;

  private View viewMimRevisepwd;

  private View viewMimLeastPublic;

  private View viewMimCallSum;

  private View viewMimUseStatement;

  private View viewMimAbout;

  private View viewMimLanguageSetting;

  private View viewSignOut;

  /**
   * The swipe-refresh container is registered for clicks like the rows inside it.
   */
  private View viewSrlMore;

  private View viewMimReviseemail;

  /**
   * Only the binder holds this view: the feedback row gets a listener but no field on the target.
   */
  private View viewMimMoreFeedback;

  /**
   * All ids must exist in source. A missing id or a wrong view class throws during construction,
   * and any fields assigned before the failure stay set.
   */
  @UiThread
  public MoreActivity_ViewBinding(MoreActivity target, View source) {
    this.target = target;

    // One local is reused for each lookup, then copied into the target field and the matching
    // view* field.
    View view;
    // The description string is used only in the exception message that findRequiredView throws
    // when R.id.back is absent from source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the "field 'back'" text if
    // the layout holds another class.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // ButterKnife's debouncing listener lets one click through and ignores further clicks until
    // the next main-thread frame, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 22 listeners call this same method with the clicked view, so one handler on the
        // activity serves every row.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_info, "field 'llStoreInfo' and method 'onViewClicked'");
    target.llStoreInfo = Utils.castView(view, R.id.ll_store_info, "field 'llStoreInfo'", LinearLayout.class);
    viewLlStoreInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_introuduce, "field 'llStoreIntrouduce' and method 'onViewClicked'");
    target.llStoreIntrouduce = Utils.castView(view, R.id.ll_store_introuduce, "field 'llStoreIntrouduce'", LinearLayout.class);
    viewLlStoreIntrouduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_qrcode, "field 'llStoreQrcode' and method 'onViewClicked'");
    target.llStoreQrcode = Utils.castView(view, R.id.ll_store_qrcode, "field 'llStoreQrcode'", LinearLayout.class);
    viewLlStoreQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Stored without castView, so any View class in the layout is accepted for this switch area.
    view = Utils.findRequiredView(source, R.id.view_merchant_status_switch, "field 'viewMerchantStatusSwitch' and method 'onViewClicked'");
    target.viewMerchantStatusSwitch = view;
    viewMerchantStatusSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType finds and casts in one call; this label only displays state and gets
    // no listener.
    target.merchantStatusTv = Utils.findRequiredViewAsType(source, R.id.merchant_status_tv, "field 'merchantStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_business_status_switch, "field 'viewBusinessStatusSwitch' and method 'onViewClicked'");
    target.viewBusinessStatusSwitch = view;
    viewBusinessStatusSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like merchantStatusTv, a display-only label with no listener.
    target.businessStatusTv = Utils.findRequiredViewAsType(source, R.id.business_status_tv, "field 'businessStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mim_business_time, "field 'mimBusinessTime' and method 'onViewClicked'");
    // Rows of type MeItemMore go through castView, so a layout view of another class fails here
    // with the field name in the message.
    target.mimBusinessTime = Utils.castView(view, R.id.mim_business_time, "field 'mimBusinessTime'", MeItemMore.class);
    viewMimBusinessTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_callnum_len, "field 'mimCallnumLen' and method 'onViewClicked'");
    target.mimCallnumLen = Utils.castView(view, R.id.mim_callnum_len, "field 'mimCallnumLen'", MeItemMore.class);
    viewMimCallnumLen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the status switches, kept as a plain View with no cast.
    view = Utils.findRequiredView(source, R.id.view_ifadd_zero, "field 'viewIfaddZero' and method 'onViewClicked'");
    target.viewIfaddZero = view;
    viewIfaddZero = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only label; it is bound but not clickable.
    target.tvIfaddZeroStatus = Utils.findRequiredViewAsType(source, R.id.tv_ifadd_zero_status, "field 'tvIfaddZeroStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mim_groupset, "field 'mimGroupset' and method 'onViewClicked'");
    target.mimGroupset = Utils.castView(view, R.id.mim_groupset, "field 'mimGroupset'", MeItemMore.class);
    viewMimGroupset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_storecode, "field 'mimStorecode' and method 'onViewClicked'");
    target.mimStorecode = Utils.castView(view, R.id.mim_storecode, "field 'mimStorecode'", MeItemMore.class);
    viewMimStorecode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_menager_set, "field 'mimMenagerSet' and method 'onViewClicked'");
    target.mimMenagerSet = Utils.castView(view, R.id.mim_menager_set, "field 'mimMenagerSet'", MeItemMore.class);
    viewMimMenagerSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_revisepwd, "field 'mimRevisepwd' and method 'onViewClicked'");
    target.mimRevisepwd = Utils.castView(view, R.id.mim_revisepwd, "field 'mimRevisepwd'", MeItemMore.class);
    viewMimRevisepwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_least_public, "field 'mimLeastPublic' and method 'onViewClicked'");
    target.mimLeastPublic = Utils.castView(view, R.id.mim_least_public, "field 'mimLeastPublic'", MeItemMore.class);
    viewMimLeastPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_call_sum, "field 'mimCallSum' and method 'onViewClicked'");
    target.mimCallSum = Utils.castView(view, R.id.mim_call_sum, "field 'mimCallSum'", MeItemMore.class);
    viewMimCallSum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_use_statement, "field 'mimUseStatement' and method 'onViewClicked'");
    target.mimUseStatement = Utils.castView(view, R.id.mim_use_statement, "field 'mimUseStatement'", MeItemMore.class);
    viewMimUseStatement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_about, "field 'mimAbout' and method 'onViewClicked'");
    target.mimAbout = Utils.castView(view, R.id.mim_about, "field 'mimAbout'", MeItemMore.class);
    viewMimAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_language_setting, "field 'mimLanguageSetting' and method 'onViewClicked'");
    target.mimLanguageSetting = Utils.castView(view, R.id.mim_language_setting, "field 'mimLanguageSetting'", MeItemMore.class);
    viewMimLanguageSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The sign-out control is a TextView cast, then wired like the rows.
    view = Utils.findRequiredView(source, R.id.sign_out, "field 'signOut' and method 'onViewClicked'");
    target.signOut = Utils.castView(view, R.id.sign_out, "field 'signOut'", TextView.class);
    viewSignOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicks on the refresh layout itself also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.srl_more, "field 'srlMore' and method 'onViewClicked'");
    target.srlMore = Utils.castView(view, R.id.srl_more, "field 'srlMore'", SwipeRefreshLayout.class);
    viewSrlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_reviseemail, "field 'mimReviseemail' and method 'onViewClicked'");
    target.mimReviseemail = Utils.castView(view, R.id.mim_reviseemail, "field 'mimReviseemail'", MeItemMore.class);
    viewMimReviseemail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The message names only the method because no target field receives this view.
    view = Utils.findRequiredView(source, R.id.mim_more_feedback, "method 'onViewClicked'");
    viewMimMoreFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings exactly once; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    MoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any clearing, so a repeated or nested call hits the check above.
    this.target = null;

    // Each view field the constructor set on the activity, all 24, is cleared so the activity no
    // longer holds the views.
    target.back = null;
    target.llStoreInfo = null;
    target.llStoreIntrouduce = null;
    target.llStoreQrcode = null;
    target.viewMerchantStatusSwitch = null;
    target.merchantStatusTv = null;
    target.viewBusinessStatusSwitch = null;
    target.businessStatusTv = null;
    target.mimBusinessTime = null;
    target.mimCallnumLen = null;
    target.viewIfaddZero = null;
    target.tvIfaddZeroStatus = null;
    target.mimGroupset = null;
    target.mimStorecode = null;
    target.mimMenagerSet = null;
    target.mimRevisepwd = null;
    target.mimLeastPublic = null;
    target.mimCallSum = null;
    target.mimUseStatement = null;
    target.mimAbout = null;
    target.mimLanguageSetting = null;
    target.signOut = null;
    target.srlMore = null;
    target.mimReviseemail = null;

    // Each anonymous listener captures the target and this binder, so removing it breaks the link
    // from the views back to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLlStoreInfo.setOnClickListener(null);
    viewLlStoreInfo = null;
    viewLlStoreIntrouduce.setOnClickListener(null);
    viewLlStoreIntrouduce = null;
    viewLlStoreQrcode.setOnClickListener(null);
    viewLlStoreQrcode = null;
    viewMerchantStatusSwitch.setOnClickListener(null);
    viewMerchantStatusSwitch = null;
    viewBusinessStatusSwitch.setOnClickListener(null);
    viewBusinessStatusSwitch = null;
    viewMimBusinessTime.setOnClickListener(null);
    viewMimBusinessTime = null;
    viewMimCallnumLen.setOnClickListener(null);
    viewMimCallnumLen = null;
    viewIfaddZero.setOnClickListener(null);
    viewIfaddZero = null;
    viewMimGroupset.setOnClickListener(null);
    viewMimGroupset = null;
    viewMimStorecode.setOnClickListener(null);
    viewMimStorecode = null;
    viewMimMenagerSet.setOnClickListener(null);
    viewMimMenagerSet = null;
    viewMimRevisepwd.setOnClickListener(null);
    viewMimRevisepwd = null;
    viewMimLeastPublic.setOnClickListener(null);
    viewMimLeastPublic = null;
    viewMimCallSum.setOnClickListener(null);
    viewMimCallSum = null;
    viewMimUseStatement.setOnClickListener(null);
    viewMimUseStatement = null;
    viewMimAbout.setOnClickListener(null);
    viewMimAbout = null;
    viewMimLanguageSetting.setOnClickListener(null);
    viewMimLanguageSetting = null;
    viewSignOut.setOnClickListener(null);
    viewSignOut = null;
    viewSrlMore.setOnClickListener(null);
    viewSrlMore = null;
    viewMimReviseemail.setOnClickListener(null);
    viewMimReviseemail = null;
    // The feedback row needs its listener removed even though no target field was set for it.
    viewMimMoreFeedback.setOnClickListener(null);
    viewMimMoreFeedback = null;
  }
}
