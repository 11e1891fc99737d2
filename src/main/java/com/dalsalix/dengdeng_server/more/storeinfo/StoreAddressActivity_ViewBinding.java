/*
 * Links StoreAddressActivity's annotated fields to views found under a layout root. It routes
 * clicks on the country, province and city rows to onViewClicked through debounced listeners. The
 * constructor runs when ButterKnife.bind is called in onCreate, after setContentView. unbind
 * reverses it once: it nulls the activity's fields and removes the three listeners, and a second
 * call throws.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dalsalix.dengdeng_server.R;
import com.dalbedor.framelibrary.widget.MeItemMore;

public class StoreAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null here means the bindings were already released.
   */
  private StoreAddressActivity target;

  /**
   * The three clickable rows are kept so that unbind can detach their listeners.
   */
  private View countryView;
  private View provinceView;
  private View cityView;

  @UiThread
  public StoreAddressActivity_ViewBinding(final StoreAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the layout lacks the id; castView
    // throws the same way if the view is not a MeItemMore.
    view = Utils.findRequiredView(source, R.id.mim_countrycode, "field 'mimCountrycode' and method 'onViewClicked'");
    target.mimCountrycode = Utils.castView(view, R.id.mim_countrycode, "field 'mimCountrycode'", MeItemMore.class);
    countryView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are only looked up and cast.
    target.etEmailcode = Utils.findRequiredViewAsType(source, R.id.et_emailcode, "field 'etEmailcode'", EditText.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rlMinMore = Utils.findRequiredViewAsType(source, R.id.rl_min_more, "field 'rlMinMore'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mim_provincecityarea, "field 'mimProvincecityarea' and method 'onViewClicked'");
    target.mimProvincecityarea = Utils.castView(view, R.id.mim_provincecityarea, "field 'mimProvincecityarea'", MeItemMore.class);
    provinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mim_city, "field 'mimCity' and method 'onViewClicked'");
    target.mimCity = Utils.castView(view, R.id.mim_city, "field 'mimCity'", MeItemMore.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etDetailaddress = Utils.findRequiredViewAsType(source, R.id.et_detailaddress, "field 'etDetailaddress'", EditText.class);
    target.llGooglemap = Utils.findRequiredViewAsType(source, R.id.ll_googlemap, "field 'llGooglemap'", LinearLayout.class);
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.llBdmap = Utils.findRequiredViewAsType(source, R.id.ll_bdmap, "field 'llBdmap'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAddressActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mimCountrycode = null;
    target.etEmailcode = null;
    target.viewLine = null;
    target.rlMinMore = null;
    target.mimProvincecityarea = null;
    target.mimCity = null;
    target.etDetailaddress = null;
    target.llGooglemap = null;
    target.bmapView = null;
    target.llBdmap = null;

    // Removing the listeners drops their references back to the activity.
    countryView.setOnClickListener(null);
    countryView = null;
    provinceView.setOnClickListener(null);
    provinceView = null;
    cityView.setOnClickListener(null);
    cityView = null;
  }
}
