/*
 * View contract for the store-type screen; it receives the save result, which is null on failure.
 */
package com.dalsalix.dengdeng_server.more.storeinfo.otherset;

import com.dalbedor.baselibrary.mvp.view.MvpView;
import com.dalbedor.framelibrary.model.BaseBean;

public interface StoreTypeView extends MvpView {
    void showResult(BaseBean result);
}
