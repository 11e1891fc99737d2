/*
 * A process-wide, stateless singleton that switches visibility among the five state views.
 * showLoading, showEmpty and showUnLogin set visibilities at once, each making exactly one view
 * visible; showError and showContent run short AnimatorSets whose durations come from integer
 * resources. Each animated transition makes the incoming view visible when the animation starts
 * and, when it ends, hides the loading view and restores its alpha so that a later showLoading
 * finds it in its normal state.
 */
package com.dalbedor.baselibrary.mvp.lce.impl.state;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.dalbedor.baselibrary.R;
import com.dalbedor.baselibrary.util.AppUtils2;

@SuppressLint("NewApi")
public class LceViewAnimator {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile LceViewAnimator instance;

    private LceViewAnimator() {
    }

    public static LceViewAnimator getInstance() {
        if (instance == null) {
            synchronized (LceViewAnimator.class) {
                if (instance == null) {
                    instance = new LceViewAnimator();
                }
            }
        }

        return instance;
    }


    public void showLoading(View loadingView, View contentView, View errorView, View emptyView, View unLoginView) {
        // Only the content view's change is guarded; an exception there is printed and the
        // remaining calls still run, while a null among the other views throws.
        try {
            contentView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        unLoginView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

    }

    public void showEmpty(View loadingView, View contentView, View errorView, View emptyView, View unLoginView) {
        contentView.setVisibility(View.GONE);
        unLoginView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);

    }
    public void showUnLogin(View loadingView, View contentView, View errorView, View emptyView, View unLoginView) {
        contentView.setVisibility(View.GONE);
        unLoginView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    public void showError(@NonNull final View loadingView, @NonNull final View contentView, final View errorView, View emptyView, View unLoginView) {
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        unLoginView.setVisibility(View.GONE);
        // Resources come from the loading view, so it must be non-null even though it is being
        // faded out.
        Resources res = loadingView.getResources();

        AnimatorSet as = new AnimatorSet();
        // Each animator gets a single target value, so it starts from the view's current alpha:
        // the error view fades up to 1 and the loading view down to 0.
        as.playTogether(ObjectAnimator.ofFloat(errorView, "alpha", 1f),
                ObjectAnimator.ofFloat(loadingView, "alpha", 0f));
        as.setDuration(res.getInteger(R.integer.lce_error_view_show_animation_time));
        as.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The error view becomes visible only when the animation begins.
                errorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The loading view is hidden and returned to alpha 1 so that the next showLoading,
                // which only changes visibility, shows it fully opaque.
                AppUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.setVisibility(View.GONE);
                        loadingView.setAlpha(1f);
                    }
                });

            }
        });
        as.start();
    }
    public void showContent(final View loadingView, final View contentView, @NonNull View errorView, View emptyView) {
        // Already-visible content, as after a pull-to-refresh, just has the other three views
        // hidden without any animation.
        if (contentView.getVisibility() == View.VISIBLE) {
            errorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);

        } else {

            errorView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            Resources res = loadingView.getResources();
            // Example: if this dimension resolves to 40 px, the content slides from translationY
            // 40 up to 0 while fading in, and the loading view slides from 0 to -40 while fading
            // out.
            final int transDistance = res.getDimensionPixelSize(R.dimen.lce_content_view_animation_translate_y);

            AnimatorSet as = new AnimatorSet();
            as.playTogether(
                    ObjectAnimator.ofFloat(contentView, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(contentView, "translationY", transDistance, 0f),
                    ObjectAnimator.ofFloat(loadingView, "alpha", 1f, 0f),
                    ObjectAnimator.ofFloat(loadingView, "translationY", 0f, -transDistance)
            );
            as.setDuration(res.getInteger(R.integer.lce_content_view_show_animation_time));
            as.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // reset some values
                    contentView.setTranslationY(0f);
                    // Translations are zeroed before the content is made visible; the animators
                    // then set them on each frame.
                    loadingView.setTranslationY(0f);
                    contentView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    LogUtils.d("onAnimationEnd4");
                    AppUtils2.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Hiding the loading view and restoring its alpha and translation
                            // keeps these animated values from carrying into the next state.
                            loadingView.setVisibility(View.GONE);
                            loadingView.setAlpha(1f);
                            // reset some values for the next transition
                            contentView.setTranslationY(0f);
                            loadingView.setTranslationY(0f);
                        }
                    });

                }
            });
            as.start();
        }
    }
}
