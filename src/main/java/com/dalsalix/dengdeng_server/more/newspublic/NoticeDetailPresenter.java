/*
 * Drives a notice detail screen. attachView creates the API, then loadNoticeDetail and saveNotice
 * issue requests whose callbacks show a progress indicator from getDataStore before the call,
 * dismiss it on success or error, and pass the result to the view, or null on error. Both
 * callbacks end login expiry at the presenter's own onLoginExpired after the callback's base
 * handling.
 */
package com.dalsalix.dengdeng_server.more.newspublic;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.dalsalix.dengdeng_server.model.data.NoticeDetailBean;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;

import java.util.Map;

public class NoticeDetailPresenter extends BasePresenter<NoticeDetailView> {

    private NoticeDetailApi api;

    public NoticeDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(NoticeDetailView mvpView) {
        super.attachView(mvpView);
        // The api exists only after attachView, so loadNoticeDetail and saveNotice must not run before
        // it.
        api = new NoticeDetailApi(getContext());
    }

    /**
     * Errors reach showDetail as null, so the view's showDetail must accept a null bean as the
     * sign of a failed load.
     */
    public void loadNoticeDetail(Map params) {
        api.getDetail(params,
                new BaseHttpCallback<NoticeDetailBean>(null) {
                    @Override
                    protected void onSuccess(NoticeDetailBean noticeDetailBean) {
                        getDataStore().dismiss();
                        getView().showDetail(noticeDetailBean);
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getDataStore().dismiss();
                        getView().showDetail(null);
                    }

                    // Unlike the callback in saveNotice, this onPreExecute does not call super
                    // before showing the indicator.
                    @Override
                    public void onPreExecute() {
                        getDataStore().show();
                    }

                    @Override
                    public void onLoginExpired() {
                        super.onLoginExpired();
                        // getClass() here is the anonymous callback's class, so the log tag comes
                        // from it rather than from the presenter.
                        LogUtils.d(getClass().getSimpleName(), "onRelogin");
                        // After the base handling, the presenter's onLoginExpired sends the user to the login.
                        NoticeDetailPresenter.this.onLoginExpired();
                    }
                }
        );
    }

    /**
     * Errors are reported as showResult(null); on success the BaseBean is passed as received, so
     * the view judges success from its status.
     */
    public void saveNotice(Map params) {
        api.addNotice(params,
                new BaseHttpCallback<BaseBean>(null) {
                    @Override
                    protected void onSuccess(BaseBean s) {
                        getDataStore().dismiss();
                        getView().showResult(s);
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getDataStore().dismiss();
                        getView().showResult(null);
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
                        // Qualified with NoticeDetailPresenter.this because an unqualified
                        // onLoginExpired() would call the callback's own method and recurse.
                        NoticeDetailPresenter.this.onLoginExpired();
                    }
                }
        );
    }
}
