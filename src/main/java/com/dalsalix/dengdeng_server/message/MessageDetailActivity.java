/*
 * Shows the messages of one type page by page and lets the user clear them all. The type and title
 * come from the 'BUNDLE' extra written by MessageActivity, or from saved state after recreation.
 * Both go into every request to MessageDetailPresenter. The page field is shared by loading and
 * display: requests read it, and each result with status 200 advances it by one. The title bar's
 * right-hand text sends a clear request, and a good result empties the list and calls retry to
 * load again.
 */
package com.dalsalix.dengdeng_server.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.MessageDetailBean;
import com.dalbedor.baselibrary.util.AppLog;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.adapter.ListAdapter;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.mvp.lce.impl.activity.BaseMvpLceActivity;
import com.dalbedor.framelibrary.h5.ShowHtmlActivity;
import com.dalbedor.framelibrary.loading.LceLoadingState;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.widget.ErrorDialog;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.util.HashMap;
import java.util.Map;

public class MessageDetailActivity extends BaseMvpLceActivity<MessageDetailBean, MessageContracts.DetailContract<MessageDetailBean>, MessageDetailPresenter>
        implements View.OnClickListener, MessageContracts.DetailContract<MessageDetailBean> {

    String tag = getClass().getSimpleName();
    /**
     * Next page to request. It starts at 1 and grows by one for each successful result in
     * showDetail.
     */
    int page = 1;
    int messageType;
    String title;
    String iconUrl;

    @Override
    public void showContent(MessageDetailBean data) {
        showDetail(data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        page = 1;
        // Restored state wins over the launching intent's extras
        Bundle bundle = savedInstanceState;
        if (bundle == null) {
            bundle = getIntent().getBundleExtra("BUNDLE");
        }
        // If neither bundle exists, messageType stays 0 and title stays null.
        if (bundle != null) {
            messageType = bundle.getInt("type");
            title = bundle.getString("title", "");
        }
        // The fields are filled before super.onCreate, so they already hold the type and title
        // while the base class sets up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_lce);
        new ViewBuilder.TitleBarBuilder(this)
                .setTitle(title)
                .setLeftIcon(R.mipmap.back)
                .setRightText(StringUtil.getString(R.string.text_clear))
                .setRightClickListener(this)
                .build();
    }


    @Override
    protected void onLoginClick() {
        super.onLoginClick();
        startActivity(new Intent(this, ServerLoginActivity.class));
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys match the ones onCreate reads, which restores the type and title when the
        // activity is recreated. The page counter is not saved and starts again at 1.
        outState.putInt("type", messageType);
        outState.putString("title", title);
        super.onSaveInstanceState(outState);
    }

    @Override
    public ListAdapter createAdapter() {
        return new MessageDetailAdapter(AppUtils2.getContext()) {
            @Override
            protected void openUrl(String title, String url) {
                Intent intent = new Intent(MessageDetailActivity.this, ShowHtmlActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", title);
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
            }

            @Override
            protected String getIconUrl() {
                return iconUrl;
            }
        };
    }

    @Override
    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        super.setPullLoadEnabled(pullLoadEnabled);
        setRefreshing2(pullLoadEnabled);
    }

    public void showDetail(MessageDetailBean messageDetailBean) {
        super.showContent(messageDetailBean);
        // The counter advances only on status 200, so a failed or null response leaves the next
        // request on the same page. Example: the first load asks for page 1; on success page
        // becomes 2.
        if (messageDetailBean != null && messageDetailBean.getStatus() == 200) {
            page += 1;
            getAdapter().setData(isPullLoadEnabled(), messageDetailBean.getData());
        }
    }

    public MessageDetailPresenter createPresenter() {
        return new MessageDetailPresenter(this);
    }

    @Override
    public void setRefreshing2(boolean loadMore) {
        super.setRefreshing2(loadMore);
        AppLog.log("pullToRefresh:" + loadMore);
        Map map = new HashMap();
        int p = page;
        // When the flag is true, the request restarts at page 1 and the counter is reset to match;
        // when false, it asks for the current counter. Example: with page at 3,
        // setRefreshing2(true) requests page 1 and setRefreshing2(false) requests page 3.
        if (loadMore) {
            p = 1;
            page = p;
        }
        map.put("pageon", p);
        map.put("type", messageType);
        ((MessageDetailPresenter) getPresenter()).loadData(map, false, loadMore);
    }

    @Override
    public void showEmpty() {
        // Calling the super method directly avoids this class's override, which would start a
        // second load.
        super.setPullLoadEnabled(true);
        setRenderer(new LceLoadingState());
        Map map = new HashMap();
        // The loading request uses the current counter, which is 1 on a fresh screen.
        map.put("pageon", page);
        map.put("type", messageType);
        ((MessageDetailPresenter) getPresenter()).loadData(map, true, false);
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's right-hand text is handled here; it asks the presenter to clear
        // every message of this type.
        if (v.getId() == R.id.bar_textright) {
            Map map = new HashMap();
            map.put("type", messageType);
            ((MessageDetailPresenter) getPresenter()).clearMessages(map);
        }
    }


    @Override
    public void onClearResult(BaseBean baseBean) {
        if (baseBean != null && baseBean.getStatus() == 200) {
            // The rows are dropped from the adapter at once, and retry then asks the base class to
            // load again.
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
            retry();
        } else {
            // Any other status, or a null result, leaves the list as it was and shows an error
            // dialog.
            new ErrorDialog(this, StringUtil.getString(R.string.tips_request_err), false).show();
        }
    }
}
