/*
 * Callbacks the home presenter uses to deliver results, and each method receives null when its
 * request fails.
 */
package com.dalsalix.dengdeng_server.home;

import com.dalsalix.dengdeng_server.model.data.DoCallBean;
import com.dalsalix.dengdeng_server.model.data.HomeDataBean;
import com.dalbedor.baselibrary.mvp.view.MvpView;

public interface HomeView extends MvpView {
    void showHomeData(HomeDataBean bean);

    void showCallResult(DoCallBean bean);
}
