/*
 * Shows a group's call records in a paged pull-to-refresh list and lets the user place a call
 * again from any row. The group id comes from saved state or the intent's BUNDLE extra, and every
 * page request sends it with pageNo. pageNo resets to 1 on a reload and advances after each
 * successful page. A successful call shows a success dialog and posts an EventBus event, and an
 * expired login opens the server login screen.
 */
package com.dalsalix.dengdeng_server.home.callRecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.CallRecordBean;
import com.dalsalix.dengdeng_server.model.data.DoCallBean;
import com.dalbedor.baselibrary.mvp.base.adapter.ListAdapter;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.refreshview.decoration.SpaceItemDecoration;
import com.dalbedor.baselibrary.mvp.lce.impl.activity.BaseMvpLceActivity;
import com.dalbedor.framelibrary.loading.LceLoadingState;
import com.dalbedor.framelibrary.model.enentbean.EventBean;
import com.dalbedor.framelibrary.widget.ErrorDialog;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class CallRecordActivity extends BaseMvpLceActivity<CallRecordBean, CallRecordView<CallRecordBean>, CallRecordPresenter>
        implements CallRecordView<CallRecordBean> {
    /**
     * Read in onCreate and written back in onSaveInstanceState under group_id.
     */
    String groupId;
    /**
     * Sent as pageon: once page 1 succeeds this becomes 2, so the next load-more asks for page 2.
     */
    int pageNo = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent, and when neither supplies a bundle, groupId stays
        // null.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getBundleExtra("BUNDLE");
        }
        if (savedInstanceState != null) {
            groupId = savedInstanceState.getString("group_id");
        }

        setContentView(R.layout.layout_lce);
        ButterKnife.bind(this);

        ViewBuilder viewBuilder = new ViewBuilder.TitleBarBuilder(this)
                .setLeftIcon(R.mipmap.back_blue)
                .setTitle(StringUtil.getString(R.string.text_callrecord))
                .build();

        viewBuilder.setBackgroundColor(AppUtils2.getColor(R.color.color_white));
        viewBuilder.setTitleColor(AppUtils2.getColor(R.color.color_text_black));
    }

    @Override
    public ListAdapter createAdapter() {
        return new CallRecordAdapter(AppUtils2.getContext()) {
            @Override
            public void onItemClick(int position, CallRecordBean.DataBean bean) {
                String num = bean.getNum();
                // The request reuses the row's number and group id, with type fixed to the string
                // "0".
                Map parameter = new HashMap();
                parameter.put("number", num);
                parameter.put("group_id", bean.getGroup_id());
                parameter.put("type", "0");

                ((CallRecordPresenter) getPresenter())
                        .doCall(parameter);
            }
        };
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("group_id", groupId);
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        LogUtils.d("onContentChanged---1");
        // Separates rows with a 1dp gray divider.
        getRecyclerView().addItemDecoration(
                new SpaceItemDecoration(
                        AppUtils2.getContext(),
                        1,
                        AppUtils2.dp2px(1),
                        AppUtils2.getResources().getColor(R.color.bg_gray)));
        getRefreshView().setPullLoadEnable(true);
    }

    @Override
    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        super.setPullLoadEnabled(pullLoadEnabled);
        // Changing the pull-load setting starts a load right away: true reloads page 1, and false
        // requests the current pageNo.
        setRefreshing2(pullLoadEnabled);

    }

    @Override
    public void showContent(CallRecordBean records) {
        super.showContent(records);
        // Only a status-200 response advances pageNo and updates the adapter.
        if (records != null && records.getStatus() == 200) {
            pageNo++;
            getAdapter().setData(isPullLoadEnabled(), records.getData());
        }
    }

    @Override
    public CallRecordPresenter createPresenter() {
        // On expired login, the server login screen opens before the base onLoginExpired runs.
        return new CallRecordPresenter(this) {
            @Override
            public void onLoginExpired() {
                Intent intent = new Intent(
                        CallRecordActivity.this,
                        ServerLoginActivity.class);

                startActivity(intent);
                super.onLoginExpired();
            }
        };
    }

    // true reloads from the first page
    @Override
    public void setRefreshing2(boolean refreshing) {
        super.setRefreshing2(refreshing);
        // The presenter receives refresh false and loadMore equal to refreshing, so a page-1
        // reload takes the presenter's loadMore branch.
        Map parameter = new HashMap();
        if (refreshing) {
            pageNo = 1;
        }
        parameter.put("pageon", pageNo);
        parameter.put("group_id", groupId);
        ((CallRecordPresenter) getPresenter()).loadCallRecords(parameter, false, refreshing);
    }

    @Override
    public void showEmpty() {
        // Rather than showing an empty state, this turns pull-loading on, shows the loading
        // renderer and requests page 1 with refresh true. It calls super directly so the
        // overridden setPullLoadEnabled does not start a second load.
        super.setPullLoadEnabled(true);
        setRenderer(new LceLoadingState());
        Map parameter = new HashMap();
        pageNo = 1;
        parameter.put("pageon", pageNo);
        parameter.put("group_id", groupId);
        ((CallRecordPresenter) getPresenter()).loadCallRecords(parameter, true, false);
    }

    @Override
    protected void onLoginClick() {
        Intent intent = new Intent(
                this,
                ServerLoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void showCallResult(DoCallBean bean) {
        // A null bean (failed request) or a non-200 status shows the error dialog.
        if (bean != null && bean.getStatus() == 200) {
            new ErrorDialog(this, StringUtil.getString(R.string.tips_request_suc), true).show();
            EventBean event = new EventBean();
            event.setReFreshHome(true);
            // Any subscriber to EventBean on the default bus receives this after a successful
            // call.
            EventBus.getDefault().post(event);
        } else {
            new ErrorDialog(this, StringUtil.getString(R.string.tips_request_err), false).show();
        }
    }
}
