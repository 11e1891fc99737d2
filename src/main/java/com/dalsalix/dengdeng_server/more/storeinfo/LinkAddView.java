/*
 * View contract for adding a link; it receives the request result, which is null on error.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import com.dalbedor.baselibrary.mvp.view.MvpView;
import com.dalbedor.framelibrary.model.BaseBean;

public interface LinkAddView extends MvpView {
    void showResult(BaseBean result);
}
