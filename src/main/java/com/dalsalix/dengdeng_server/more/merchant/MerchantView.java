/*
 * Callbacks MerchantPresenter uses to deliver results; each receives null when its request failed,
 * and showImage also gets the position given to uploadImage.
 */
package com.dalsalix.dengdeng_server.more.merchant;

import com.dalsalix.dengdeng_server.model.data.ImageBean;
import com.dalsalix.dengdeng_server.model.data.IntrouduceBean;
import com.dalbedor.baselibrary.mvp.view.MvpView;
import com.dalbedor.framelibrary.model.BaseBean;

public interface MerchantView extends MvpView {

    void showIntroduction(IntrouduceBean introduceBean);

    void showResult(BaseBean bean);

    void showImage(int position, ImageBean result);
}
