/*
 * Declares the view callback a feedback screen implements to receive a feedback result.
 */
package com.dalbedor.framelibrary.feedback;

import com.dalbedor.baselibrary.mvp.view.MvpView;
import com.dalbedor.framelibrary.model.BaseBean;

public interface FeedbackView extends MvpView {
    void showFeedback(BaseBean feedbackBean);
}
