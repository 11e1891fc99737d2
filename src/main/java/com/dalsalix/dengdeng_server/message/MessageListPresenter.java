/*
 * Fetches the list of notice types and deletes single types, using a MessageTypeModel built in
 * attachView with the view hash. loadData maps the reply to the view by the same rules as the
 * detail presenter. A null body clears the content, and a refresh that returns status 200 with no
 * items calls retry. A list of ten or more items calls setRefreshing, while a shorter list calls
 * hideLoading. deleteMessage wraps its request in the data-store dialog and passes the row index
 * back to the view.
 */
package com.dalsalix.dengdeng_server.message;

import android.content.Context;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.dalsalix.dengdeng_server.model.data.MessageBean;
import com.dalbedor.framelibrary.holder.BasePresenter;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;

import java.util.Map;

public class MessageListPresenter extends BasePresenter<MessageContracts.ListContract<MessageBean>> {

    /**
     * Set in attachView, and both loadData and deleteMessage need that call to have happened.
     */
    private MessageTypeModel messageTypeModel;


    public MessageListPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull MessageContracts.ListContract<MessageBean> view) {
        super.attachView(view);
        messageTypeModel = new MessageTypeModel(getViewHash());
    }

    /**
     * 消息列表
     */
    public void loadData(Map map, final boolean isRefresh, final boolean isLoadMore) {
        // Unlike the detail presenter, this request is not deferred through enqueue; each callback
        // uses getView directly.
        messageTypeModel.getMessageType(map, new BaseHttpCallback<MessageBean>(null, true) {
            @Override
            protected void onSuccess(MessageBean messageBean) {
                if (messageBean == null) {
                    getView().showContent(null);
                } else if (isLoadMore) {
                    getView().showContent(messageBean);
                    // Example: a load-more that returns 12 types calls setRefreshing(true), and
                    // one that returns 3 types calls hideLoading.
                    if (messageBean.getData() != null && messageBean.getData().size() >= 10) {
                        getView().setRefreshing(true);
                    } else {
                        getView().hideLoading();
                    }


                } else {
                    if (messageBean.getStatus() == 200 && (messageBean.getData() == null || messageBean.getData().size() == 0) && isRefresh) {
                        LogUtils.d("showEmpty");
                        getView().retry();
                        // Returning here skips stopRefreshing.
                        return;
                    } else {
                        getView().showContent(messageBean);
                        if (messageBean.getData() != null && messageBean.getData().size() >= 10) {
                            // isRefresh is passed on, so a first load without refresh that gets a
                            // full page sends false.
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
                getView().showError(ex,isLoadMore);
            }

            @Override
            public void onPreExecute() {
                // Only a refresh that is not a load-more shows the loading view.
                if (isRefresh && !isLoadMore) {
                    getView().showLoading(false);
                }
            }

            @Override
            public void onLoginExpired() {
                // Login expiry keeps the base handling and also hides the empty view.
                super.onLoginExpired();
                getView().hideEmpty();
            }
        });
    }

    /*
     *delete message
     */
    public void deleteMessage(final int itemId,Map map) {
        // On success the view drops the row at itemId; the progress dialog shown in onPreExecute
        // is dismissed on success or error.
        messageTypeModel.deleteMessageType(map, new BaseHttpCallback<BaseBean>() {
            @Override
            protected void onSuccess(BaseBean baseBean) {
                getDataStore().dismiss();
                // Only status 200 removes the row. A null body or any other status leaves the list
                // as it is and reports nothing to the view.
                if (baseBean != null && baseBean.getStatus() == 200) {
                    getView().removeItem(itemId);
                }
            }

            @Override
            protected void handleError(Exception ex) {
                getDataStore().dismiss();
            }
            @Override
            public void onPreExecute() {
                getDataStore().show();
            }
        });
    }
}
