/*
 * Shows the list of message categories and opens the detail screen for the one tapped. showEmpty
 * puts up a loading renderer and asks MessageListPresenter for the first load. Results reach
 * showContent, which hands the list to the adapter. Pull-to-refresh comes in through
 * setRefreshing2, which reloads through the same presenter. A swipe-delete goes from the adapter
 * to the presenter's deleteMessage, and removeItem then drops the row at that position; the
 * contract defines removeItem as the server having deleted that row's type.
 */
package com.dalsalix.dengdeng_server.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.MessageBean;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.adapter.ListAdapter;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.mvp.lce.impl.activity.BaseMvpLceActivity;
import com.dalbedor.baselibrary.refreshview.decoration.SpaceItemDecoration;
import com.dalbedor.framelibrary.loading.LceLoadingState;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.util.HashMap;
import java.util.Map;

public class MessageActivity extends BaseMvpLceActivity<MessageBean, MessageContracts.ListContract<MessageBean>, MessageListPresenter>
        implements MessageContracts.ListContract<MessageBean> {
    String tag = getClass().getSimpleName();

    @Override
    public void showContent(MessageBean data) {
        showMessages(data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_lce);
        new ViewBuilder.TitleBarBuilder(this)
                .setTitle(StringUtil.getString(R.string.text_notificationtitle))
                .setLeftIcon(R.mipmap.back_white)
                .build();
    }

    @Override
    public ListAdapter createAdapter() {
        // The row callbacks close over this activity: delete hands the row's type to the
        // presenter, and a tap starts MessageDetailActivity.
        return new MessageListAdapter(AppUtils2.getContext()) {
            @Override
            public void onDeleteItem(int position) {
                Map map = new HashMap();
                // Only the row's type goes into the request map; the position travels to the
                // presenter on its own so the same row can be removed afterwards.
                map.put("type", getItem(position).getType());
                ((MessageListPresenter) getPresenter()).deleteMessage(position, map);
            }

            @Override
            public void onItemClick(int position, MessageBean.DataBean dataBean) {
                Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                Bundle bundle = new Bundle();
                // MessageDetailActivity.onCreate reads back the keys 'type' and 'title' from
                // inside the 'BUNDLE' extra. Concatenating with an empty string makes the title a
                // non-null String; a null name becomes the text "null".
                bundle.putInt("type", dataBean.getType());
                bundle.putString("title", "" + dataBean.getName());
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
            }
        };
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Pull-up loading is switched off on the refresh view, and each row is separated by a 10
        // dp gap in the gray background colour.
        getRefreshView().setPullLoadEnable(false);
        getRecyclerView().addItemDecoration(new SpaceItemDecoration(AppUtils2.getContext(), 1, AppUtils2.dp2px(10), AppUtils2.getResources().getColor(R.color.bg_gray)));
    }

    @Override
    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        super.setPullLoadEnabled(pullLoadEnabled);
        // Changing the pull-load flag also starts a reload, with the flag passed on as loadMore.
        setRefreshing2(pullLoadEnabled);
    }

    public void showMessages(MessageBean messageBean) {
        super.showContent(messageBean);
        // The adapter receives the list together with the current pull-load flag.
        getAdapter().setData(isPullLoadEnabled(), messageBean.getData());
    }

    @Override
    public void removeItem(int position) {
        getAdapter().remove(position);
    }

    public MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    public void setRefreshing2(boolean loadMore) {
        super.setRefreshing2(loadMore);
        // No query parameters are sent, so every list request is the same and only the loadMore
        // flag differs.
        HashMap map = new HashMap();
        ((MessageListPresenter) getPresenter()).loadData(map, false, loadMore);
    }

    @Override
    public void showEmpty() {
        // Calling the super method directly skips this class's override, which would otherwise
        // fire a second load through setRefreshing2.
        super.setPullLoadEnabled(true);
        setRenderer(new LceLoadingState());
        HashMap map = new HashMap();
        ((MessageListPresenter) getPresenter()).loadData(map, true, false);
    }

    @Override
    protected void onLoginClick() {
        startActivity(new Intent(this, ServerLoginActivity.class));
    }
}
