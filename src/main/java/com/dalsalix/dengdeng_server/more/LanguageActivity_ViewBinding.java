/*
 * Connects LanguageActivity's three language rows to its fields and click handler, and disconnects
 * them again. The constructor looks up each row in the source view and assigns it to the matching
 * field. It also keeps its own reference and installs a listener that forwards clicks to
 * onViewClicked. unbind reverses all of this once.
 */
package com.dalsalix.dengdeng_server.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;
import com.dalbedor.baselibrary.base.widget.BaseTextView;

public class LanguageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private LanguageActivity target;

  private View viewLanguageEnglish;

  private View viewLanguageSimplecn;

  private View viewLanguageTw;

  @UiThread
  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, if the layout lacks the
    // id. castView fails the same way if the view is not a BaseTextView.
    view = Utils.findRequiredView(source, R.id.tv_language_english, "field 'tvLanguageEnglish' and method 'onViewClicked'");
    target.tvLanguageEnglish = Utils.castView(view, R.id.tv_language_english, "field 'tvLanguageEnglish'", BaseTextView.class);
    viewLanguageEnglish = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_language_simplecn, "field 'tvLanguageSimplecn' and method 'onViewClicked'");
    target.tvLanguageSimplecn = Utils.castView(view, R.id.tv_language_simplecn, "field 'tvLanguageSimplecn'", BaseTextView.class);
    viewLanguageSimplecn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_language_tw, "field 'tvLanguageTw' and method 'onViewClicked'");
    target.tvLanguageTw = Utils.castView(view, R.id.tv_language_tw, "field 'tvLanguageTw'", BaseTextView.class);
    viewLanguageTw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLanguageEnglish = null;
    target.tvLanguageSimplecn = null;
    target.tvLanguageTw = null;

    // Listeners are removed through the views stored here because the activity's fields were
    // nulled just above.
    viewLanguageEnglish.setOnClickListener(null);
    viewLanguageEnglish = null;
    viewLanguageSimplecn.setOnClickListener(null);
    viewLanguageSimplecn = null;
    viewLanguageTw.setOnClickListener(null);
    viewLanguageTw = null;
  }
}
