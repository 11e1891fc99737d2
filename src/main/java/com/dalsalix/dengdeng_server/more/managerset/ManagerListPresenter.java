/*
 * Drives the manager list screen by sending list, add, status and delete requests through
 * ManagerUserApi and turning each callback into calls on the attached ManagerListView. attachView
 * must run before any request method because it creates the api; an earlier call would dereference
 * null. Paged loading routes each response to the view's loading, content, retry or error calls.
 * The three single-action requests call getDataStore().show() before sending, call dismiss() on
 * success or error, and then pass the result, or null on error, to the view. A login expiry in any
 * callback hides the empty state and calls the presenter's own onLoginExpired.
 */
package com.dalsalix.dengdeng_server.more.managerset;

import android.content.Context;

import com.dalsalix.dengdeng_server.model.data.ManagerListBean;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;

import java.util.Map;

public class ManagerListPresenter extends BasePresenter<ManagerListView<ManagerListBean>> {
    /**
     * Null until attachView creates it.
     */
    private ManagerUserApi api;

    public ManagerListPresenter(Context c) {
        super(c);
    }

    @Override
    public void attachView(ManagerListView<ManagerListBean> view) {
        super.attachView(view);
        api = new ManagerUserApi(getContext());
    }

    /**
     * isFirst and isRefresh never change the request itself; they only choose which view calls
     * follow the response.
     */
    public void loadList(Map<String, Object> params, final boolean isFirst, final boolean isRefresh) {
        api.listUsers(params, new BaseHttpCallback<ManagerListBean>(null) {
            @Override
            protected void onSuccess(ManagerListBean data) {
                // A null body still goes to showContent, as null, and then stopRefreshing runs.
                if (data == null) {
                    getView().showContent(null);
                } else {
                    if (isRefresh) {
                        getView().showContent(data);
                        // A list of 10 or more items calls setRefreshing(true); a shorter list,
                        // say 7 items, or a null list calls hideLoading instead.
                        if (data.getData() != null && data.getData().size() >= 10) {
                            getView().setRefreshing(true);
                        } else {
                            getView().hideLoading();
                        }
                    } else {
                        // On a first load, status 200 with a null or empty list calls retry and
                        // returns early, so neither showContent nor stopRefreshing runs for that
                        // response.
                        if (data.getStatus() == 200 && (data.getData() == null || data.getData().size() == 0) && isFirst) {
                            getView().retry();
                            return;
                        }
                        getView().showContent(data);
                        if (data.getData() != null && data.getData().size() >= 10) {
                            // setRefreshing receives isFirst here, so a full later page passes
                            // false while a full first page passes true.
                            getView().setRefreshing(isFirst);
                        } else {
                            getView().hideLoading();
                        }
                    }
                }
                // Reached on every path except the early return for an empty first load.
                getView().stopRefreshing();
            }


            @Override
            protected void handleError(Exception e) {
                getView().showError(e, isRefresh);
            }

            @Override
            public void onPreExecute() {
                // A loading state is shown before the request only for a first load that is not a
                // refresh.
                if (isFirst && !isRefresh) {
                    getView().showLoading(false);
                }
            }

            @Override
            public void onLoginExpired() {
                // Base handling runs first; then the view hides its empty state, and finally the
                // presenter's own onLoginExpired runs, which a subclass can override.
                super.onLoginExpired();
                getView().hideEmpty();
                ManagerListPresenter.this.onLoginExpired();
            }
        });
    }

    public void addManager(Map<String, Object> map) {
        api.addUser(map, new BaseHttpCallback<BaseBean>(null) {
            @Override
            protected void onSuccess(BaseBean data) {
                // dismiss runs before the view is told, on both success and error; on error
                // onSaveResult receives null.
                getDataStore().dismiss();
                getView().onSaveResult(data);
            }


            @Override
            protected void handleError(Exception e) {
                getDataStore().dismiss();
                getView().onSaveResult(null);
            }

            @Override
            public void onPreExecute() {
                getDataStore().show();
            }

            @Override
            public void onLoginExpired() {
                super.onLoginExpired();
                getView().hideEmpty();
                ManagerListPresenter.this.onLoginExpired();
            }
        });
    }

    public void updateManagerStatus(Map<String, Object> map) {
        api.updateUserStatus(map, new BaseHttpCallback<BaseBean>(null) {
            @Override
            protected void onSuccess(BaseBean data) {
                getDataStore().dismiss();
                getView().onStatusResult(data);
            }


            @Override
            protected void handleError(Exception e) {
                getDataStore().dismiss();
                getView().onStatusResult(null);
            }

            @Override
            public void onPreExecute() {
                getDataStore().show();
            }

            @Override
            public void onLoginExpired() {
                super.onLoginExpired();
                getView().hideEmpty();
                ManagerListPresenter.this.onLoginExpired();
            }
        });
    }

    public void deleteManager(Map<String, Object> map, final int position) {
        api.deleteUser(map, new BaseHttpCallback<BaseBean>(null) {
            @Override
            protected void onSuccess(BaseBean data) {
                getDataStore().dismiss();
                // position comes back unchanged, so the view can match the result to the item it
                // asked to delete.
                getView().onDeleteResult(position, data);
            }


            @Override
            protected void handleError(Exception e) {
                getDataStore().dismiss();
                getView().onDeleteResult(position, null);
            }

            @Override
            public void onPreExecute() {
                getDataStore().show();
            }

            @Override
            public void onLoginExpired() {
                super.onLoginExpired();
                getView().hideEmpty();
                ManagerListPresenter.this.onLoginExpired();
            }
        });
    }
}
