/*
 * Declares the callback the splash presenter uses to hand the view an update result, or null on
 * failure.
 */
package com.dalsalix.dengdeng_server.splash;

import com.dalsalix.dengdeng_server.model.UpdateBean;
import com.dalbedor.baselibrary.mvp.view.MvpView;

/**
 * SplashContract 启动页视图接口
 */
public class SplashContract {

    public interface UpdateView extends MvpView {

        void showUpdate(UpdateBean result);
    }

}
