/*
 * Attaches NoticeDetailActivity to its layout. The constructor looks up eight views by id, casts
 * each to its field type and stores it in the activity. It routes clicks on five of them to the
 * activity's single onViewClicked(View), which switches on the clicked view's id. unbind may run
 * once: it nulls the activity's fields and detaches each click listener through the five views
 * kept in this object.
 */
package com.dalsalix.dengdeng_server.more.newspublic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_login.view.ClearAbleEditext;
import com.dalsalix.dengdeng_server.R;
import com.dalbedor.baselibrary.base.widget.BaseTextView;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  /**
   * These references exist only so that unbind can remove the listeners set in the constructor.
   */
  private View clearContentView;
  private View facePageView;
  private View saveAndPublicView;
  private View saveAsDraftView;
  private View sendPushView;

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
    this.target = target;

    // The lookup fails with the quoted field name in its message if the view is absent or of
    // another type.
    target.caeTitle = Utils.findRequiredViewAsType(source, R.id.cae_title, "field 'caeTitle'", ClearAbleEditext.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_clear_noticcontent, "field 'tvClearNoticcontent' and method 'onViewClicked'");
    target.tvClearNoticcontent = Utils.castView(view, R.id.tv_clear_noticcontent, "field 'tvClearNoticcontent'", BaseTextView.class);
    clearContentView = view;
    // The debouncing listener drops further clicks until the main thread's next message runs, so a
    // burst of taps gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, whose id the activity's switch uses to pick the action.
        target.onViewClicked(p0);
      }
    });
    // The content and URL fields, like the title field, are assigned only and get no click
    // listener.
    target.etConnect = Utils.findRequiredViewAsType(source, R.id.et_connect, "field 'etConnect'", EditText.class);
    target.caeConnecturl = Utils.findRequiredViewAsType(source, R.id.cae_connecturl, "field 'caeConnecturl'", ClearAbleEditext.class);
    view = Utils.findRequiredView(source, R.id.iv_facepage, "field 'ivFacepage' and method 'onViewClicked'");
    target.ivFacepage = Utils.castView(view, R.id.iv_facepage, "field 'ivFacepage'", ImageView.class);
    facePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saveandpublic, "field 'tvSaveandpublic' and method 'onViewClicked'");
    target.tvSaveandpublic = Utils.castView(view, R.id.tv_saveandpublic, "field 'tvSaveandpublic'", TextView.class);
    saveAndPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saveas_draft, "field 'tvSaveasDraft' and method 'onViewClicked'");
    target.tvSaveasDraft = Utils.castView(view, R.id.tv_saveas_draft, "field 'tvSaveasDraft'", TextView.class);
    saveAsDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_push, "field 'tvSendPush' and method 'onViewClicked'");
    target.tvSendPush = Utils.castView(view, R.id.tv_send_push, "field 'tvSendPush'", TextView.class);
    sendPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // target doubles as a once-only flag: the first unbind clears it, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caeTitle = null;
    target.tvClearNoticcontent = null;
    target.etConnect = null;
    target.caeConnecturl = null;
    target.ivFacepage = null;
    target.tvSaveandpublic = null;
    target.tvSaveasDraft = null;
    target.tvSendPush = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the activity.
    clearContentView.setOnClickListener(null);
    clearContentView = null;
    facePageView.setOnClickListener(null);
    facePageView = null;
    saveAndPublicView.setOnClickListener(null);
    saveAndPublicView = null;
    saveAsDraftView.setOnClickListener(null);
    saveAsDraftView = null;
    sendPushView.setOnClickListener(null);
    sendPushView = null;
  }
}
