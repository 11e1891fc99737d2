/*
 * Receives the save result, or null when the save request failed.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import com.dalbedor.baselibrary.mvp.view.MvpView;
import com.dalbedor.framelibrary.model.BaseBean;

public interface StoreInfoSaveView extends MvpView {
    void showSaveResult(BaseBean result);
}
