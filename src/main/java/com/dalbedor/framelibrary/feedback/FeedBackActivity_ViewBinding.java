/*
 * Wires the feedback screen's views into the activity's fields and routes submit-button clicks to
 * onViewClicked; unbind reverses both. The constructor looks up each required view in the source
 * tree and keeps the submit button in a field of its own so its listener can be removed later.
 * unbind clears the activity's fields, that listener and the stored target, so a second call
 * throws.
 */
package com.dalbedor.framelibrary.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbedor.baselibrary.base.widget.BaseButton;
import com.dalbedor.framelibrary.R;
import com.dalbedor.framelibrary.widget.FlowLayout;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View viewFeedbackSubmit;

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // a different type.
    target.flFeedbackItem = Utils.findRequiredViewAsType(source, R.id.fl_feedback_item, "field 'flFeedbackItem'", FlowLayout.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.tvFeedbackInputnum = Utils.findRequiredViewAsType(source, R.id.tv_feedback_inputnum, "field 'tvFeedbackInputnum'", TextView.class);
    target.gvFeedbackAddpic = Utils.findRequiredViewAsType(source, R.id.gv_feedback_addpic, "field 'gvFeedbackAddpic'", GridView.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
    target.etContactWay = Utils.findRequiredViewAsType(source, R.id.et_contact_way, "field 'etContactWay'", EditText.class);
    // The submit button is both a field and the click source, so its error text names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.btn_feedback_submit, "field 'btnFeedbackSubmit' and method 'onViewClicked'");
    target.btnFeedbackSubmit = Utils.castView(view, R.id.btn_feedback_submit, "field 'btnFeedbackSubmit'", BaseButton.class);
    viewFeedbackSubmit = view;
    // A debouncing listener drops rapid repeat clicks, so a quick double tap does not call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFeedbackItem = null;
    target.etFeedback = null;
    target.tvFeedbackInputnum = null;
    target.gvFeedbackAddpic = null;
    target.etContactName = null;
    target.etContactWay = null;
    target.btnFeedbackSubmit = null;

    // Removing the listener means the button no longer holds a reference back to the activity.
    viewFeedbackSubmit.setOnClickListener(null);
    viewFeedbackSubmit = null;
  }
}
