/*
 * Loads and deletes notices for one detail screen, sending each request through a NoticeRepository
 * and turning its callbacks into view calls. attachView creates the repository with the view hash,
 * so loadData and clearMessages both depend on attachView having run first. loadData is deferred
 * through enqueue. It then shows content, asks the view to retry or stops the loading indicator,
 * depending on the refresh and load-more flags and the size of the returned list. clearMessages
 * runs at once, wraps its request in the data-store dialog and reports the outcome through
 * onClearResult.
 */
package com.dalsalix.dengdeng_server.message;

import android.content.Context;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.dalsalix.dengdeng_server.model.data.MessageDetailBean;
import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;

import java.util.Map;

public class MessageDetailPresenter extends BasePresenter<MessageContracts.DetailContract<MessageDetailBean>> {
    /**
     * Null until attachView runs, so a request made before that reaches a null repository.
     */
    private NoticeRepository messageModel;

    public MessageDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(MessageContracts.DetailContract<MessageDetailBean> baseView) {
        super.attachView(baseView);
        // Rebuilt on every attachView and tied to the hash of the view being attached.
        messageModel = new NoticeRepository(getViewHash());
    }
    public void loadData(final Map map, final boolean isRefresh, final boolean isLoadMore) {
        // The request starts only when the deferred presenter applies this action with a view. The
        // callbacks below then read the view through getView, not through the apply argument.
        enqueue(new DeferredPresenter.ViewAction<MessageContracts.DetailContract<MessageDetailBean>>() {
            @Override
            public void apply(@NonNull MessageContracts.DetailContract<MessageDetailBean> view) {
               messageModel.loadNotices(map, new BaseHttpCallback<MessageDetailBean>(null, true) {
                   @Override
                   public void onSuccess(MessageDetailBean messageDetailBean) {
                       // A null body still clears the content through showContent(null) and then
                       // falls through to stopRefreshing.
                       if(messageDetailBean == null){
                           getView().showContent(null);
                       } else if (isLoadMore) {
                           getView().showContent(messageDetailBean);
                           // Ten items is the cut-off. A load-more page of 10 or more items calls
                           // setRefreshing(true), while a page of 7 items or a null list calls
                           // hideLoading.
                           if (messageDetailBean.getData() != null && messageDetailBean.getData().size() >= 10) {
                               getView().setRefreshing(true);
                           } else {
                               getView().hideLoading();
                           }


                       } else {
                           // Only a refresh that gets status 200 with a null or empty list takes
                           // this branch, and the return skips the stopRefreshing call below.
                           if (messageDetailBean.getStatus() == 200 && (messageDetailBean.getData() == null || messageDetailBean.getData().size() == 0) && isRefresh) {
                               LogUtils.d("showEmpty");
                               getView().retry();
                               return;
                           } else {
                               getView().showContent(messageDetailBean);
                               if (messageDetailBean.getData() != null && messageDetailBean.getData().size() >= 10) {
                                   // A first load with isRefresh false and a full page passes
                                   // false here, not true.
                                   getView().setRefreshing(isRefresh);
                               } else {
                                   getView().hideLoading();
                               }
                           }
                       }
                       getView().stopRefreshing();
                   }

                   @Override
                   protected void handleError(Exception ex) {
                       // The exception goes to the view together with isLoadMore, so the view
                       // receives the failure along with the kind of request that failed.
                       getView().showError(ex,isLoadMore);
                   }

                   @Override
                   public void onPreExecute() {
                       // The loading view appears only for a refresh that is not a load-more.
                       // Load-more requests show nothing here.
                       if(isRefresh&&!isLoadMore){
                           getView().showLoading(false);
                       }
                   }

                   @Override
                   public void onLoginExpired() {
                       super.onLoginExpired();
                       getView().hideEmpty();
                   }
               });
            }
        });
    }
    /**
     * 删除消息类别
     */
    public void clearMessages(final Map map) {

        // This call is not enqueued like loadData. It uses getView and getDataStore
        // directly.
        messageModel.deleteNoticesByType(map, new BaseHttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The dialog shown in onPreExecute is dismissed on both success and error. A
                // failed delete reaches the view as onClearResult(null).
                getDataStore().dismiss();
                getView().onClearResult(bean);
            }

            @Override
            protected void handleError(Exception ex) {
                getDataStore().dismiss();
                getView().onClearResult(null);
            }
            @Override
            public void onPreExecute() {
                getDataStore().show();
            }

            @Override
            public void onLoginExpired() {
                super.onLoginExpired();
                getView().hideEmpty();
            }
        });
    }

}
