/*
 * Lists call groups in a paged load/content/error screen and lets the user add, edit or delete
 * them through CallGroupPresenter. setRefreshing2 with true and showEmpty both restart at page 1,
 * while showContent moves page forward after each status-200 reply. Adding and editing share one
 * dialog. Its color board comes from colors.txt, which is parsed with fastjson and cached in
 * colors, and the chosen index is kept in selectedColor. After a successful save the list reloads,
 * and after a successful delete the row is removed. In both cases an EventBean with the
 * home-refresh flag is posted on EventBus.
 */
package com.dalsalix.dengdeng_server.more.groupset;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.CallGroupsListBean;
import com.dalsalix.dengdeng_server.model.data.ColorsBean;
import com.dalbedor.baselibrary.base.adapter.ItemAdapter;
import com.dalbedor.baselibrary.base.adapter.ViewHolder;
import com.dalbedor.baselibrary.base.dialog.BaseDialog;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.FileUtils;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.adapter.ListAdapter;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.mvp.lce.impl.activity.BaseMvpLceActivity;
import com.dalbedor.baselibrary.refreshview.decoration.SpaceItemDecoration;
import com.dalbedor.framelibrary.loading.LceLoadingState;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.model.enentbean.EventBean;
import com.dalbedor.framelibrary.widget.ErrorDialog;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CallGroupListActivity extends BaseMvpLceActivity<CallGroupsListBean, CallGroupView<CallGroupsListBean>, CallGroupPresenter>
        implements CallGroupView<CallGroupsListBean> {

    /**
     * The page to request next. It is reset to 1 on reload and advanced by showContent.
     */
    int page = 1;
    /**
     * The index into colors.getColor() of the chosen color, where -1 means none. It only changes
     * on a matching color or a tap, so its value carries over from one dialog to the next.
     */
    int selectedColor = -1;
    /**
     * This is built the first time showGroupDialog runs and reused afterwards.
     */
    private ColorsBean colors;
    /**
     * Holds the raw text of colors.txt so the file is read at most once.
     */
    private String colorsJson;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_lce);
        ButterKnife.bind(this);
        ViewBuilder mViewBuilder = new ViewBuilder.TitleBarBuilder(this)
                .setLeftIcon(R.mipmap.back_blue)
                .setTitle(StringUtil.getString(R.string.text_group_set))
                .setRightText(StringUtil.getString(R.string.text_add))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing an empty name, id and color opens the dialog for adding a new
                        // group.
                        showGroupDialog("", "", "");
                    }
                })
                .build();
        mViewBuilder.setTextColor(R.id.bar_title, AppUtils2.getColor(R.color.color_text_black));
        mViewBuilder.setTextColor(R.id.bar_textright, AppUtils2.getColor(R.color.color_text_blue));
        mViewBuilder.setBackgroundColor(AppUtils2.getColor(R.color.color_white));
    }

    @Override
    public ListAdapter createAdapter() {
        return new CallGroupListAdapter(AppUtils2.getContext()) {
            @Override
            public void onDeleteClick(int position, CallGroupsListBean.DataBean bean) {
                super.onDeleteClick(position, bean);
                Map map = new HashMap();
                // The presenter deletes by id. position is passed along so onDeleteResult can
                // remove that row.
                map.put("id", bean.getId());
                ((CallGroupPresenter) getPresenter()).deleteGroup(map, position);
            }

            @Override
            public void onEditClick(int position, CallGroupsListBean.DataBean bean) {
                // The numeric id is turned into a string because the dialog sends it back
                // unchanged as the "id" parameter when saving.
                showGroupDialog(bean.getName(), bean.getId() + "", bean.getColor());
            }

            @Override
            public void onItemClick(int position, CallGroupsListBean.DataBean bean) {
            }
        };
    }


    // Shows the add/edit dialog with a name field and a color board; an empty id adds a new group.
    private void showGroupDialog(String name, String id, String color) {
        final BaseDialog dialog = new BaseDialog.BaseDialogBuilder(this, R.style.CenterDialog)
                .setCancelable(false).setAnimation(R.style.PopWinAnim)
                .setContentView(R.layout.dialog_addcallgroup).build();
        dialog.getViewHelper().setOnClickListener(R.id.iv_exit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getViewHelper().setText(R.id.et_groupname, name);
        dialog.getViewHelper().setOnClickListener(R.id.tv_dialog_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map map = new HashMap();
                // This local name hides the method parameter and is read from the edit field when
                // confirm is tapped.
                String name = dialog.getViewHelper().getText(R.id.et_groupname).toString().trim();
                String color = "";
                // With no selection, index -1 makes get throw. The exception is caught, color
                // stays empty, and the check below reports it.
                try {
                    color = colors.getColor().get(selectedColor).getValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The color is checked before the name, so when both are missing only the color
                // prompt appears.
                if (StringUtil.isEmpty(color)) {
                    new ErrorDialog(CallGroupListActivity.this,
                            StringUtil.getString(R.string.text_sel_group_bg), false).show();
                    return;
                }
                if (StringUtil.isEmpty(name)) {
                    new ErrorDialog(CallGroupListActivity.this,
                            StringUtil.getString(R.string.text_hint_input_groupname), false).show();
                    return;
                }
                map.put("name", name);
                map.put("color", color);
                // For an add, the id is the empty string from the add button. For an edit, it is
                // the group's existing id.
                map.put("id", id);
                ((CallGroupPresenter) getPresenter()).saveGroup(map);
                dialog.dismiss();
            }
        });

        // The file is read and parsed only while colors is null, and later dialogs reuse the
        // parsed result.
        if (colors == null) {
            if (colorsJson == null) colorsJson = FileUtils.readFile("colors.txt");
            colors = JSON.parseObject(colorsJson, ColorsBean.class);
        }
        if (colors != null) {
            for (int i = 0; i < colors.getColor().size(); i++) {
                // Preselects the saved color by exact string match. For example, a group whose
                // color equals the third entry sets selectedColor to 2. With no match, the
                // previous index stays.
                if (colors.getColor().get(i).getValue().equals(color)) {
                    selectedColor = i;
                    break;
                }
            }
            final ItemAdapter<ColorsBean.ColorBean> colorAdapter = new ItemAdapter<ColorsBean.ColorBean>(this, R.layout.item_colorboard) {
                @Override
                public void convert(ViewHolder holder, ColorsBean.ColorBean bean, int position) {
                    holder.setViewBackgroundColor(Color.parseColor(bean.getValue()), R.id.view_color);
                    // The selected swatch gets 2dp horizontal and 1dp vertical padding inside
                    // ll_color, and every other swatch gets none.
                    if (position == selectedColor)
                        holder.setViewPadding(R.id.ll_color, AppUtils2.dp2px(2), AppUtils2.dp2px(1), AppUtils2.dp2px(2), AppUtils2.dp2px(1));
                    else
                        holder.setViewPadding(R.id.ll_color, 0, 0, 0, 0);
                }
            };
            colorAdapter.setItems(colors.getColor());

            GridView gvColorBoard = (GridView) dialog.getViewHelper().getView(R.id.gv_color_board);
            gvColorBoard.setAdapter(colorAdapter);

            gvColorBoard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Stores the tapped index for confirm, shows the color in the preview view,
                    // and redraws the grid so the padding moves to the new swatch.
                    selectedColor = i;
                    ColorsBean.ColorBean bean = (ColorsBean.ColorBean) colorAdapter.getItem(i);
                    dialog.getViewHelper().setBackgroundColor(R.id.view_seled_bgcolor, Color.parseColor(bean.getValue()));
                    colorAdapter.notifyDataSetChanged();
                }
            });
        }
        dialog.show();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Pull loading is switched on here. A new divider decoration is added each time this
        // method runs.
        getRefreshView().setPullLoadEnable(true);
        LogUtils.d("onContentChanged---1");
        getRecyclerView().addItemDecoration
                (new SpaceItemDecoration(AppUtils2.getContext(), 1, AppUtils2.dp2px(10),
                        AppUtils2.getResources().getColor(R.color.bg_gray)));
    }

    @Override
    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        super.setPullLoadEnabled(pullLoadEnabled);
        // As with the override of setRefreshing2, every call here starts a load, and true reloads
        // page 1.
        setRefreshing2(pullLoadEnabled);
    }

    @Override
    public void showContent(CallGroupsListBean data) {
        super.showContent(data);
        // A null or non-200 reply changes neither the list nor page.
        if (data != null && data.getStatus() == 200) {
            page++;
            getAdapter().setData(isPullLoadEnabled(), data.getData());
        }
    }

    public CallGroupPresenter createPresenter() {
        return new CallGroupPresenter(this) {
            @Override
            public void onLoginExpired() {
                // The server login screen is started before the base onLoginExpired runs.
                Intent intent = new Intent(CallGroupListActivity.this, ServerLoginActivity.class);
                startActivity(intent);
                super.onLoginExpired();
            }
        };
    }

    @Override
    public void setRefreshing2(boolean isLoad) {
        super.setRefreshing2(isLoad);
        // isLoad is sent as the pull flag, with the error view turned off.
        Map map = new HashMap();
        // true restarts at page 1, and false sends the page already advanced by showContent. For
        // example, after pages 1 and 2 have loaded, page is 3.
        if (isLoad) page = 1;
        map.put("pageon", page);
        ((CallGroupPresenter) getPresenter()).loadGroups(map, false, isLoad);
    }

    @Override
    public void showEmpty() {
        // This calls the base setPullLoadEnabled directly so that the override does not trigger
        // setRefreshing2, because a full reload follows.
        super.setPullLoadEnabled(true);
        page = 1;
        setRenderer(new LceLoadingState());
        Map map = new HashMap();
        map.put("pageon", page);
        ((CallGroupPresenter) getPresenter()).loadGroups(map, true, false);
    }

    @Override
    protected void onLoginClick() {
        startActivity(new Intent(CallGroupListActivity.this, ServerLoginActivity.class));
    }

    @Override
    public void onSaveResult(BaseBean bean) {
        // A null or non-200 reply shows the request-error dialog instead of reloading.
        if (bean != null && bean.getStatus() == 200) {
            // An empty list gets a full reload with the loading view. Otherwise page 1 is reloaded
            // through setRefreshing2.
            if (getAdapter().getData().size() == 0) showEmpty();
            else setRefreshing2(true);
            EventBean eventBean = new EventBean();
            // The home-refresh flag is posted so that any EventBus subscriber can reload.
            eventBean.setReFreshHome(true);
            EventBus.getDefault().post(eventBean);
        } else new ErrorDialog(CallGroupListActivity.this,
                StringUtil.getString(R.string.tips_request_err), false).show();
    }

    @Override
    public void onDeleteResult(int position, BaseBean bean) {
        // A null or non-200 reply shows the request-error dialog and leaves the list unchanged.
        if (bean != null && bean.getStatus() == 200) {
            getAdapter().remove(position);
            // Removing the last row leaves the list empty, which calls retry().
            if (getAdapter().getData().size() == 0) retry();
            EventBean eventBean = new EventBean();
            eventBean.setReFreshHome(true);
            EventBus.getDefault().post(eventBean);
        } else new ErrorDialog(CallGroupListActivity.this,
                StringUtil.getString(R.string.tips_request_err), false).show();
    }
}
