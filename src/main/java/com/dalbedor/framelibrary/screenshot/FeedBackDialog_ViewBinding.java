/*
 * Binds FeedBackDialog's annotated view fields and click handler to the inflated layout, and
 * clears them again. The constructor looks up each required view by id, casts it into the target's
 * field and, for the three clickable views, registers a debouncing listener that forwards to
 * onViewClicked. It keeps its own references to those three views so unbind can detach their
 * listeners after it has nulled the target fields. unbind may be called only once per binding.
 */
package com.dalbedor.framelibrary.screenshot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbedor.framelibrary.R;

public class FeedBackDialog_ViewBinding implements Unbinder {
    private com.dalbedor.framelibrary.screenshot.FeedBackDialog target;

    @UiThread
    public FeedBackDialog_ViewBinding(com.dalbedor.framelibrary.screenshot.FeedBackDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, so a layout without this view
        // fails when it is bound rather than later on a click.
        view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
        target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        feedbackView = view;
        // The debouncing listener drops repeated clicks that arrive too close together, so a
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rldialog, "field 'Rldialog' and method 'onViewClicked'");
        target.Rldialog = Utils.castView(view, R.id.rldialog, "field 'Rldialog'", RelativeLayout.class);
        dialogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The image view is only bound to its field; it gets no click listener, so taps on it do
        // nothing.
        target.ivSrceen = Utils.findRequiredViewAsType(source, R.id.iv_srceen, "field 'ivSrceen'", ImageView.class);
    }

    @Override 
    @CallSuper
    public void unbind() {
        com.dalbedor.framelibrary.screenshot.FeedBackDialog target = this.target;
        // A null target means unbind has already run, so a second call fails fast instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first releases the binding's reference to the activity even if a
        // later step throws.
        this.target = null;
        
        target.tvFeedback = null;
        target.tvShare = null;
        target.Rldialog = null;
        target.ivSrceen = null;

        // Removing the listeners drops their references to the target, and the view references are
        // then nulled too.
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        dialogView.setOnClickListener(null);
        dialogView = null;

    }

    /**
     * These fields keep the clickable views reachable after the target's fields are cleared, so
     * unbind can still detach their listeners.
     */
    private View feedbackView;
    private View shareView;
    private View dialogView;

}
