/*
 * Connects HomeActivity to its layout. The constructor looks up each view by id in source and
 * stores it in the activity's matching field. For the clickable views it also attaches a listener
 * that calls target.onViewClicked(v), so one method gets every tap and tells them apart by v.
 * unbind undoes both, clearing the activity's fields and the listeners; it works once, and after
 * it the binding cannot be used again.
 */
package com.dalsalix.dengdeng_server.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;
import com.dalbedor.framelibrary.widget.linearlayoutforlistView.LinearLayoutForListView;

/**
 * Binds the views annotated in HomeActivity by id and sends every click of its @OnClick list to
 * onViewClicked.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first by unbind; null means the bindings are gone.
   */
  private HomeActivity target;
  /**
   * The clickable views are also kept here, because unbind clears the activity's fields before it
   * removes their listeners.
   */
  private View viewMore;
  private View viewNumberOne;
  private View viewNumberTwo;
  private View viewNumberThree;
  private View viewNumberFour;
  private View viewNumberFive;
  private View viewNumberSix;
  private View viewNumberSeven;
  private View viewNumberEight;
  private View viewNumberNine;
  private View viewNumberZero;
  private View viewNumberClear;
  private View viewCall;
  private View viewCallRecordStore;
  private View viewMessage;
  private View viewSound;
  private View viewAdd;
  private View viewSub;

  /**
   * Must run on the main thread. A missing id or a view of another type throws
   * IllegalStateException with the quoted field description, so the layout and the activity's
   * field types must agree.
   */
  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found first, then cast into the field, kept for unbind and
    // given its listener.
    View view;
    // The description is used only in the error message; it names both the field and the click
    // method bound to this id.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    viewMore = view;
    // DebouncingOnClickListener lets one click through, then ignores clicks on every view that
    // uses it until the main thread has run the post that re-enables them. Two taps before that
    // post runs call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener holds target, so the activity stays reachable from this view until unbind
        // clears it.
        target.onViewClicked(v);
      }
    });
    // Only found and cast, with no listener: the refresh layout is not in the click list.
    target.srlRefreshHome = Utils.findRequiredViewAsType(source, R.id.srl_refresh_home, "field 'srlRefreshHome'", SwipeRefreshLayout.class);
    // number_one to number_nine, number_zero and number_clear follow the same steps. Each is cast
    // to RelativeLayout, so changing one of them to another type in the layout makes this throw.
    view = Utils.findRequiredView(source, R.id.number_one, "field 'numberOne' and method 'onViewClicked'");
    target.numberOne = Utils.castView(view, R.id.number_one, "field 'numberOne'", RelativeLayout.class);
    viewNumberOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_two, "field 'numberTwo' and method 'onViewClicked'");
    target.numberTwo = Utils.castView(view, R.id.number_two, "field 'numberTwo'", RelativeLayout.class);
    viewNumberTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_three, "field 'numberThree' and method 'onViewClicked'");
    target.numberThree = Utils.castView(view, R.id.number_three, "field 'numberThree'", RelativeLayout.class);
    viewNumberThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_four, "field 'numberFour' and method 'onViewClicked'");
    target.numberFour = Utils.castView(view, R.id.number_four, "field 'numberFour'", RelativeLayout.class);
    viewNumberFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_five, "field 'numberFive' and method 'onViewClicked'");
    target.numberFive = Utils.castView(view, R.id.number_five, "field 'numberFive'", RelativeLayout.class);
    viewNumberFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_six, "field 'numberSix' and method 'onViewClicked'");
    target.numberSix = Utils.castView(view, R.id.number_six, "field 'numberSix'", RelativeLayout.class);
    viewNumberSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_seven, "field 'numberSeven' and method 'onViewClicked'");
    target.numberSeven = Utils.castView(view, R.id.number_seven, "field 'numberSeven'", RelativeLayout.class);
    viewNumberSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_eight, "field 'numberEight' and method 'onViewClicked'");
    target.numberEight = Utils.castView(view, R.id.number_eight, "field 'numberEight'", RelativeLayout.class);
    viewNumberEight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_nine, "field 'numberNine' and method 'onViewClicked'");
    target.numberNine = Utils.castView(view, R.id.number_nine, "field 'numberNine'", RelativeLayout.class);
    viewNumberNine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_zero, "field 'numberZero' and method 'onViewClicked'");
    target.numberZero = Utils.castView(view, R.id.number_zero, "field 'numberZero'", RelativeLayout.class);
    viewNumberZero = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // number_clear takes the keys' path, so onViewClicked must tell it apart from the digits by
    // the view it gets.
    view = Utils.findRequiredView(source, R.id.number_clear, "field 'numberClear' and method 'onViewClicked'");
    target.numberClear = Utils.castView(view, R.id.number_clear, "field 'numberClear'", RelativeLayout.class);
    viewNumberClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // number_now and next_number are TextViews, found and cast in one call,
    // findRequiredViewAsType.
    target.numberNow = Utils.findRequiredViewAsType(source, R.id.number_now, "field 'numberNow'", TextView.class);
    target.nextNumber = Utils.findRequiredViewAsType(source, R.id.next_number, "field 'nextNumber'", TextView.class);
    // call is bound with a listener like the keys above and is also cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
    target.call = Utils.castView(view, R.id.call, "field 'call'", RelativeLayout.class);
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_record_store, "field 'callRecordStore' and method 'onViewClicked'");
    // Cast to TextView; a tap on it reaches onViewClicked like the other clickable views.
    target.callRecordStore = Utils.castView(view, R.id.call_record_store, "field 'callRecordStore'", TextView.class);
    viewCallRecordStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // message and sound are ImageViews, while add and sub are LinearLayouts; all four report taps
    // through onViewClicked.
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound, "field 'sound' and method 'onViewClicked'");
    target.sound = Utils.castView(view, R.id.sound, "field 'sound'", ImageView.class);
    viewSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", LinearLayout.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sub, "field 'sub' and method 'onViewClicked'");
    target.sub = Utils.castView(view, R.id.sub, "field 'sub'", LinearLayout.class);
    viewSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three are bound without listeners.
    target.cvHomeGoup = Utils.findRequiredViewAsType(source, R.id.cv_home_goup, "field 'cvHomeGoup'", CardView.class);
    // The LinearLayoutForListView that shows adapter items as rows.
    target.llfGroupHome = Utils.findRequiredViewAsType(source, R.id.llf_group_home, "field 'llfGroupHome'", LinearLayoutForListView.class);
    target.tvWaittingGroup = Utils.findRequiredViewAsType(source, R.id.tv_waitting_group, "field 'tvWaittingGroup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared while the activity's fields are still
    // reachable.
    HomeActivity target = this.target;
    // A second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later step throws, a further call is rejected.
    this.target = null;

    // Nulling the activity's fields lets the views be released with the layout while the activity
    // lives on.
    target.more = null;
    target.srlRefreshHome = null;
    target.numberOne = null;
    target.numberTwo = null;
    target.numberThree = null;
    target.numberFour = null;
    target.numberFive = null;
    target.numberSix = null;
    target.numberSeven = null;
    target.numberEight = null;
    target.numberNine = null;
    target.numberZero = null;
    target.numberClear = null;
    // Fields bound without listeners are cleared here too; every field set in the constructor is
    // nulled in this list.
    target.numberNow = null;
    target.nextNumber = null;
    target.call = null;
    target.storeName = null;
    target.callRecordStore = null;
    target.message = null;
    target.sound = null;
    target.add = null;
    target.sub = null;
    target.cvHomeGoup = null;
    target.llfGroupHome = null;
    target.tvWaittingGroup = null;

    // Removing each listener breaks the link from the view back to the activity that the listener
    // captured. The field is then nulled so this binding drops the view as well.
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewNumberOne.setOnClickListener(null);
    viewNumberOne = null;
    viewNumberTwo.setOnClickListener(null);
    viewNumberTwo = null;
    viewNumberThree.setOnClickListener(null);
    viewNumberThree = null;
    viewNumberFour.setOnClickListener(null);
    viewNumberFour = null;
    viewNumberFive.setOnClickListener(null);
    viewNumberFive = null;
    viewNumberSix.setOnClickListener(null);
    viewNumberSix = null;
    viewNumberSeven.setOnClickListener(null);
    viewNumberSeven = null;
    viewNumberEight.setOnClickListener(null);
    viewNumberEight = null;
    viewNumberNine.setOnClickListener(null);
    viewNumberNine = null;
    viewNumberZero.setOnClickListener(null);
    viewNumberZero = null;
    viewNumberClear.setOnClickListener(null);
    viewNumberClear = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewCallRecordStore.setOnClickListener(null);
    viewCallRecordStore = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewSound.setOnClickListener(null);
    viewSound = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    // sub is the last clickable view bound in the constructor. A new clickable view needs a field,
    // a listener in the constructor and a pair of lines here.
    viewSub.setOnClickListener(null);
    viewSub = null;
  }
}
