/*
 * Loads pages for a BuyedView through a single BuyNumRequest. That request is created in
 * attachView with the view's hash as its tag, so attachView must run before loadBuyed. When pull
 * is true, the data goes to showContent and the item count then decides between setRefreshing and
 * hideLoading. When pull is false and showErrorView is true, the loading view shows first, and a
 * status-200 reply with no items turns into retry().
 */
package com.dalsalix.dengdeng_server.more.buy;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.dalsalix.dengdeng_server.model.data.BuyedBean;
import com.dalbedor.baselibrary.mvp.base.presenter.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class BuyedPresenter extends BasePresenter<BuyedView<BuyedBean>> {
    private BuyNumRequest request;

    public BuyedPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(BuyedView<BuyedBean> buyedBeanBuyedView) {
        super.attachView(buyedBeanBuyedView);
        request = new BuyNumRequest(getViewHash());
    }

    public void loadBuyed(Map map, final boolean showErrorView, final boolean pull) {
        request.fetchBuyNum(map, new BaseHttpCallback<BuyedBean>(null, true) {
            @Override
            protected void onSuccess(BuyedBean data) {
                // A null body is still passed to showContent, which ignores anything but status 200.
                if (data == null) getView().showContent(null);
                else if (pull) {
                    getView().showContent(data);
                    // With 10 or more items the view gets setRefreshing(true). With fewer, for
                    // example 7, hideLoading is called instead.
                    if (data.getData() != null && data.getData().size() >= 10) getView().setRefreshing(true);
                    else getView().hideLoading();
                } else {
                    if (data.getStatus() == 200 && (data.getData() == null || data.getData().size() == 0) && showErrorView) {
                        LogUtils.d("showEmpty");
                        // Returning here skips both showContent and stopRefreshing for an empty
                        // reply.
                        getView().retry();
                        return;
                    }
                    getView().showContent(data);
                    // This passes showErrorView rather than true, so a load without the error view
                    // calls setRefreshing(false) even when 10 or more items arrive.
                    if (data.getData() != null && data.getData().size() >= 10) getView().setRefreshing(showErrorView);
                    else getView().hideLoading();
                }
                getView().stopRefreshing();

            }

            @Override
            protected void handleError(Exception ex) {
                getView().showError(ex, pull);
            }

            @Override
            public void onPreExecute() {
                if (showErrorView && !pull) getView().showLoading(false);
            }

            @Override
            public void onLoginExpired() {
                super.onLoginExpired();
                LogUtils.d(getClass().getSimpleName(), "onRelogin");
                getView().hideEmpty();
            }
        });
    }
}
