/*
 * Drives a call-group screen. loadGroups fetches a page of groups and picks which view state to
 * show; saveGroup and deleteGroup post changes behind a loading dialog and hand the reply, or null
 * on error, back to the view. groupApi is only created in attachView, with the presenter's tag, so
 * attachView must run before any request method. Each callback's login-expiry handler hides the
 * empty view and then calls the presenter's own onLoginExpired, which a subclass can override.
 */
package com.dalsalix.dengdeng_server.more.groupset;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.dalsalix.dengdeng_server.model.data.CallGroupsListBean;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;

import java.util.Map;

public class CallGroupPresenter extends BasePresenter<CallGroupView<CallGroupsListBean>> {

    /**
     * Null until attachView; each attach replaces it with a new instance.
     */
    private GroupApi groupApi;

    public CallGroupPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(CallGroupView<CallGroupsListBean> view) {
        super.attachView(view);
        groupApi = new GroupApi(getTag());
    }

    /**
     * isRefresh marks a reload and isLoadingMore an appended page; map holds the request
     * parameters as the caller built them.
     */
    public void loadGroups(final Map map, final boolean isRefresh, final boolean isLoadingMore) {
        groupApi.fetchGroups(map, new BaseHttpCallback<CallGroupsListBean>(null) {
            @Override
            protected void onSuccess(CallGroupsListBean callGroupsListBean) {
                // A null body still reaches stopRefreshing at the end after showContent(null).
                if (callGroupsListBean == null) {
                    getView().showContent(null);
                } else if (isLoadingMore) {
                    getView().showContent(callGroupsListBean);
                    if (callGroupsListBean.getData() != null && callGroupsListBean.getData().size() >= 10) {
                        getView().setRefreshing(true);
                    } else {
                        getView().hideLoading();
                    }
                } else {
                    // The empty state needs all three: status 200, no items and a refresh. It
                    // returns early, so stopRefreshing is skipped; a non-200 status with no data
                    // falls through to showContent.
                    if (callGroupsListBean.getStatus() == 200 && (callGroupsListBean.getData() == null || callGroupsListBean.getData().size() == 0) && isRefresh) {
                        LogUtils.d("showEmpty");
                        getView().showEmpty();
                        return;
                    } else {
                        getView().showContent(callGroupsListBean);
                        if (callGroupsListBean.getData() != null && callGroupsListBean.getData().size() >= 10) {
                            // Unlike the load-more branch, this passes isRefresh, so a full first
                            // page with isRefresh false gives setRefreshing(false).
                            getView().setRefreshing(isRefresh);
                        } else {
                            getView().hideLoading();
                        }
                    }
                }
                getView().stopRefreshing();
            }

            @Override
            protected void handleError(Exception e) {
                // isLoadingMore tells the view whether the failure happened while appending a
                // page.
                getView().showError(e, isLoadingMore);
            }

            @Override
            public void onPreExecute() {
                // Only a plain refresh shows the loading state; load-more and non-refresh loads
                // show nothing here.
                if (isRefresh && !isLoadingMore) {
                    getView().showLoading(false);
                }
            }

            @Override
            public void onLoginExpired() {
                super.onLoginExpired();
                LogUtils.d(this.getClass().getSimpleName(), "onRelogin");
                getView().hideEmpty();
                CallGroupPresenter.this.onLoginExpired();
            }
        });
    }

    public void saveGroup(Map map) {
        groupApi.saveGroup(map, new BaseHttpCallback<BaseBean>(null) {
            @Override
            protected void onSuccess(BaseBean baseBean) {
                // The dialog shown in onPreExecute is dismissed on both success and error before
                // the view is told.
                getLoadingDialog().dismiss();
                getView().onSaveResult(baseBean);
            }

            @Override
            protected void handleError(Exception e) {
                getLoadingDialog().dismiss();
                // A null bean tells the view the save failed.
                getView().onSaveResult(null);
            }

            @Override
            public void onPreExecute() {
                getLoadingDialog().show();
            }

            @Override
            public void onLoginExpired() {
                super.onLoginExpired();
                LogUtils.d(this.getClass().getSimpleName(), "onRelogin");
                getView().hideEmpty();
                CallGroupPresenter.this.onLoginExpired();
            }
        });
    }

    /**
     * position is passed through unchanged to onDeleteResult so the view can remove that row once
     * the server replies.
     */
    public void deleteGroup(Map map, final int position) {
        groupApi.deleteGroup(map, new BaseHttpCallback<BaseBean>(null) {
            @Override
            protected void onSuccess(BaseBean baseBean) {
                getLoadingDialog().dismiss();
                getView().onDeleteResult(position, baseBean);
            }

            @Override
            protected void handleError(Exception e) {
                getLoadingDialog().dismiss();
                getView().onDeleteResult(position, null);
            }

            @Override
            public void onPreExecute() {
                getLoadingDialog().show();
            }

            @Override
            public void onLoginExpired() {
                super.onLoginExpired();
                LogUtils.d(this.getClass().getSimpleName(), "onRelogin");
                getView().hideEmpty();
                CallGroupPresenter.this.onLoginExpired();
            }
        });
    }

}
