/*
 * Shows a paged list in a refreshable load/content/error fragment, fetching data through
 * BuyedPresenter with a "pageon" value taken from the page field. page goes back to 1 on every
 * full reload or refresh. It goes up by one after each reply with status 200, so the following
 * request asks for the next page. showEmpty runs a full reload with the loading and error views.
 * setUserVisible restarts at page 1 when passed true and continues at the current page when passed
 * false. The fragment registers with EventBus once its view exists, unregisters when the view is
 * destroyed, and reloads or hides on login and logout events.
 */
package com.dalsalix.dengdeng_server.more.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalix.dengdeng_login.login.ClientLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.BuyedBean;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.adapter.ListAdapter;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.mvp.lce.impl.fragment.BaseRefreshLceFragment;
import com.dalbedor.framelibrary.loading.LceLoadingState;
import com.dalbedor.framelibrary.model.enentbean.EventBean;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyedFragment extends BaseRefreshLceFragment<BuyedBean, BuyedView<BuyedBean>, BuyedPresenter>
        implements View.OnClickListener, BuyedView<BuyedBean> {
    String tag = getClass().getSimpleName();
    int page = 1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new ViewBuilder.TitleBarBuilder(getActivity(), (ViewGroup) view.findViewById(R.id.ll_lce_navigation))
                .setTitle(StringUtil.getString(R.string.text_mycall))
                .setRightIcon(R.mipmap.update)
                .setRightClickListener(this).build();
        // The registration here is matched by the unregister call in onDestroyView, so the
        // subscription lasts exactly as long as the view.
        EventBus.getDefault().register(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = -1;
            try {
                // Looks up the system status bar height resource by reflection.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int resId = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = getResources().getDimensionPixelSize(resId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This only runs on KitKat and later. Older versions keep the layout's own padding and
            // background.
            view.findViewById(R.id.ll_lce_navigation).setPadding(0, statusBarHeight, 0, 0);
            view.findViewById(R.id.ll_lce_navigation).setBackgroundColor(AppUtils2.getColor(R.color.title_bar_bg));
        }
        page = 1;
    }

    @Override
    public void setRefreshing3(boolean refreshing) {
        super.setRefreshing3(refreshing);
        // Forwarding the flag means every call here also starts a request.
        setUserVisible(refreshing);
    }

    @Override
    protected void onLoginClick() {
        super.onLoginClick();
        startActivity(new Intent(getActivity(), ClientLoginActivity.class));
    }

    @Override
    public void showContent(BuyedBean data) {
        super.showContent(data);
        // A null or non-200 reply leaves both the list and page unchanged.
        if (data != null && data.getStatus() == 200) {
            // For example, once page 1 succeeds, page becomes 2, so the next continuing load asks
            // for page 2.
            page++;
            getAdapter().setData(isRefreshing(), data.getData());
        }
    }

    public BuyedPresenter createPresenter() {
        return new BuyedPresenter(getActivity());
    }

    @Override
    public void setUserVisible(boolean isUserVisible) {
        super.setUserVisible(isUserVisible);
        Map map = new HashMap();
        // true restarts at page 1. false sends the current page, which showContent has already
        // moved past the last page it loaded.
        if (isUserVisible) page = 1;
        map.put("pageon", page);
        ((BuyedPresenter) getPresenter()).loadBuyed(map, false, isUserVisible);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_lce;
    }

    @Override
    public ListAdapter createAdapter() {
        return new BuyedAdapter(getContext());
    }

    @Override
    public void showEmpty() {
        // This calls the base setRefreshing3 directly so that this class's override does not start
        // a second request on top of the full reload below.
        super.setRefreshing3(true);
        page = 1;
        setLoadListener(new LceLoadingState());
        // The request asks for page 1 with showErrorView true and pull false. The presenter
        // therefore shows the loading view first and calls retry if the reply has no items.
        Map map = new HashMap();
        map.put("pageon", page);
        ((BuyedPresenter) getPresenter()).loadBuyed(map, true, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(EventBean eventBean) {
        // A login success reloads from page 1 and a logout calls hideEmpty. Any other event is
        // ignored.
        if (eventBean.isLoginSuc()) showEmpty();
        else if (eventBean.isLogOut()) hideEmpty();
    }

    @Override
    public void onClick(View v) {
        int rid = v.getId();
        // Only a click on the view with id bar_textright starts a full reload.
        if (rid == R.id.bar_textright) {
            showEmpty();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
