/*
 * Receives address results from AddressPresenter; a null result stands for a failed request.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import com.dalbedor.baselibrary.mvp.view.MvpView;
import com.dalbedor.framelibrary.model.data.AddressInfoBean;

public interface AddressView extends MvpView {
    void showAddress(int level, AddressInfoBean result);

    void showSavedAddress(AddressInfoBean result);
}
