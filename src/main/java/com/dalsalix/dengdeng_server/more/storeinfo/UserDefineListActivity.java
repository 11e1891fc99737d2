/*
 * Lists the store's user-defined links on a loading/content/empty screen backed by LinkPresenter,
 * with both pull gestures turned off. showEmpty resets the page, shows the loading state and asks
 * the presenter to load; the same path runs when an EventBean reports login success or a link-list
 * refresh. A row opens its link in ShowHtmlActivity, opens UserDefineSetActivity for editing with
 * the url, title and id in a "BUNDLE" extra, or asks the presenter to delete it by id. The title
 * bar's add text opens UserDefineSetActivity with no extras. A successful delete removes the row
 * and calls retry once the list is empty.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.UserDefineBean;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.adapter.ListAdapter;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.mvp.lce.impl.activity.BaseMvpLceActivity;
import com.dalbedor.baselibrary.refreshview.decoration.SpaceItemDecoration;
import com.dalbedor.framelibrary.widget.ErrorDialog;
import com.dalbedor.framelibrary.widget.ViewBuilder;
import com.dalbedor.framelibrary.h5.ShowHtmlActivity;
import com.dalbedor.framelibrary.loading.LceLoadingState;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.model.enentbean.EventBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDefineListActivity extends BaseMvpLceActivity<UserDefineBean, StoreInfoListView<UserDefineBean>, LinkPresenter>
        implements StoreInfoListView<UserDefineBean> {
    /**
     * Page counter: reset to 1 by showEmpty and by a refresh, and incremented after each
     * successful page.
     */
    int pageIndex = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_lce);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so refresh events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        ViewBuilder titleBar = new ViewBuilder.TitleBarBuilder(this)
                .setLeftIcon(R.mipmap.back_blue)
                .setTitle(StringUtil.getString(R.string.text_connecturl))
                .setRightText(StringUtil.getString(R.string.text_add))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No extras are passed, unlike the edit path below.
                        Intent intent = new Intent(UserDefineListActivity.this, UserDefineSetActivity.class);
                        startActivity(intent);
                    }
                })
                .build();
        titleBar.setTextColor(R.id.bar_title, AppUtils2.getColor(R.color.color_text_black));
        titleBar.setTextColor(R.id.bar_textright, AppUtils2.getColor(R.color.color_text_blue));
        titleBar.setBackgroundColor(AppUtils2.getColor(R.color.color_white));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(EventBean event) {
        // Both kinds of event reload from page 1 through showEmpty.
        if (event.isLoginSuc()) {
            showEmpty();
        } else if (event.isRefreshUserDefineList()) {
            showEmpty();
        }
    }

    @Override
    public ListAdapter createAdapter() {
        // Each override calls super first, so the adapter's own handling runs before the action
        // added here.
        return new UserDefineListAdapter(AppUtils2.getContext()) {
            @Override
            public void onDeleteClick(int position, UserDefineBean.DataBean linksBean) {
                super.onDeleteClick(position, linksBean);
                Map<String,String> params=new HashMap<>();
                // The id is sent as a string, and position travels with the request so that
                // showItemResult can remove the right row.
                params.put("id",""+linksBean.getId());
                ((LinkPresenter) getPresenter()).deleteLink( position,params);
            }

            @Override
            public void onEditClick(int position, UserDefineBean.DataBean linksBean) {
                super.onEditClick(position, linksBean);
                Intent intent = new Intent(UserDefineListActivity.this, UserDefineSetActivity.class);
                Bundle bundle = new Bundle();
                // Uses the same three keys as the item click below, under the "BUNDLE" extra.
                bundle.putString("url", linksBean.getLink());
                bundle.putString("title", linksBean.getName());
                bundle.putString("id", "" + linksBean.getId());
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
            }

            @Override
            public void onItemClick(int position, UserDefineBean.DataBean linksBean) {
                super.onItemClick(position, linksBean);
                // Opens ShowHtmlActivity with the row's url, title and id.
                Intent intent = new Intent(UserDefineListActivity.this, ShowHtmlActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", linksBean.getLink());
                bundle.putString("title", linksBean.getName());
                bundle.putString("id", "" + linksBean.getId());
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
            }
        };
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Both pull gestures are off, so reloads come only from showEmpty, events or
        // setPullLoadEnabled.
        getRefreshView().setPullLoadEnable(false);
        getRefreshView().setPullRefreshEnable(false);
        // Adds a divider dp2px(1) pixels high in bg_gray between rows.
        getRecyclerView().addItemDecoration(new SpaceItemDecoration(AppUtils2.getContext(), 1, AppUtils2.dp2px(1), AppUtils2.getResources().getColor(R.color.bg_gray)));
    }

    @Override
    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        super.setPullLoadEnabled(pullLoadEnabled);
        // Turning pull-load on starts a load from page 1; turning it off starts a non-refresh
        // load.
        setRefreshing2(pullLoadEnabled);
    }

    @Override
    public void showContent(UserDefineBean pageBean) {
        super.showContent(pageBean);
        // Only a 200 status advances pageIndex and hands the data to the adapter.
        if (pageBean != null && pageBean.getStatus() == 200) {
            pageIndex++;
            getAdapter().setData(isPullLoadEnabled(), pageBean.getData());
        }

    }

    /**
     * ServerLoginActivity is opened before super.onLoginExpired runs, as onLoginClick does.
     */
    public LinkPresenter createPresenter() {
        return new LinkPresenter(this) {
            @Override
            public void onLoginExpired() {
                Intent intent = new Intent(UserDefineListActivity.this, ServerLoginActivity.class);
                startActivity(intent);
                super.onLoginExpired();

            }
        };
    }

    @Override
    protected void onLoginClick() {
        // Opens the same login screen as the presenter's expiry path.
        startActivity(new Intent(this, ServerLoginActivity.class));

    }


    @Override
    public void setRefreshing2(boolean refreshing) {
        super.setRefreshing2(refreshing);
        Map<String, Object> param = new HashMap<>();
        if (refreshing) {
            // Only a refresh resets the page; loadLinks gets false as its first argument here,
            // while showEmpty passes true.
            pageIndex = 1;
        }
        param.put("pageon", pageIndex);
        ((LinkPresenter) getPresenter()).loadLinks(false, refreshing);
    }

    @Override
    public void showEmpty() {
        // Calls the base setter directly so that the override above does not start a second load.
        super.setPullLoadEnabled(true);
        pageIndex = 1;
        // Shows the loading state before the request starts.
        setRenderer(new LceLoadingState());
        Map<String, Object> param = new HashMap<>();
        param.put("pageon", pageIndex);
        ((LinkPresenter) getPresenter()).loadLinks(true, false);

    }

    @Override
    public void showItemResult(int position, BaseBean baseBean) {
        if (baseBean != null && baseBean.getStatus() == 200) {
            // Removes the row at the position that was passed to deleteLink.
            getAdapter().remove(position);
            if(getAdapter().getData().size()==0){
                // When the last row is deleted, the screen calls retry instead of keeping an empty
                // adapter.
                retry();
            }
        } else {
            // A null result or a status other than 200 leaves the list unchanged and shows an
            // error dialog.
            new ErrorDialog(this, StringUtil.getString(R.string.tips_request_err), false).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
