/*
 * result is null when the request failed, and showLoading echoes loadCallCount's flag.
 */
package com.dalsalix.dengdeng_server.more;

import com.dalsalix.dengdeng_server.model.data.CallSumBean;
import com.dalbedor.baselibrary.mvp.view.MvpView;

public interface CallCountView extends MvpView {

    public void showCallCount(CallSumBean result, boolean showLoading);
}
