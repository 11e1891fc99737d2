/*
 * Receives store info and logo save results from StoreInfoPresenter; either argument is null after
 * a failed request.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import com.dalsalix.dengdeng_server.model.data.StoreInfoBean;
import com.dalbedor.baselibrary.mvp.view.MvpView;
import com.dalbedor.framelibrary.model.BaseBean;

public interface StoreInfoView extends MvpView {
    void showStoreInfo(StoreInfoBean result);

    void showSaveResult(BaseBean result);
}
