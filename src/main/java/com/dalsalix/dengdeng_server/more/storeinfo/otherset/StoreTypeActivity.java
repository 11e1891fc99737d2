/*
 * Lets the user pick store types from one list or from tabbed groups, then saves the picked ids.
 * onCreate reads the type, title, preselected ids and item lists from the saved state or from the
 * launching intent's "BUNDLE" extra. It seeds selectedIds from items already checked and fills a
 * TypeListAdapter whose callbacks keep selectedIds in step with taps. The title bar's save button
 * sends the ids through StoreTypePresenter, which answers through showResult. onSaveInstanceState
 * writes back the same keys, so a recreated activity takes the same path.
 */
package com.dalsalix.dengdeng_server.more.storeinfo.otherset;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.ChildrenBean;
import com.dalbedor.baselibrary.util.AppLog;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.refreshview.decoration.SpaceItemDecoration;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.model.enentbean.EventBean;
import com.dalbedor.framelibrary.widget.ViewBuilder;
import com.dalbedor.framelibrary.widget.ErrorDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreTypeActivity extends MvpActivity implements StoreTypeView {
    /**
     * Any type other than TYPE_GROUPED shows one list without tabs, whose items sit in the bundle
     * under that number as a string key, such as "3" for TYPE_THREE.
     */
    public static int TYPE_ONE= 1;
    public static int TYPE_TWO= 2;
    public static int TYPE_THREE= 3;
    public static int TYPE_FOUR= 4;
    public static int TYPE_FIVE= 5;
    public static int TYPE_SIX= 6;
    public static int TYPE_SEVEN= 7;
    /**
     * Zero selects the tabbed mode, where each group name in "groups" is also the bundle key of
     * that group's items.
     */
    public static int TYPE_GROUPED=0;

    @BindView(R.id.ll_tab_containner)
    LinearLayout llTabContainner;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Maps each group name to its items; in single-type mode the only key is the type number as a
     * string. Tab clicks and onSaveInstanceState reach every list through it.
     */
    Map<String,ArrayList<ChildrenBean>> groupMap=new HashMap<>();
    /**
     * Ids of checked items as strings, held once each by onItemChecked; its size is the count the
     * adapter checks against ten.
     */
    ArrayList<String> selectedIds=new ArrayList<>();
    //初始指定的id
    ArrayList<Integer> preselectedIds=new ArrayList<>();
    String title;
    int storeType;
    private TypeListAdapter adapter;
    /**
     * Group names in tab order, where a tab's tag is its index in this list; stays null in
     * single-type mode.
     */
    ArrayList<String> groupNames;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storetype);
        ButterKnife.bind(this);
        Log.d("devlog", "onCreate: 停车场");
        // A fresh launch has no saved state, so the same keys are read from the intent's "BUNDLE"
        // extra instead. If both are null, nothing is set up and the list gets a null adapter.
        if(savedInstanceState==null){
            savedInstanceState=getIntent().getBundleExtra("BUNDLE");
        }
        if (savedInstanceState!=null){
            title=savedInstanceState.getString("title");
            ViewBuilder titleBar = new ViewBuilder.TitleBarBuilder(this)
                    .setLeftIcon(R.mipmap.back_blue)
                    .setTitle(title)
                    .setRightText(StringUtil.getString(R.string.text_save))
                    .setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Preselected ids fill the first indexes and selected ids follow them:
                            // with preselected [4, 9] and selected ["12"] the map holds ids[0]=4,
                            // ids[1]=9 and ids[2]=12.
                            Map params=new HashMap();
                            for (int i = 0; i < preselectedIds.size(); i++) {
                                params.put("ids["+i+"]",preselectedIds.get(i)+"");
                            }
                            for (int i = 0; i < selectedIds.size(); i++) {
                                params.put("ids["+(preselectedIds.size()+i)+"]",selectedIds.get(i)+"");
                            }
                            ((StoreTypePresenter) getPresenter()).submit(params);

                        }
                    }

                    )
                    .build();
            titleBar.setTextColor(R.id.bar_title, AppUtils2.getColor(R.color.color_text_black));
            titleBar.setTextColor(R.id.bar_textright,AppUtils2.getColor(R.color.color_text_blue));
            titleBar.setBackgroundColor(AppUtils2.getColor(R.color.color_white));
            storeType = savedInstanceState.getInt("type");
            if(storeType==TYPE_GROUPED){
                llTabContainner.setVisibility(View.VISIBLE);
                //分组显示
                groupNames = savedInstanceState.getStringArrayList("groups");
                // The bundle must carry an "id" list here, since addAll of a null list throws a
                // NullPointerException.
                preselectedIds.addAll(savedInstanceState.getIntegerArrayList("id"));
                if(groupNames!=null&&groupNames.size()>0){
                    for (int i = 0; i < groupNames.size(); i++) {
                        // Each group's items are stored under the group's own name; if that list
                        // is missing, the loop below throws on it.
                        ArrayList<ChildrenBean> childrenBeans = savedInstanceState.getParcelableArrayList(groupNames.get(i));
                        groupMap.put(groupNames.get(i),childrenBeans);
                        for (ChildrenBean childrenBean:childrenBeans) {
                            if(childrenBean.getChecked()==1){
                                selectedIds.add(""+childrenBean.getId());
                            }
                        }
                        // One tab view is inflated per group and added in group order.
                        LinearLayout typeItemView= (LinearLayout) View.inflate(this,R.layout.litem_type_tab,null);
                        // Width 0, height MATCH_PARENT and weight 1, so the tabs share the row
                        // width equally.
                        LinearLayout.LayoutParams layoutParams=new     LinearLayout.LayoutParams(0,   LinearLayout.LayoutParams.MATCH_PARENT,1.0f);
                        typeItemView.setLayoutParams(layoutParams);
                        llTabContainner.addView(typeItemView);
                        TextView tv_tabname = typeItemView.findViewById(R.id.tv_tabname);
                        ImageView iv_tabarrow = typeItemView.findViewById(R.id.iv_tabarrow);
                        // The first tab starts selected, which matches the first group's items
                        // being loaded into the adapter below.
                        if(i==0){
                            iv_tabarrow.setSelected(true);
                            tv_tabname.setSelected(true);
                            tv_tabname.setTextColor(AppUtils2.getColor(R.color.color_text_blue));
                        }else{
                            iv_tabarrow.setSelected(false);
                            tv_tabname.setSelected(false);
                            tv_tabname.setTextColor(AppUtils2.getColor(R.color.color_text_black));
                        }
                        tv_tabname.setText(groupNames.get(i));
                        // The index tag lets the click handler find this tab's group name and
                        // items.
                        typeItemView.setTag(i);
                        typeItemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ImageView ivtabarrow=v.findViewById(R.id.iv_tabarrow);
                                // Clicking the tab that is already selected does nothing.
                                if(ivtabarrow.isSelected()){
                                    return;
                                }
                                // Every tab's arrow is cleared and its text turned black before
                                // the clicked tab is marked, so only the clicked tab's arrow stays
                                // selected.
                                for (int j = 0; j < llTabContainner.getChildCount(); j++) {
                                    ImageView iv_tabarrow = llTabContainner.getChildAt(j).findViewById(R.id.iv_tabarrow);
                                    iv_tabarrow.setSelected(false);
                                    ((TextView) llTabContainner.getChildAt(j).findViewById(R.id.tv_tabname)).setTextColor(AppUtils2.getColor(R.color.color_text_black));
                                }
                                ivtabarrow.setSelected(true);
                                TextView tv_tabname = v.findViewById(R.id.tv_tabname);
                                tv_tabname.setText(groupNames.get((Integer) v.getTag()));
                                tv_tabname.setTextColor(AppUtils2.getColor(R.color.color_text_blue));
                                // Swaps the list to the clicked group's items; a group with no
                                // list leaves the previous items on screen.
                                ArrayList<ChildrenBean> childrenBeans = groupMap.get(groupNames.get((Integer) v.getTag()));
                                if(childrenBeans!=null) adapter.setData(true,childrenBeans);
                            }
                        });
                        // True only on the first pass, so the adapter is built once and starts
                        // with the first group's items.
                        if(adapter==null) {
                            createAdapter();
                            ArrayList<ChildrenBean> childrenBeans1 = groupMap.get(groupNames.get(i));
                            if(childrenBeans1!=null) adapter.setData(true,childrenBeans1);
                        }
                    }
                }

                // Covers an empty or missing "groups" list, which leaves the tab row empty and the
                // list blank.
                if(adapter==null) {
                    createAdapter();
                }
            }else{//单一类型
                llTabContainner.setVisibility(View.GONE);
                createAdapter();
                // Items are keyed by the type number as text; for example, type 3 reads the list
                // stored under "3".
                ArrayList<ChildrenBean> childrenBeans=savedInstanceState.getParcelableArrayList(storeType+"");
                groupMap.put(storeType+"",childrenBeans);
                // If the list is missing, iterating it throws; the catch prints the trace, no ids
                // are seeded and the adapter stays empty.
                try {
                    for (ChildrenBean childrenBean : childrenBeans) {
                        if(childrenBean.getChecked()==1){
                            selectedIds.add(""+childrenBean.getId());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                preselectedIds.addAll(savedInstanceState.getIntegerArrayList("id"));
                if(childrenBeans!=null){
                    adapter.setData(true,childrenBeans);
                }
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppUtils2.getContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        // Rows are separated by a 1 dp divider in the gray background color.
        recyclerview.addItemDecoration(new SpaceItemDecoration(AppUtils2.getContext(),1, AppUtils2.dp2px(1), AppUtils2.getResources().getColor(R.color.bg_gray)));
        recyclerview.setAdapter(adapter);
        AppLog.debug("ids"+selectedIds);
    }

    /**
     * Builds the adapter whose callbacks tie item selection to selectedIds; each onCreate path
     * calls it once.
     */
    private void createAdapter(){
        adapter = new TypeListAdapter(this) {
            @Override
            public void onItemChecked(int id, boolean valuechecked) {
                // A check for an id that is already held is ignored, so each id appears in the
                // list once.
                if(valuechecked){
                    if(selectedIds.contains(""+id)){
                        return;
                    }
                    selectedIds.add(""+id);
                }else{
                    try {
                        // remove(Object) drops the first matching string and simply returns false
                        // when the id is absent.
                        selectedIds.remove(""+id);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public int getSelectedCount() {
                // At ten or more selections a tip dialog is shown. The adapter calls this only
                // when checking an unchecked item, and it refuses the check when the returned
                // count is ten or more.
                if(selectedIds.size()>=10){
                    new ErrorDialog(StoreTypeActivity.this, StringUtil.getString(R.string.text_tips_max_ten),false).show();
                }
                return selectedIds.size();
            }
        };
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the same keys that onCreate reads. selectedIds is not saved, because onCreate
        // seeds it again from the items' checked flags.
        outState.putInt("type",storeType);
        outState.putString("title",title);
        outState.putStringArrayList("groups",groupNames);
        outState.putIntegerArrayList("id",preselectedIds);
        // Each group's list goes under its own name, matching the lookup by group name in
        // onCreate.
        if(storeType==TYPE_GROUPED){
            for (String key :
                    groupMap.keySet()) {
                outState.putParcelableArrayList(key,groupMap.get(key));
            }
        }else{
            outState.putParcelableArrayList(storeType+"",groupMap.get(storeType+""));
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * The presenter's login-expired hook opens the login screen and then runs the base handling.
     */
    public StoreTypePresenter createPresenter() {
        return new StoreTypePresenter(this) {
            @Override
            public void onLoginExpired() {
                Intent intent=new Intent(StoreTypeActivity.this, ServerLoginActivity.class);
                startActivity(intent);
                super.onLoginExpired();
            }
        };
    }

    @Override
    public void showResult(BaseBean result) {
       // Only a non-null result with status 200 counts as success; the presenter passes null on
       // any request error.
       if(result!=null&&result.getStatus()==200){
            // Posts an event with the refresh flag set, so EventBus subscribers can reload the
            // store info.
            EventBean eventBean=new EventBean();
            eventBean.setRefreshStoreInfo(true);
            EventBus.getDefault().post(eventBean);
           new ErrorDialog(this, StringUtil.getString(R.string.tips_request_suc),true).show();
           new ErrorDialog(this, StringUtil.getString(R.string.tips_request_suc),true).show();
       }else{
           new ErrorDialog(this, StringUtil.getString(R.string.tips_request_err),false).show();
       }
    }
}
