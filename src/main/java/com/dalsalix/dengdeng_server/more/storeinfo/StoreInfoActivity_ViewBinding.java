/*
 * Binds the store-info screen's views to a StoreInfoActivity. The constructor finds sixteen views
 * in the given root view, stores each in the matching field of the activity, and gives each a
 * click listener that forwards to the activity's single onViewClicked handler. The binding keeps
 * its own reference to each clickable view so that unbind can detach those listeners later. It
 * holds the activity until unbind clears it, so the constructor must run before the activity reads
 * any bound field, and unbind may be called only once.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;
import com.dalbedor.framelibrary.widget.MeItemMore;

public class StoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind sets this to null, which also marks the
   * binding as used up.
   */
  private StoreInfoActivity target;

  /**
   * Kept apart from target.ivLogo because unbind nulls the activity's field first and still needs
   * this reference to remove the listener.
   */
  private View viewIvLogo;

  /**
   * Same role as viewIvLogo for the store name row; each view field below follows this pattern for
   * its own row.
   */
  private View viewMimStorename;

  private View viewMimStorenameaddress;

  private View viewMimPhone;

  private View viewMimWebsite;

  private View viewMimPublicnum;

  private View viewMimConnecturl;

  private View viewMimStoretype;

  private View viewMimPayway;

  private View viewMimParking;

  private View viewMimSets;

  private View viewMimBarrierfree;

  private View viewMimAmbience;

  private View viewMimCustomgroup;

  private View viewMimSpecial;

  private View viewMimNotes;

  /**
   * Must run on the UI thread; source is the view tree searched for every id, and findRequiredView
   * throws if an id is absent, using the quoted text to name the field and method in the error.
   */
  @UiThread
  public StoreInfoActivity_ViewBinding(final StoreInfoActivity target, View source) {
    this.target = target;

    // One reused local holds each found view in turn before it is cast, stored and given its
    // listener.
    View view;
    // The description string appears only in the error raised when R.id.iv_logo is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    // castView throws if the view is not an ImageView, so a layout change to another widget type
    // fails here instead of at a later use.
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    viewIvLogo = view;
    // A debounced listener, so a rapid second tap is ignored until the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row shares this one handler, which must tell rows apart by the id of v.
        target.onViewClicked(v);
      }
    });
    // This row and the ones after it are MeItemMore widgets, bound the same way as the logo.
    view = Utils.findRequiredView(source, R.id.mim_storename, "field 'mimStorename' and method 'onViewClicked'");
    target.mimStorename = Utils.castView(view, R.id.mim_storename, "field 'mimStorename'", MeItemMore.class);
    viewMimStorename = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_storenameaddress, "field 'mimStorenameaddress' and method 'onViewClicked'");
    target.mimStorenameaddress = Utils.castView(view, R.id.mim_storenameaddress, "field 'mimStorenameaddress'", MeItemMore.class);
    viewMimStorenameaddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_phone, "field 'mimPhone' and method 'onViewClicked'");
    target.mimPhone = Utils.castView(view, R.id.mim_phone, "field 'mimPhone'", MeItemMore.class);
    viewMimPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_website, "field 'mimWebsite' and method 'onViewClicked'");
    target.mimWebsite = Utils.castView(view, R.id.mim_website, "field 'mimWebsite'", MeItemMore.class);
    viewMimWebsite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_publicnum, "field 'mimPublicnum' and method 'onViewClicked'");
    target.mimPublicnum = Utils.castView(view, R.id.mim_publicnum, "field 'mimPublicnum'", MeItemMore.class);
    viewMimPublicnum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_connecturl, "field 'mimConnecturl' and method 'onViewClicked'");
    target.mimConnecturl = Utils.castView(view, R.id.mim_connecturl, "field 'mimConnecturl'", MeItemMore.class);
    viewMimConnecturl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_storetype, "field 'mimStoretype' and method 'onViewClicked'");
    target.mimStoretype = Utils.castView(view, R.id.mim_storetype, "field 'mimStoretype'", MeItemMore.class);
    viewMimStoretype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_payway, "field 'mimPayway' and method 'onViewClicked'");
    target.mimPayway = Utils.castView(view, R.id.mim_payway, "field 'mimPayway'", MeItemMore.class);
    viewMimPayway = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_parking, "field 'mimParking' and method 'onViewClicked'");
    target.mimParking = Utils.castView(view, R.id.mim_parking, "field 'mimParking'", MeItemMore.class);
    viewMimParking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_sets, "field 'mimSets' and method 'onViewClicked'");
    target.mimSets = Utils.castView(view, R.id.mim_sets, "field 'mimSets'", MeItemMore.class);
    viewMimSets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_barrierfree, "field 'mimBarrierfree' and method 'onViewClicked'");
    target.mimBarrierfree = Utils.castView(view, R.id.mim_barrierfree, "field 'mimBarrierfree'", MeItemMore.class);
    viewMimBarrierfree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_ambience, "field 'mimAmbience' and method 'onViewClicked'");
    target.mimAmbience = Utils.castView(view, R.id.mim_ambience, "field 'mimAmbience'", MeItemMore.class);
    viewMimAmbience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_customgroup, "field 'mimCustomgroup' and method 'onViewClicked'");
    target.mimCustomgroup = Utils.castView(view, R.id.mim_customgroup, "field 'mimCustomgroup'", MeItemMore.class);
    viewMimCustomgroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_special, "field 'mimSpecial' and method 'onViewClicked'");
    target.mimSpecial = Utils.castView(view, R.id.mim_special, "field 'mimSpecial'", MeItemMore.class);
    viewMimSpecial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last row; after this every one of the sixteen views has its field and listener, so the
    // activity may use them once the constructor returns.
    view = Utils.findRequiredView(source, R.id.mim_notes, "field 'mimNotes' and method 'onViewClicked'");
    target.mimNotes = Utils.castView(view, R.id.mim_notes, "field 'mimNotes'", MeItemMore.class);
    viewMimNotes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Lets go of the activity and its views so the binding no longer keeps them reachable; a second
   * call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the field can be cleared before the activity's fields are nulled.
    StoreInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field up front is what makes a repeated call hit the check above.
    this.target = null;

    // After this the activity's view fields are null, so any activity code that uses them after
    // unbind would throw NullPointerException.
    target.ivLogo = null;
    target.mimStorename = null;
    target.mimStorenameaddress = null;
    target.mimPhone = null;
    target.mimWebsite = null;
    target.mimPublicnum = null;
    target.mimConnecturl = null;
    target.mimStoretype = null;
    target.mimPayway = null;
    target.mimParking = null;
    target.mimSets = null;
    target.mimBarrierfree = null;
    target.mimAmbience = null;
    target.mimCustomgroup = null;
    target.mimSpecial = null;
    target.mimNotes = null;

    // Listeners are removed through the binding's own references, since the activity fields were
    // nulled just above; this drops the anonymous listeners, each of which holds the activity.
    viewIvLogo.setOnClickListener(null);
    viewIvLogo = null;
    viewMimStorename.setOnClickListener(null);
    viewMimStorename = null;
    viewMimStorenameaddress.setOnClickListener(null);
    viewMimStorenameaddress = null;
    viewMimPhone.setOnClickListener(null);
    viewMimPhone = null;
    viewMimWebsite.setOnClickListener(null);
    viewMimWebsite = null;
    viewMimPublicnum.setOnClickListener(null);
    viewMimPublicnum = null;
    viewMimConnecturl.setOnClickListener(null);
    viewMimConnecturl = null;
    viewMimStoretype.setOnClickListener(null);
    viewMimStoretype = null;
    viewMimPayway.setOnClickListener(null);
    viewMimPayway = null;
    viewMimParking.setOnClickListener(null);
    viewMimParking = null;
    viewMimSets.setOnClickListener(null);
    viewMimSets = null;
    viewMimBarrierfree.setOnClickListener(null);
    viewMimBarrierfree = null;
    viewMimAmbience.setOnClickListener(null);
    viewMimAmbience = null;
    viewMimCustomgroup.setOnClickListener(null);
    viewMimCustomgroup = null;
    viewMimSpecial.setOnClickListener(null);
    viewMimSpecial = null;
    viewMimNotes.setOnClickListener(null);
    viewMimNotes = null;
  }
}
