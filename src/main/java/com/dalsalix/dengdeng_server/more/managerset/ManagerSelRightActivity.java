/*
 * Lists the permissions of one user, identified by user_id, lets them be toggled, and saves the
 * checked set. Lists arrive through ManagerRightPresenter.loadRights, which showEmpty calls for a
 * first load from page 1 and setRefreshing2 calls for later loads. showContent advances the page
 * counter and hands each successful list to the adapter. The title bar's right button builds the
 * save request from the adapter's beans, and onResult reloads from page 1 once the save returns,
 * whatever the outcome.
 */
package com.dalsalix.dengdeng_server.more.managerset;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.ManagerRightListBean;
import com.dalbedor.baselibrary.mvp.base.adapter.ListAdapter;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.mvp.lce.impl.activity.BaseMvpLceActivity;
import com.dalbedor.baselibrary.refreshview.decoration.SpaceItemDecoration;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.framelibrary.loading.LceLoadingState;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.util.HashMap;
import java.util.Map;

public class ManagerSelRightActivity extends BaseMvpLceActivity<ManagerRightListBean, ManagerRightView<ManagerRightListBean>, ManagerRightPresenter>
        implements ManagerRightView<ManagerRightListBean> {
    /**
     * The page to request next: reset to 1 for refreshes and first loads, and increased after each
     * response with status 200.
     */
    int pageNo = 1;
    /**
     * Read from saved state or from the intent's BUNDLE extra; stays null if neither holds it.
     */
    String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh start has no saved state, so the launching intent's bundle is used instead;
        // after a recreation, the value written by onSaveInstanceState is used.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getBundleExtra("BUNDLE");
        }
        if (savedInstanceState != null) {
            userId = savedInstanceState.getString("user_id");
        }
        setContentView(R.layout.layout_lce);
        ButterKnife.bind(this);

        ViewBuilder titleBar = new ViewBuilder.TitleBarBuilder(this)
                .setLeftIcon(R.mipmap.back_blue)
                .setRightText(StringUtil.getString(R.string.text_right))
                .setTitle(StringUtil.getString(R.string.confirm))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, Object> params = new HashMap<>();
                        // Keys use the list index, so with entries 0 and 2 checked the map holds
                        // power[0] and power[2] but no power[1]; unchecked entries add nothing.
                        for (int i = 0; i < getAdapter().getData().size(); i++) {
                            ManagerRightListBean.DataBean bean = (ManagerRightListBean.DataBean) getAdapter()
                                    .getData().get(i);
                            if (bean.getChecked() == 1) {
                                params.put("power[" + i+"]", bean.getLabel());
                            }
                        }
                        // With nothing checked, the request takes every right away.
                        params.put("user_id", userId);
                        ((ManagerRightPresenter) getPresenter()).saveRights(params);
                    }
                })
                .build();
        titleBar.setTextColor(R.id.bar_title, AppUtils2.getColor(R.color.color_text_black));
        titleBar.setTextColor(R.id.bar_textright, AppUtils2.getColor(R.color.color_text_blue));
        titleBar.setBackgroundColor(AppUtils2.getColor(R.color.color_white));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps userId across recreation; onCreate reads it from here before falling back to the
        // intent.
        outState.putString("user_id", userId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public ManagerRightPresenter createPresenter() {
        return buildPresenter();
    }


    @Override
    public ListAdapter createAdapter() {
        return new ManagerRightSelAdapter(AppUtils2.getContext());
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        getRefreshView().setPullLoadEnable(true);
        getRecyclerView().addItemDecoration(new SpaceItemDecoration(AppUtils2.getContext(),
                1, AppUtils2.dp2px(1),
                AppUtils2.getContext().getColor(R.color.bg_gray)));
        getRefreshView().setPullLoadEnable(false);
    }

    @Override
    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        super.setPullLoadEnabled(pullLoadEnabled);
        // Changing the pull-load setting also sends a request: true reloads from page 1, and false
        // asks for the current pageNo as a later page.
        setRefreshing2(pullLoadEnabled);
    }

    @Override
    public void showContent(ManagerRightListBean data) {
        super.showContent(data);
        // A null body or any status other than 200 leaves pageNo and the adapter data as they
        // were.
        if (data == null|| data.getStatus()!=200) {
            return;
        }
        // pageNo only rises here, so after page 1 loads the next non-refresh request asks for page
        // 2.
        pageNo++;
        getAdapter().setData(isPullLoadEnabled(), data.getData());
    }

    public ManagerRightPresenter buildPresenter() {

        // The anonymous subclass makes an expired session open ServerLoginActivity before the base
        // expiry handling runs.
        return new ManagerRightPresenter(this) {
            @Override
            public void onLoginExpired() {
                Intent intent = new Intent(ManagerSelRightActivity.this, ServerLoginActivity.class);
                ManagerSelRightActivity.this.startActivity(intent);
                super.onLoginExpired();
            }
        };
    }


    @Override
    public void setRefreshing2(boolean refresh) {
        super.setRefreshing2(refresh);
        Map<String, Object> params = new HashMap<>();
        // A refresh restarts at page 1; otherwise the current pageNo is requested. isFirst is
        // false in both cases.
        if (refresh) {
            pageNo = 1;
        }
        params.put("pageon", pageNo);
        params.put("user_id", userId);
        ((ManagerRightPresenter) getPresenter()).loadRights(params, false, refresh);
    }

    @Override
    public void showEmpty() {
        // Calls the super version directly, so the override above does not send a second request.
        super.setPullLoadEnabled(true);
        pageNo = 1;
        // Shows the loading renderer, then requests page 1 as a first load; an empty result with
        // status 200 makes the presenter call retry.
        setRenderer(new LceLoadingState());
        Map<String, Object> params = new HashMap<>();
        params.put("pageon", pageNo);
        params.put("user_id", userId);
        ((ManagerRightPresenter) getPresenter()).loadRights(params, true, false);
    }

    @Override
    protected void onLoginClick() {
        // An expiry reported to the activity itself opens ServerLoginActivity too.
        startActivity(new Intent(this, ServerLoginActivity.class));
    }

    @Override
    public void onResult(BaseBean bean) {
        // Every save outcome, including the null passed on failure, reloads the list from page 1.
        setRefreshing2(true);
    }
}
