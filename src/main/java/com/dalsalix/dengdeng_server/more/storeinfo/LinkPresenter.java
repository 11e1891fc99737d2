/*
 * Loads and deletes user-defined links for a list view through a LinkApi that attachView creates
 * with this presenter's tag. Unlike the other presenters here, both requests are sent immediately
 * rather than through enqueue. loadLinks chooses between appending a page, refreshing, calling
 * retry on an empty list, and reporting errors. deleteLink reports each result against the
 * position it was given.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import android.content.Context;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.dalsalix.dengdeng_server.model.data.UserDefineBean;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;

import java.util.Map;

public class LinkPresenter extends BasePresenter<StoreInfoListView<UserDefineBean>> {

    private LinkApi api;

    public LinkPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull StoreInfoListView<UserDefineBean> view) {
        super.attachView(view);
        api = new LinkApi(getTag());
    }

    /**
     * showLoading marks a user-visible load, and addMore marks loading the next page rather than
     * refreshing; a page of 10 or more items is taken to mean more may follow.
     */
    public void loadLinks(final boolean showLoading, final boolean addMore) {
        api.fetchLinks(new BaseHttpCallback<UserDefineBean>(null) {
            @Override
            protected void onSuccess(UserDefineBean result) {
                //如果result==null,告知view层请求失败
                if (result == null) {
                    getView().showContent(null);
                } else {
                    //请求成功
                    if (addMore) {
                        getView().showContent(result);
                        // Example: 12 items calls setRefreshing(true), while 7 items calls
                        // hideLoading.
                        if (result.getData() != null && result.getData().size() >= 10) {
                            getView().setRefreshing(true);
                        } else {
                            getView().hideLoading();
                        }
                    } else {
                        //刷新
                        if (result.getStatus() == 200 && (result.getData() == null || result.getData().size() == 0)) {
                            //请求成功但无数据
                            if (showLoading) {
                                // Reached only on a refresh with showLoading set, status 200 and
                                // no items: retry is called and the method returns, skipping
                                // showContent and stopRefreshing.
                                LogUtils.d("showEmpty");
                                getView().retry();
                                return;
                            }
                        }
                        // Also reached for an empty list when showLoading is false, or when the
                        // status is not 200.
                        getView().showContent(result);
                        if (result.getData() != null && result.getData().size() >= 10) {
                            // On a refresh the flag passed is showLoading itself, so a silent
                            // refresh with a full page passes false.
                            getView().setRefreshing(showLoading);
                        } else {
                            getView().hideLoading();
                        }
                    }
                }
                // Runs on every success path except the empty-list retry return, including a null
                // result.
                getView().stopRefreshing();
            }

            @Override
            protected void handleError(Exception e) {
                // Errors skip stopRefreshing; the view receives addMore alongside the exception.
                getView().showError(e, addMore);
            }

            @Override
            public void onPreExecute() {
                // Silent loads such as loadLinks(false, true) show no loading indicator.
                if (showLoading) {
                    getView().showLoading(false);
                }
            }

            @Override
            public void onLoginExpired() {
                super.onLoginExpired();
                LogUtils.d(getClass().getSimpleName(), "onRelogin");
                // hideEmpty runs before the presenter-level expiry handling.
                getView().hideEmpty();
                LinkPresenter.this.onLoginExpired();
            }
        });
    }

    public void deleteLink(final int position, Map params) {
        api.deleteLink(params, new BaseHttpCallback<BaseBean>(null) {
            @Override
            public void onSuccess(BaseBean result) {
                // position is the value given to deleteLink, so it refers to the list as it was
                // when the delete started.
                getView().showItemResult(position, result);
                getDataStore().hideLoading();
            }

            @Override
            protected void handleError(Exception e) {
                // A null result signals that deleting the item at that position failed.
                getView().showItemResult(position,null);
                getDataStore().hideLoading();
            }

            @Override
            public void onPreExecute() {
                getDataStore().showLoading();
            }

            @Override
            public void onLoginExpired() {
                super.onLoginExpired();
                LinkPresenter.this.onLoginExpired();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        api.cancelRequstByTag(getTag());
    }
}
