/*
 * Lists notices page by page in a load/content/error screen backed by NoticePublicPresenter. A
 * page counter is sent as "pageon". Full reloads (showEmpty) and pull-to-refresh reset it to 1,
 * and showContent advances it after each page with status 200. Items open the detail screen with
 * their id and title, and the title bar's add button opens it with an empty id. Delete sends a
 * request to the presenter and removes the row on success. EventBus login or notice-refresh events
 * trigger a full reload; the registration in onCreate is undone in onDestroy.
 */
package com.dalsalix.dengdeng_server.more.newspublic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.NoticePublicBean;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.adapter.ListAdapter;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.mvp.lce.impl.activity.BaseMvpLceActivity;
import com.dalbedor.framelibrary.loading.LceLoadingState;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.model.enentbean.EventBean;
import com.dalbedor.framelibrary.widget.ErrorDialog;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticePublicActivity extends BaseMvpLceActivity<NoticePublicBean, NoticePublicView<NoticePublicBean>, NoticePublicPresenter>
    implements NoticePublicView<NoticePublicBean> {

    /**
     * Opens the server login screen when the base class reports a login click.
     */
    @Override
    protected void onLoginClick() {
        startActivity(new Intent(this, ServerLoginActivity.class));
    }

    /**
     * Next page number to request. Example: a reload sends pageon=1, a successful page moves it to
     * 2, and the next load-more sends pageon=2.
     */
    int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.layout_lce);
        EventBus.getDefault().register(this);

        ViewBuilder vb = new ViewBuilder.TitleBarBuilder(this)
                .setLeftIcon(R.mipmap.back_blue)
                .setTitle(StringUtil.getString(R.string.text_least_public))
                .setRightText(StringUtil.getString(R.string.text_add)).setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(NoticePublicActivity.this, NoticeDetailActivity.class);
                        Bundle b = new Bundle();
                        // The empty id is what separates this add action from an item click, which
                        // passes the item's real id.
                        b.putString("id", "");
                        i.putExtra("BUNDLE", b);
                        startActivity(i);
                    }
                }).build();
        vb.setTextColor(R.id.bar_title, AppUtils2.getColor(R.color.color_text_black));
        vb.setTextColor(R.id.bar_textright, AppUtils2.getColor(R.color.color_text_blue));
        vb.setBackgroundColor(AppUtils2.getColor(R.color.color_white));
    }

    @Override
    public ListAdapter createAdapter() {
        // Subclassed inline so item clicks and deletes can reach this activity and its presenter.
        return new NoticePublicAdapter(AppUtils2.getContext()) {

            @Override
            public void onItemClick(int position, NoticePublicBean.DataBean bean) {
                Intent i = new Intent(NoticePublicActivity.this, NoticeDetailActivity.class);
                Bundle b = new Bundle();
                b.putString("id", bean.getId() + "");
                b.putString("title", bean.getTitle());
                i.putExtra("BUNDLE", b);
                startActivity(i);
            }

            @Override
            public void onDeleteClick(int position, NoticePublicBean.DataBean bean) {
                // The id is sent as a string, built by concatenating it with an empty string
                // whatever its type.
                Map param = new HashMap();
                param.put("id", bean.getId() + "");

                ((NoticePublicPresenter) getPresenter()).deleteNotice(position, param);
            }
        };
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        getRefreshView().setPullLoadEnable(true);
        getRefreshView().setAutoLoadMore(true);

        LogUtils.d("onContentChanged---1");
        addTopSpacing(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(EventBean eventBean) {
        // Both events reload from page 1 through showEmpty, which here starts a fetch rather than
        // only showing an empty state.
        if (eventBean.isLoginSuc()) {
            showEmpty();
        } else if (eventBean.isRefreshNotice()) {
            showEmpty();
        }
    }

    @Override
    public void setPullLoadEnabled(boolean enabled) {
        super.setPullLoadEnabled(enabled);
        // Toggling load-more also starts a fetch: true resets to page 1 and reloads, false
        // requests the current page.
        setRefreshing2(enabled);
    }

    @Override
    public void showContent(NoticePublicBean noticePublicBean) {
        super.showContent(noticePublicBean);
        // Only a status of 200 advances page and updates the adapter; a null or failed response
        // leaves both unchanged after the base call.
        if (noticePublicBean == null || noticePublicBean.getStatus() != 200) {
            return;
        }
        page++;

        LogUtils.d("bindData:" + page);

        getAdapter().setData(isPullLoadEnabled(), noticePublicBean.getData());
    }

    @Override
    public NoticePublicPresenter createPresenter() {
        return newPresenter();
    }

    public NoticePublicPresenter newPresenter() {
        return new NoticePublicPresenter(this) {
            @Override
            public void onLoginExpired() {
                // Opens the server login screen before the base onLoginExpired handling runs.
                Intent i = new Intent(NoticePublicActivity.this, ServerLoginActivity.class);
                startActivity(i);
                super.onLoginExpired();
            }
        };
    }

    @Override
    public void setRefreshing2(boolean pullToRefresh) {
        super.setRefreshing2(pullToRefresh);
        Map map = new HashMap();

        if (pullToRefresh) {
            // Pull-to-refresh restarts at page 1; a load-more keeps the page left by the last
            // showContent.
            page = 1;
        }
        map.put("pageon", page);

        LogUtils.d("loadData:" + page);
        ((NoticePublicPresenter) getPresenter()).loadList(map, false, pullToRefresh);
    }

    @Override
    public void showEmpty() {
        // Full reload: isReload is true, so an empty first page triggers retry instead of showing
        // an empty list.
        super.setPullLoadEnabled(true);
        page = 1;

        // Switches the screen to its loading state before the request, so the reload shows a
        // loader.
        setRenderer(new LceLoadingState());

        Map map = new HashMap();
        map.put("pageon", page);

        ((NoticePublicPresenter) getPresenter()).loadList(map, true, false);
        LogUtils.d("initData:" + page);
    }

    @Override
    public void onDeleteResult(int position, BaseBean baseBean) {

        // On success the row is removed locally without refetching, and retry is called if that
        // leaves the list empty; a null or failed result shows an error dialog and leaves the list
        // untouched.
        if (baseBean != null && baseBean.getStatus() == 200) {
            getAdapter().remove(position);
            getAdapter().notifyItemRemoved(position);
            if (getAdapter().getData().size() == 0) {
                retry();
            }
        } else {
            new ErrorDialog(this, StringUtil.getString(R.string.tips_request_err), false).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown so no event reaches an activity that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
