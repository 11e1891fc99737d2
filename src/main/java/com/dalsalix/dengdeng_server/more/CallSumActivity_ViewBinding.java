/*
 * Connects CallSumActivity's annotated fields and click handler to the views of a laid-out
 * hierarchy. The constructor looks each view up by id in source, casts it to the field's type and
 * assigns it. The seven clickable views also get a debouncing listener that forwards to
 * onViewClicked, and they are kept in fields so unbind can detach them. unbind may run only once:
 * it clears the target, nulls every bound field and removes the listeners.
 */
package com.dalsalix.dengdeng_server.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.chart.MainLineChart;
import com.dalbedor.baselibrary.base.widget.BaseTextView;

public class CallSumActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is what makes a second unbind throw.
   */
  private CallSumActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the six view fields below serve the
   * same role for the other clickable views.
   */
  private View viewToday;

  private View viewYestoday;

  private View viewSevenday;

  private View viewThimonth;

  private View viewLastmonth;

  private View viewBefo;

  private View viewAfter;

  @UiThread
  public CallSumActivity_ViewBinding(final CallSumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is absent, so
    // every id bound here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", BaseTextView.class);
    viewToday = view;
    // Clicks reach doClick, which passes the clicked view to onViewClicked; that handler tells the
    // seven views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yestoday, "field 'tvYestoday' and method 'onViewClicked'");
    target.tvYestoday = Utils.castView(view, R.id.tv_yestoday, "field 'tvYestoday'", BaseTextView.class);
    viewYestoday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sevenday, "field 'tvSevenday' and method 'onViewClicked'");
    target.tvSevenday = Utils.castView(view, R.id.tv_sevenday, "field 'tvSevenday'", BaseTextView.class);
    viewSevenday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thimonth, "field 'tvThimonth' and method 'onViewClicked'");
    target.tvThimonth = Utils.castView(view, R.id.tv_thimonth, "field 'tvThimonth'", BaseTextView.class);
    viewThimonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lastmonth, "field 'tvLastmonth' and method 'onViewClicked'");
    target.tvLastmonth = Utils.castView(view, R.id.tv_lastmonth, "field 'tvLastmonth'", BaseTextView.class);
    viewLastmonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_befo, "field 'ivBefo' and method 'onViewClicked'");
    target.ivBefo = Utils.castView(view, R.id.iv_befo, "field 'ivBefo'", ImageView.class);
    viewBefo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_after, "field 'ivAfter' and method 'onViewClicked'");
    target.ivAfter = Utils.castView(view, R.id.iv_after, "field 'ivAfter'", ImageView.class);
    viewAfter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views take no clicks, so they are only looked up, cast and assigned, with no
    // stored view reference.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCallTimes = Utils.findRequiredViewAsType(source, R.id.tv_call_times, "field 'tvCallTimes'", TextView.class);
    target.tvCallNum = Utils.findRequiredViewAsType(source, R.id.tv_call_num, "field 'tvCallNum'", TextView.class);
    target.lcCalllsum = Utils.findRequiredViewAsType(source, R.id.lc_calllsum, "field 'lcCalllsum'", MainLineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallSumActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToday = null;
    target.tvYestoday = null;
    target.tvSevenday = null;
    target.tvThimonth = null;
    target.tvLastmonth = null;
    target.ivBefo = null;
    target.ivAfter = null;
    target.tvTime = null;
    target.tvCallTimes = null;
    target.tvCallNum = null;
    target.lcCalllsum = null;

    // Removing the listeners releases the views' hold on listener objects that reference the
    // activity.
    viewToday.setOnClickListener(null);
    viewToday = null;
    viewYestoday.setOnClickListener(null);
    viewYestoday = null;
    viewSevenday.setOnClickListener(null);
    viewSevenday = null;
    viewThimonth.setOnClickListener(null);
    viewThimonth = null;
    viewLastmonth.setOnClickListener(null);
    viewLastmonth = null;
    viewBefo.setOnClickListener(null);
    viewBefo = null;
    viewAfter.setOnClickListener(null);
    viewAfter = null;
  }
}
