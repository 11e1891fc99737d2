/*
 * Loads one user's permission list and saves edits to it through ManagerPowerApi, reporting back
 * to the attached ManagerRightView. The load path matches ManagerListPresenter.loadList: isFirst
 * and isRefresh decide between loading, content, retry on an empty first page, and error calls.
 * Saving wraps the request in getDataStore().show() and dismiss(), then hands the result, or null
 * on error, to onResult. attachView has to run first because it creates the api.
 */
package com.dalsalix.dengdeng_server.more.managerset;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.dalsalix.dengdeng_server.model.data.ManagerRightListBean;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;

import java.util.Map;

public class ManagerRightPresenter extends BasePresenter<ManagerRightView<ManagerRightListBean>> {
    /**
     * Null until attachView runs.
     */
    private ManagerPowerApi api;

    public ManagerRightPresenter(Context c) {
        super(c);
    }

    @Override
    public void attachView(ManagerRightView<ManagerRightListBean> view) {
        super.attachView(view);
        api = new ManagerPowerApi(getContext());
    }

    public void loadRights(Map<String, Object> params, final boolean isFirst, final boolean isRefresh) {
        api.queryPower(params, new BaseHttpCallback<ManagerRightListBean>(null) {
            @Override
            protected void onSuccess(ManagerRightListBean data) {
                if (data == null) {
                    getView().showContent(null);
                } else {
                    if (isRefresh) {
                        getView().showContent(data);
                        // Ten or more entries call setRefreshing(true); a shorter list, for
                        // example 3 entries, calls hideLoading.
                        if (data.getData() != null && data.getData().size() >= 10) {
                            getView().setRefreshing(true);
                        } else {
                            getView().hideLoading();
                        }
                    } else {
                        // A successful but empty first load logs a message, calls retry and
                        // returns without reaching stopRefreshing.
                        if (data.getStatus() == 200 && (data.getData() == null || data.getData().size() == 0) && isFirst) {
                            LogUtils.d("showEmpty");
                            getView().retry();
                            return;
                        }
                        getView().showContent(data);
                        if (data.getData() != null && data.getData().size() >= 10) {
                            getView().setRefreshing(isFirst);
                        } else {
                            getView().hideLoading();
                        }
                    }
                }
                getView().stopRefreshing();
            }

            @Override
            protected void handleError(Exception e) {
                getView().showError(e, isRefresh);
            }

            @Override
            public void onPreExecute() {
                if (isFirst && !isRefresh) {
                    getView().showLoading(false);
                }
            }

            @Override
            public void onLoginExpired() {
                super.onLoginExpired();
                // getClass() here is the anonymous callback class, so that is the tag under which
                // the message is logged.
                LogUtils.d(getClass().getSimpleName(), "onRelogin");
                getView().hideEmpty();
                ManagerRightPresenter.this.onLoginExpired();
            }
        });
    }

    public void saveRights(Map<String, Object> map) {
        api.editPower(map, new BaseHttpCallback<BaseBean>(null) {
            @Override
            protected void onSuccess(BaseBean data) {
                getDataStore().dismiss();
                // onResult receives the server response on success and null on error; dismiss
                // always runs first.
                getView().onResult(data);
            }


            @Override
            protected void handleError(Exception e) {
                getDataStore().dismiss();
                getView().onResult(null);
            }

            @Override
            public void onPreExecute() {
                getDataStore().show();
            }

            @Override
            public void onLoginExpired() {
                super.onLoginExpired();
                LogUtils.d(getClass().getSimpleName(), "onRelogin");
                getView().hideEmpty();
                ManagerRightPresenter.this.onLoginExpired();
            }
        });
    }
}
