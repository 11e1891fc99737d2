/*
 * Manager-administration screen. It lists managers page by page and lets the user add, edit,
 * delete, lock or unlock managers and open their rights, using dialogs and the list adapter's
 * hooks. Each action goes through ManagerListPresenter, and its reply comes back to onSaveResult,
 * onStatusResult or onDeleteResult, which reload the list or show an error dialog. The pageIndex
 * field holds paging state and is sent as "pageon". A login-success event and an emptied list both
 * restart loading from page 1 through showEmpty.
 */
package com.dalsalix.dengdeng_server.more.managerset;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.ManagerListBean;
import com.dalbedor.baselibrary.base.dialog.BaseDialog;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.adapter.ListAdapter;
import com.dalbedor.baselibrary.mvp.lce.impl.activity.BaseMvpLceActivity;
import com.dalbedor.baselibrary.refreshview.decoration.SpaceItemDecoration;
import com.dalbedor.framelibrary.loading.LceLoadingState;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.model.enentbean.EventBean;
import com.dalbedor.framelibrary.util.UserPrefs;
import com.dalbedor.framelibrary.widget.ErrorDialog;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 管理员管理;
 */

public class ManagerActivity extends BaseMvpLceActivity<ManagerListBean, ManagerListView<ManagerListBean>, ManagerListPresenter> implements ManagerListView<ManagerListBean> {

    @BindView(R.id.tv_storecode)
    TextView tvStorecode;
    @BindView(R.id.tv_accout)
    TextView tvAccout;

    /**
     * Page number sent as "pageon"; set back to 1 on refresh, and otherwise moved by showContent.
     */
    int pageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lcemanager);
        // Must follow setContentView, because Butter Knife looks the bound views up in the content
        // just set.
        ButterKnife.bind(this);

        // The right-hand title text opens the add-manager dialog.
        ViewBuilder viewBuilder = new ViewBuilder.TitleBarBuilder(this)
                .setLeftIcon(R.mipmap.back_blue)
                .setTitle(StringUtil.getString(R.string.text_manager_set))
                .setRightText(StringUtil.getString(R.string.text_add_manager))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final BaseDialog dialog = new BaseDialog.BaseDialogBuilder(ManagerActivity.this, R.style.CenterDialog)
                                .setCancelable(false)
                                .setAnimation(R.style.PopWinAnim)
                                .setContentView(R.layout.dialog_manageredit)
                                .build();
                        dialog.getViewHelper().setOnClickListener(R.id.iv_exit, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.getViewHelper().setOnClickListener(R.id.tv_dialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // No emptiness check is made here, unlike the edit dialog, so
                                // trimmed empty strings are sent as they are.
                                String account = dialog.getViewHelper().getText(R.id.et_manager_account).toString().trim();
                                String pwd = dialog.getViewHelper().getText(R.id.et_manager_pwd).toString().trim();

                                Map map = new HashMap();
                                map.put("account", account);
                                map.put("password", pwd);

                                // The reply arrives later in onSaveResult; the dialog closes right
                                // after the request is sent, not after the reply.
                                getPresenter().addManager(map);

                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                })
                .build();
        viewBuilder.setTextColor(R.id.bar_title, AppUtils2.getColor(R.color.color_text_black));
        viewBuilder.setTextColor(R.id.bar_textright, AppUtils2.getColor(R.color.color_text_blue));
        viewBuilder.setBackgroundColor(AppUtils2.getColor(R.color.color_white));

        // Account and store code come from UserPrefs; the store code is formatted into
        // text_ph_storecode.
        tvAccout.setText(UserPrefs.getAccount());
        tvStorecode.setText(String.format(StringUtil.getString(R.string.text_ph_storecode), UserPrefs.getKey()));
        // onRefreshData hears of a login from here on, until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public ListAdapter createAdapter() {
        // The adapter gets the application context, while its hooks use ManagerActivity.this for
        // intents and dialogs.
        return new ManagerListAdapter(AppUtils2.getContext()) {
            @Override
            public void onRightClick(int position, ManagerListBean.DataBean dataBean) {
                // The rights screen receives the id as a string under "user_id", inside a Bundle
                // stored under "BUNDLE".
                Intent intent = new Intent(ManagerActivity.this, ManagerSelRightActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("user_id", "" + dataBean.getId());
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
            }

            @Override
            public void onItemClick(int position, ManagerListBean.DataBean dataBean) {

            }

            @Override
            public void onDeleteClick(final int position, final ManagerListBean.DataBean dataBean) {
                // The row is not removed here; removal waits for a 200 reply in onDeleteResult at
                // the same position.
                super.onDeleteClick(position, dataBean);

                Map map = new HashMap();
                map.put("id", dataBean.getId());
                getPresenter().deleteManager(map, position);
            }

            @Override
            public void onEditClick(int position, final ManagerListBean.DataBean dataBean) {
                final BaseDialog dialog = new BaseDialog.BaseDialogBuilder(ManagerActivity.this, R.style.CenterDialog)
                        .setCancelable(false)
                        .setAnimation(R.style.PopWinAnim)
                        .setContentView(R.layout.dialog_manageredit)
                        .build();
                dialog.getViewHelper().setOnClickListener(R.id.iv_exit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // Only the account is prefilled, so the password field starts empty.
                dialog.getViewHelper().setText(R.id.et_manager_account, dataBean.getAccount());

                dialog.getViewHelper().setOnClickListener(R.id.tv_dialog_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String account = dialog.getViewHelper().getText(R.id.et_manager_account).toString().trim();
                        String pwd = dialog.getViewHelper().getText(R.id.et_manager_pwd).toString().trim();

                        Map map = new HashMap();
                        // Sends only if at least one field is non-empty. For example, account "a"
                        // with an empty password sends both plus id, while two empty fields send
                        // nothing and the dialog still closes. It reaches the same addManager call
                        // as adding, and differs by carrying id.
                        if (!StringUtil.isEmpty(account) || !StringUtil.isEmpty(pwd)) {
                            map.put("account", account);
                            map.put("password", pwd);
                            map.put("id", dataBean.getId());
                            getPresenter().addManager(map);
                        }

                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

            @Override
            public void onLockClick(int position, final ManagerListBean.DataBean dataBean) {
                Map map = new HashMap();
                // Toggles the status: 1 sends "0", and any other value sends "1". The reply goes
                // to onStatusResult.
                if (dataBean.getStatus() == 1) {
                    map.put("status", "0");
                } else {
                    map.put("status", "1");
                }
                map.put("user_id", "" + dataBean.getId());
                getPresenter().updateManagerStatus(map);
            }
        };
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        getRefreshView().setPullLoadEnable(true);
        // Adds a bg_gray row decoration, with 10 dp converted to pixels.
        getRecyclerView().addItemDecoration(new SpaceItemDecoration(AppUtils2.getContext(), 1, AppUtils2.dp2px(10), AppUtils2.getResources().getColor(R.color.bg_gray)));
        getRefreshView().setPullLoadEnable(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(EventBean eventBean) {
        // Only login-success events matter; they reload the list from page 1 through showEmpty.
        if (eventBean.isLoginSuc()) {
            showEmpty();
        }
    }

    @Override
    public void setPullLoadEnabled(boolean enabled) {
        super.setPullLoadEnabled(enabled);
        // Changing pull-load also starts a load through setRefreshing2 with the same flag.
        setRefreshing2(enabled);
    }

    @Override
    public void showContent(ManagerListBean data) {
        super.showContent(data);
        // Only a 200 reply moves pageIndex and updates the adapter. With pull-load enabled,
        // pageIndex goes back to 1; otherwise it advances, for example from 2 to 3. The same flag
        // is passed to setData.
        if (data != null && data.getStatus() == 200) {
            if (isPullLoadEnabled()) {
                pageIndex = 1;
            } else {
                pageIndex++;
            }
            getAdapter().setData(isPullLoadEnabled(), data.getData());
        }
    }

    @Override
    public ManagerListPresenter createPresenter() {
        return new ManagerListPresenter(this) {
            @Override
            public void onLoginExpired() {
                // Opens the server login before the base onLoginExpired runs.
                Intent intent = new Intent(ManagerActivity.this, ServerLoginActivity.class);
                startActivity(intent);
                super.onLoginExpired();
            }
        };
    }

    @Override
    public void setRefreshing2(boolean refreshing) {
        // refreshing true resets to page 1 and calls loadList(map, false, true); false requests
        // the current pageIndex with loadList(map, false, false).
        super.setRefreshing2(refreshing);

        Map map = new HashMap();
        if (refreshing) {
            pageIndex = 1;
        }
        map.put("pageon", pageIndex);
        getPresenter().loadList(map, false, refreshing);
    }

    @Override
    public void showEmpty() {
        // Calls super directly, because this class's own setPullLoadEnabled would start a second
        // load through setRefreshing2.
        super.setPullLoadEnabled(true);
        pageIndex = 1;

        // The loading renderer is shown before the page-1 request is sent with loadList(map, true,
        // false).
        setRenderer(new LceLoadingState());

        Map map = new HashMap();
        map.put("pageon", pageIndex);
        getPresenter().loadList(map, true, false);
    }

    @Override
    protected void onLoginClick() {
        // Opens the server login, as onLoginExpired in createPresenter does.
        startActivity(new Intent(this, ServerLoginActivity.class));
    }

    @Override
    public void onSaveResult(BaseBean baseBean) {
        if (baseBean != null && baseBean.getStatus() == 200) {
            // With an empty list, a success dialog is shown and showEmpty reloads from page 1;
            // otherwise the list refreshes through setRefreshing2(true) with no dialog.
            if (getAdapter().getData().size() == 0) {
                new ErrorDialog(this, StringUtil.getString(R.string.tips_request_suc), false).show();

                showEmpty();
            } else {
                setRefreshing2(true);
            }

        } else {
            // Covers both a null bean, which is a failed request, and a non-200 status.
            new ErrorDialog(this, StringUtil.getString(R.string.tips_request_err), false).show();
        }
    }

    @Override
    public void onStatusResult(BaseBean baseBean) {
        if (baseBean != null && baseBean.getStatus() == 200) {
            // A successful lock change reloads from page 1 so the row shows its new status.
            setRefreshing2(true);
        } else {
            new ErrorDialog(this, StringUtil.getString(R.string.tips_request_err), false).show();
        }
    }

    @Override
    public void onDeleteResult(int position, BaseBean baseBean) {
        if (baseBean != null && baseBean.getStatus() == 200) {
            // Removes the row at the position captured when delete was tapped; if that empties the
            // list, showEmpty reloads from page 1.
            getAdapter().remove(position);
            if (getAdapter().getData().size() == 0) {
                showEmpty();
            }
        } else {
            new ErrorDialog(this, StringUtil.getString(R.string.tips_request_err), false).show();
        }
    }
}
