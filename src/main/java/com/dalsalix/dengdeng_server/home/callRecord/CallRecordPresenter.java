/*
 * Loads pages of call records and places calls for the call-record screen, reporting to a
 * CallRecordView. Requests go straight to the api without enqueue, so attachView must have run
 * first to create it. A page of ten or more records keeps refreshing active, and a shorter page
 * hides loading.
 */
package com.dalsalix.dengdeng_server.home.callRecord;

import android.content.Context;

import com.dalsalix.dengdeng_server.model.data.CallRecordBean;
import com.dalsalix.dengdeng_server.model.data.DoCallBean;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;

import java.util.Map;

public class CallRecordPresenter extends BasePresenter<CallRecordView<CallRecordBean>> {
    private CallRecordApi api;

    public CallRecordPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(CallRecordView<CallRecordBean> view) {
        super.attachView(view);
        api = new CallRecordApi(getTag());
    }

    /**
     * With refresh true and loadMore false, onPreExecute shows loading, and an empty status-200
     * page triggers retry. With loadMore true, every result is shown.
     */
    public void loadCallRecords(Map params, final boolean refresh, final boolean loadMore) {

        api.getCallLog(params, new BaseHttpCallback<CallRecordBean>(null, true) {
            @Override
            protected void onSuccess(CallRecordBean data) {
                if (data == null) {
                    getView().showContent(null);
                } else if (loadMore) {
                    getView().showContent(data);
                    // Example: 10 records keep refreshing on, while 7 records call hideLoading.
                    if (data.getData() != null && data.getData().size() >= 10) {
                        getView().setRefreshing(true);
                    } else {
                        getView().hideLoading();
                    }
                } else {
                    // An empty successful response calls retry and returns before stopRefreshing.
                    if (data.getStatus() == 200 && (data.getData() == null || data.getData().size() == 0) && refresh) {
                        getView().retry();
                        return;
                    }
                    getView().showContent(data);
                    if (data.getData() != null && data.getData().size() >= 10) {
                        getView().setRefreshing(refresh);
                    } else {
                        getView().hideLoading();
                    }
                }
                getView().stopRefreshing();

            }

            @Override
            protected void handleError(Exception e) {
                // Errors are passed with the loadMore flag and do not reach stopRefreshing.
                getView().showError(e, loadMore);
            }

            @Override
            public void onPreExecute() {
                if (refresh && !loadMore) {
                    getView().showLoading(false);
                }
            }

            @Override
            public void onLoginExpired() {
                // hideEmpty runs before the presenter's onLoginExpired, which the activity
                // overrides to open the login screen.
                super.onLoginExpired();
                getView().hideEmpty();
                CallRecordPresenter.this.onLoginExpired();
            }
        });
    }

    public void doCall(Map parameter) {
        // Progress is shown before sending and dismissed on either outcome, and the view receives
        // null on failure.
        api.doCall(parameter, new BaseHttpCallback<DoCallBean>(null) {
            @Override
            public void onSuccess(DoCallBean callBean) {
                getView().showCallResult(callBean);
                getDataStore().dismiss();
            }

            @Override
            protected void handleError(Exception e) {
                getView().showCallResult(null);
                getDataStore().dismiss();
            }

            @Override
            public void onPreExecute() {
                getDataStore().show();
            }

            @Override
            public void onLoginExpired() {
                super.onLoginExpired();
                CallRecordPresenter.this.onLoginExpired();
            }
        });
    }
}
