package com.dalsalix.dengdeng_server.more;

import com.dalsalix.dengdeng_server.model.data.StoreInfoBean;
import com.dalbedor.baselibrary.mvp.view.MvpView;
import com.dalbedor.framelibrary.model.BaseBean;

public interface UserInfoView extends MvpView {

    public void showStoreInfo(StoreInfoBean result);

    /**
     * viewId and selected echo updateInfo's arguments. result is null on failure.
     */
    public void showResult(BaseBean result, int viewId, boolean selected);

    public void showResult(BaseBean result, int len);

    public void showResult(BaseBean result);

}
