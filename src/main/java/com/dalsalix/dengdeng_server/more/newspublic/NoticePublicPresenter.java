/*
 * Loads and deletes notices for the list view; attachView creates the API that both request
 * methods need. loadList handles three cases set by two flags: full reload, pull-to-refresh, or
 * load-more when both are false. In each case it decides from the page size whether more pages
 * exist. deleteNotice shows a progress indicator and reports the result, or null, along with the
 * row index. Login expiry in either callback ends at the presenter's own onLoginExpired.
 */
package com.dalsalix.dengdeng_server.more.newspublic;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.dalsalix.dengdeng_server.model.data.NoticePublicBean;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;

import java.util.Map;

public class NoticePublicPresenter extends BasePresenter<NoticePublicView<NoticePublicBean>> {

    private NoticePublicApi api;

    public NoticePublicPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(NoticePublicView<NoticePublicBean> mvpView) {
        super.attachView(mvpView);
        api = new NoticePublicApi(getContext());
    }

    /**
     * isReload is true only for a full reload and isRefresh only for pull-to-refresh; fewer than
     * 10 items marks the last page, so 7 items hide the loader while 10 allow another page.
     */
    public void loadList(Map param, final boolean isReload, final boolean isRefresh) {
        api.fetchList(param,
                new BaseHttpCallback<NoticePublicBean>(null) {
                    @Override
                    protected void onSuccess(NoticePublicBean noticePublicBean) {
                        // A null body still reaches showContent, which the activity ignores, and
                        // stopRefreshing then runs at the end.
                        if (noticePublicBean == null) {
                            getView().showContent(null);
                        } else if(isRefresh){
                            getView().showContent(noticePublicBean);
                            if (noticePublicBean.getData() == null || noticePublicBean.getData().size()<10) {
                                getView().hideLoading();
                            } else {
                                getView().setRefreshing(true);
                            }
                        }else {
                            // An empty 200 page on a full reload calls retry and returns, skipping
                            // showContent, so page is not advanced and stopRefreshing is not called.
                            if (noticePublicBean.getStatus() == 200 && (noticePublicBean.getData() == null || noticePublicBean.getData().size() == 0)) {
                                // Only a full reload retries on an empty page; a load-more that
                                // returns no items falls through to showContent and hideLoading.
                                if (isReload) {
                                    LogUtils.d("showEmpty");
                                    getView().retry();
                                    return;
                                }
                            }
                            getView().showContent(noticePublicBean);
                            if (noticePublicBean.getData() == null || noticePublicBean.getData().size()<10) {
                                getView().hideLoading();
                            } else {
                                // For load-more isReload is false, so a full page calls
                                // setRefreshing(false); a full reload calls setRefreshing(true).
                                getView().setRefreshing(isReload);
                            }
                        }
                        getView().stopRefreshing();
                    }


                    @Override
                    protected void handleError(Exception e) {
                        // isRefresh is passed on so the view can tell a failed pull-to-refresh
                        // from other failures.
                        getView().showError(e, isRefresh);
                    }

                    @Override
                    public void onPreExecute() {
                        // Only a full reload shows the loading view here; pull-to-refresh and
                        // load-more show nothing at this point.
                        if (isReload && !isRefresh) {
                            getView().showLoading(false);
                        }
                    }
                    @Override
                    public void onLoginExpired() {
                        super.onLoginExpired();
                        LogUtils.d(getClass().getSimpleName(), "onRelogin");
                        // The empty view is hidden before the presenter's onLoginExpired runs.
                        getView().hideEmpty();
                        NoticePublicPresenter.this.onLoginExpired();
                    }
                });
    }

    /**
     * index is the adapter position of the row and travels unchanged to onDeleteResult, which
     * removes that row on success.
     */
    public void deleteNotice(int index, Map map) {
        api.deleteNotice(map,
                new BaseHttpCallback<BaseBean>(null) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        getDataStore().dismiss();
                        // The BaseBean is passed as received; the view decides success from its
                        // status.
                        getView().onDeleteResult(index, baseBean);
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getDataStore().dismiss();
                        getView().onDeleteResult(index, null);
                    }

                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        getDataStore().show();
                    }

                    @Override
                    public void onLoginExpired() {
                        super.onLoginExpired();
                        LogUtils.d(getClass().getSimpleName(), "onRelogin");
                        // Unlike the callback in loadList, this one does not call hideEmpty before
                        // the presenter's login handling.
                        NoticePublicPresenter.this.onLoginExpired();
                    }
                });
    }
}
