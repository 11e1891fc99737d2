/*
 * Shows a store's profile and lets the user edit it one row at a time. onCreate binds the views,
 * registers with EventBus, colours the last character of two row titles red and asks the presenter
 * to load the store info. The presenter answers through showStoreInfo, which fills the rows and
 * caches the address parts, codes and type groups in fields that the click handler later packs
 * into Bundles. Each row opens TextSetActivity, StoreAddressActivity, UserDefineListActivity or
 * StoreTypeActivity, passing a Bundle under the extra "BUNDLE" where it passes one. A logo chosen
 * in the photo picker comes back through onActivityResult, is downsampled, compressed into the
 * cache and passed to saveLogo. A successful save, a login-success event or a store-info refresh
 * event reloads everything.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.ChildrenBean;
import com.dalsalix.dengdeng_server.model.data.StoreInfoBean;
import com.dalsalix.dengdeng_server.more.storeinfo.otherset.StoreTypeActivity;
import com.dalbedor.baselibrary.base.dialog.BaseDialog;
import com.dalbedor.baselibrary.util.FileUtils;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.photopicker.ImageConfig;
import com.dalbedor.baselibrary.photopicker.ImageUtil;
import com.dalbedor.baselibrary.photopicker.SelectMode;
import com.dalbedor.baselibrary.photopicker.intent.PhotoPickerIntent;
import com.dalbedor.framelibrary.util.UserPrefs;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.model.enentbean.EventBean;
import com.dalbedor.framelibrary.widget.MeItemMore;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺信息
 */
public class StoreInfoActivity extends MvpActivity implements StoreInfoView {


    /**
     * The views below are filled by ButterKnife.bind in onCreate, so they are null until that call
     * has run and must not be touched before it.
     */
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.mim_storename)
    MeItemMore mimStorename;
    @BindView(R.id.mim_storetype)
    MeItemMore mimStoretype;
    @BindView(R.id.mim_storenameaddress)
    MeItemMore mimStorenameaddress;
    @BindView(R.id.mim_publicnum)
    MeItemMore mimPublicnum;
    @BindView(R.id.mim_website)
    MeItemMore mimWebsite;
    @BindView(R.id.mim_phone)
    MeItemMore mimPhone;
    @BindView(R.id.mim_notes)
    MeItemMore mimNotes;
    @BindView(R.id.mim_connecturl)
    MeItemMore mimConnecturl;
    @BindView(R.id.mim_payway)
    MeItemMore mimPayway;
    @BindView(R.id.mim_parking)
    MeItemMore mimParking;
    @BindView(R.id.mim_barrierfree)
    MeItemMore mimBarrierfree;
    @BindView(R.id.mim_sets)
    MeItemMore mimSets;
    @BindView(R.id.mim_ambience)
    MeItemMore mimAmbience;
    @BindView(R.id.mim_customgroup)
    MeItemMore mimCustomgroup;
    @BindView(R.id.mim_special)
    MeItemMore mimSpecial;
    /**
     * Built once by initImageConfig and shared by both picker listeners in onViewClicked. Each
     * launch sets qulity to 1 on this same object before passing it on, so the 0 set at init only
     * holds until the first launch.
     */
    private ImageConfig imageConfig;
    /**
     * Address names and codes kept for the address editor. The ones showStoreInfo assigns stay
     * null until a load with status 200 arrives, and the address row passes them on as they stand,
     * nulls included.
     */
    String country;
    String province;
    String city;
    String area;
    String detailAddress;
    String countryCode;
    String provinceCode;
    String cityCode;
    String areaCode;
    /**
     * Option groups from the last successful load, read by position in onViewClicked: index 0
     * serves mimStoretype, 1 mimPayway, 2 mimParking, 3 mimSets, 4 mimBarrierfree, 5 mimAmbience,
     * 6 mimCustomgroup and 7 mimSpecial. Note that mimSets reads 3 and mimBarrierfree reads 4,
     * unlike their order in the switch. While this is null, or shorter than the index a row needs,
     * the lookup throws. The try around each case catches it, so the tap only prints a stack
     * trace.
     */
    List<StoreInfoBean.DataBean.TypeBean> typeList;
    /**
     * Delegates to buildPresenter, so the presenter is always the StoreInfoPresenter subclass.
     * Every getPresenter() cast to StoreInfoPresenter in this class depends on that.
     */
    @Override
    public Presenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks the bound views up in
        // it.
        setContentView(R.layout.activity_storeinfo);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy. From here on, onRefreshData receives EventBean
        // posts.
        EventBus.getDefault().register(this);
        ViewBuilder titleBar = new ViewBuilder.TitleBarBuilder(this).setLeftIcon(R.mipmap.back_blue)
                .setTitle(StringUtil.getString(R.string.text_store_info)).build();
        titleBar.setTextColor(R.id.bar_title, AppUtils2.getColor(R.color.color_text_black));
        titleBar.setBackgroundColor(AppUtils2.getColor(R.color.color_white));
        // The span runs from length - 1 to length, so only the last character turns red. For a
        // five-character title such as "Name*", that covers index 4 to 5, which is just the "*".
        // The name row's click handler strips "*" from this title again before passing it on.
        SpannableString ss = new SpannableString(StringUtil.getString(R.string.text_storename_star));
        ss.setSpan(new ForegroundColorSpan(AppUtils2.getColor(R.color.color_text_red)), StringUtil.getString(R.string.text_storename_star).length() - 1,
                StringUtil.getString(R.string.text_storename_star).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mimStorename.getTitleView().setText(ss);
        // Same red-last-character treatment for the address row title.
        SpannableString ss1 = new SpannableString(StringUtil.getString(R.string.text_address_star));
        ss1.setSpan(new ForegroundColorSpan(AppUtils2.getColor(R.color.color_text_red)), StringUtil.getString(R.string.text_address_star).length() - 1,
                StringUtil.getString(R.string.text_address_star).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mimStorenameaddress.getTitleView().setText(ss1);
        ((StoreInfoPresenter) getPresenter()).loadStoreInfo();
        // Runs before onCreate returns, so imageConfig is set before any tap can reach the logo
        // listeners.
        initImageConfig();
    }


    /**
     * 初始化imageconfig
     */
    private void initImageConfig() {
        // Limits handed to the photo picker: at least 100x100, a 300x300 compress size, at most
        // 700x700, JPEG or PNG only, and maxSize 1024 * 10 = 10240 in the picker's own unit.
        imageConfig = new ImageConfig();
        imageConfig.minWidth = 100;
        imageConfig.minHeight = 100;
        imageConfig.compressWidth = 300;
        imageConfig.compressHeight = 300;
        imageConfig.qulity = 0;
        imageConfig.maxWidth = 700;
        imageConfig.maxHeight = 700;
        imageConfig.mode = 1;
        imageConfig.allowFormats = new String[]{"image/jpeg", "image/png"};
        imageConfig.maxSize = 1024 * 10;
    }


    @Override
    public void showStoreInfo(StoreInfoBean bean) {
        // Only a non-null bean with status 200 changes anything. Any other response leaves the
        // rows, the cached address fields and typeList exactly as they were.
        if (bean != null && bean.getStatus() == 200) {
            mimStorename.setTvContent(bean.getData().getName());
            // Each successful load also writes the store name to UserPrefs, so the stored name
            // follows the server's value.
            UserPrefs.setName(bean.getData().getName());
            // The logo is loaded only when thumb is non-empty. Otherwise ivLogo keeps whatever it
            // already shows, including an earlier logo. Glide shows add_logo while loading and if
            // loading fails.
            if (!StringUtil.isEmpty(bean.getData().getThumb())) {
                Glide.with(this).load(bean.getData().getThumb()).placeholder(R.mipmap.add_logo).error(R.mipmap.add_logo).into(ivLogo);
            }
            mimNotes.setTvContent(StringUtil.nullToEmpty(bean.getData().getRemark()));//备注
            mimPublicnum.setTvContent(StringUtil.nullToEmpty(bean.getData().getFans_url()));//公众号
            mimWebsite.setTvContent(StringUtil.nullToEmpty(bean.getData().getWeb_url()));//网址
            mimPhone.setTvContent(StringUtil.nullToEmpty(bean.getData().getTel()));//电话
            // Each part goes through nullToEmpty, so a missing part shows as nothing.
            mimStorenameaddress.setTvContent(StringUtil.nullToEmpty(bean.getData().getCountry()) + StringUtil.nullToEmpty(bean.getData().getProvince()) + StringUtil.nullToEmpty(bean.getData().getCity()) + StringUtil.nullToEmpty(bean.getData().getAddress()));//地址
            // The coordinate rides on the address row as tag data. The address click handler reads
            // it back with getTagData and passes it under "coordinate".
            mimStorenameaddress.setTagData(bean.getData().getCoordinate());//坐标
            // These cached values are the raw getters, not the nullToEmpty forms shown on screen,
            // so a missing part stays null here.
            country = bean.getData().getCountry();
            province = bean.getData().getProvince();
            city = bean.getData().getCity();
            detailAddress = bean.getData().getAddress();
            countryCode = bean.getData().getCountry_code();
            provinceCode = bean.getData().getProvince_code();
            cityCode = bean.getData().getCity_code();
            areaCode = bean.getData().getArea_code();
            // typeList is replaced on every successful load, so row taps after a reload see the
            // new groups.
            if (bean.getData() != null) {
                typeList = bean.getData().getType();
            }
        }
    }

    @Override
    public void showSaveResult(BaseBean bean) {
        // After a save with status 200 the store info is loaded again. Other statuses change
        // nothing on screen.
        if (bean != null && bean.getStatus() == 200) {
            ((StoreInfoPresenter) getPresenter()).loadStoreInfo();
        }
    }

    /**
     * Anonymous subclass whose only addition is onLoginExpired. It opens ServerLoginActivity on
     * top of this screen without finishing it. A later login-success EventBean then reaches
     * onRefreshData here and reloads the data.
     */
    public StoreInfoPresenter buildPresenter() {

        return new StoreInfoPresenter(this) {
            @Override
            public void onLoginExpired() {
                Intent intent = new Intent(StoreInfoActivity.this, ServerLoginActivity.class);
                StoreInfoActivity.this.startActivity(intent);
            }
        };
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this on the main thread, whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(EventBean event) {
        // A login success or a store-info refresh event both lead to the same reload.
        if (event.isLoginSuc() || event.isRefreshStoreInfo()) {
            ((StoreInfoPresenter) getPresenter()).loadStoreInfo();
        }
    }

    /**
     * One handler serves the logo and all fifteen rows, dispatching on the view id. Each case
     * builds its own Intent and Bundle.
     */
    @OnClick({R.id.iv_logo, R.id.mim_storename, R.id.mim_storetype, R.id.mim_storenameaddress, R.id.mim_publicnum, R.id.mim_website, R.id.mim_phone, R.id.mim_notes, R.id.mim_connecturl, R.id.mim_payway, R.id.mim_parking, R.id.mim_barrierfree, R.id.mim_sets, R.id.mim_ambience, R.id.mim_customgroup, R.id.mim_special})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_logo:
                // Bottom-anchored, full-width, cancelable sheet. It is final so the three
                // listeners below can dismiss it.
                final BaseDialog dialog = new BaseDialog.BaseDialogBuilder(this, R.style.MyPopUpDialog).setCancelable(true).setAnimation(R.style.PopWinAnim).setGravity(Gravity.BOTTOM).setFullWidth().setContentView(R.layout.popwin_addphoto).build();
                // Camera choice: single select, at most one result, no preselected paths and
                // aspect 0/0. It differs from the gallery choice only by setOpenCamera(true). Both
                // use request code 10002, which onActivityResult handles.
                dialog.getViewHelper().setOnClickListener(R.id.tv_popwind_addphoto_takephoto, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoPickerIntent intent = new PhotoPickerIntent(AppUtils2.getContext());
                        intent.setSelectModel(SelectMode.SINGLE);
                        intent.setShowCamera(false);
                        intent.setMaxTotal(1);
                        intent.setSelectedPaths((ArrayList<String>) null);
                        intent.setAspectX(0);
                        intent.setAspectY(0);
                        // Writes to the shared imageConfig, so the change outlasts this launch and
                        // applies to every later one too.
                        imageConfig.qulity = 1;
                        intent.setOpenCamera(true);
                        intent.setImageConfig(imageConfig);
                        startActivityForResult(intent, 10002);
                        // The sheet is dismissed after the picker is started, and the result
                        // arrives later through onActivityResult.
                        dialog.dismiss();
                    }
                });
                dialog.getViewHelper().setOnClickListener(R.id.tv_popwind_addphoto_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.getViewHelper().setOnClickListener(R.id.tv_popwind_addphoto_selectphoto, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Gallery choice: same settings as the camera choice, without
                        // setOpenCamera.
                        PhotoPickerIntent intent = new PhotoPickerIntent(AppUtils2.getContext());
                        intent.setSelectModel(SelectMode.SINGLE);
                        intent.setShowCamera(false);
                        intent.setMaxTotal(1);
                        intent.setSelectedPaths((ArrayList<String>) null);
                        intent.setAspectX(0);
                        intent.setAspectY(0);
                        imageConfig.qulity = 1;
                        intent.setImageConfig(imageConfig);
                        startActivityForResult(intent, 10002);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.mim_storename://店名
                // Text rows all open TextSetActivity with the same five entries (key, title,
                // content, tips, hint). Only the values differ from row to row.
                Intent intentName = new Intent(this, TextSetActivity.class);
                Bundle bundleName = new Bundle();
                bundleName.putString("key", "name");
                // Removes every "*" from the displayed title, so "Name*" is passed as "Name". This
                // is the only text row that strips the red marker.
                bundleName.putString("title", mimStorename.getTitleView().getText().toString().replace("*", ""));
                bundleName.putString("content", StringUtil.nullToEmpty(mimStorename.getContentView().getText().toString()));
                bundleName.putString("tips", StringUtil.getString(R.string.text_tips_add_storename));
                bundleName.putString("hint", StringUtil.getString(R.string.text_hint_add_storename));
                intentName.putExtra("BUNDLE", bundleName);
                startActivity(intentName);
                break;
            case R.id.mim_storetype://店铺类型
                try {
                    // Group 0 drives a two-level picker. A null or empty typeList throws here, the
                    // catch below swallows it, and nothing opens.
                    StoreInfoBean.DataBean.TypeBean bean = typeList.get(0);
                    Intent intentType = new Intent(this, StoreTypeActivity.class);
                    Bundle bundleType = new Bundle();
                    ArrayList<String> titles = new ArrayList<>();
                    ArrayList<Integer> ids = new ArrayList<>();
                    // ids starts with the group's own id, then gets each child's id in order. For
                    // a group 5 with children 11 and 12, ids becomes [5, 11, 12], and titles holds
                    // the names of 11 and 12.
                    ids.add(bean.getId());
                    for (StoreInfoBean.DataBean.TypeBean.ChildrenBean childrenBean : bean.getChildren()) {
                        ids.add(childrenBean.getId());
                        titles.add(childrenBean.getName());
                        // Each child's sub-list is stored under the child's name. Two children
                        // with the same name share one key, so the later one overwrites the
                        // earlier. The raw ArrayList cast throws ClassCastException unless
                        // getChildren returns an ArrayList at runtime, and the catch below absorbs
                        // that too.
                        bundleType.putParcelableArrayList(childrenBean.getName(), (ArrayList) childrenBean.getChildren());
                    }
                    bundleType.putIntegerArrayList("id", ids);
                    bundleType.putStringArrayList("groups", titles);
                    // TYPE_GROUPED marks the two-level form. The single-level rows below pass
                    // TYPE_ONE to TYPE_SEVEN instead.
                    bundleType.putInt("type", StoreTypeActivity.TYPE_GROUPED);
                    bundleType.putString("title", mimStoretype.getTitleView().getText().toString());
                    intentType.putExtra("BUNDLE", bundleType);
                    startActivity(intentType);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.mim_storenameaddress://店铺地址
                // The address editor gets the cached parts rather than the combined text shown on
                // the row. A reader of this Bundle must use these exact key strings, including
                // "provice" and "proviceCode".
                Intent intentAddr = new Intent(this, StoreAddressActivity.class);
                Bundle bundleAddr = new Bundle();
                bundleAddr.putString("country", country);
                bundleAddr.putString("provice", province);
                bundleAddr.putString("city", city);
                bundleAddr.putString("area", area);
                bundleAddr.putString("detail", detailAddress);
                bundleAddr.putString("countryCode", countryCode);
                // The coordinate is read back from the tag data that showStoreInfo set.
                bundleAddr.putString("coordinate", mimStorenameaddress.getTagData());
                bundleAddr.putString("proviceCode", provinceCode);
                bundleAddr.putString("cityCode", cityCode);
                bundleAddr.putString("areaCode", areaCode);
                intentAddr.putExtra("BUNDLE", bundleAddr);
                startActivity(intentAddr);

                break;
            case R.id.mim_publicnum://公众号
                // Public-number row: same TextSetActivity pattern, with the title passed as
                // displayed.
                Intent intentAcount = new Intent(this, TextSetActivity.class);
                Bundle bundleAcount = new Bundle();
                bundleAcount.putString("key", "fans_url");
                bundleAcount.putString("title", mimPublicnum.getTitleView().getText().toString());
                bundleAcount.putString("content", StringUtil.nullToEmpty(mimPublicnum.getContentView().getText().toString()));
                bundleAcount.putString("tips", StringUtil.getString(R.string.text_tips_add_punlicnum));
                bundleAcount.putString("hint", StringUtil.getString(R.string.text_hint_add_punlicnum));
                intentAcount.putExtra("BUNDLE", bundleAcount);
                startActivity(intentAcount);
                break;
            case R.id.mim_website://网址
                Intent intentWeb = new Intent(this, TextSetActivity.class);
                Bundle bundleWeb = new Bundle();
                bundleWeb.putString("key", "web_url");
                bundleWeb.putString("title", mimWebsite.getTitleView().getText().toString());
                bundleWeb.putString("content", StringUtil.nullToEmpty(mimWebsite.getContentView().getText().toString()));
                bundleWeb.putString("tips", StringUtil.getString(R.string.text_tips_add_website));
                bundleWeb.putString("hint", StringUtil.getString(R.string.text_hint_add_website));

                intentWeb.putExtra("BUNDLE", bundleWeb);
                startActivity(intentWeb);
                break;
            case R.id.mim_phone://电话
                Intent intentPhone = new Intent(this, TextSetActivity.class);
                Bundle bundlePhone = new Bundle();
                bundlePhone.putString("key", "tel");
                bundlePhone.putString("title", mimPhone.getTitleView().getText().toString());
                bundlePhone.putString("content", StringUtil.nullToEmpty(mimPhone.getContentView().getText().toString()));
                bundlePhone.putString("tips", StringUtil.getString(R.string.text_tips_add_phone));
                bundlePhone.putString("hint", StringUtil.getString(R.string.text_hint_add_phone));

                intentPhone.putExtra("BUNDLE", bundlePhone);
                startActivity(intentPhone);
                break;
            case R.id.mim_notes://备注
                Intent intentNotes = new Intent(this, TextSetActivity.class);
                Bundle bundleNotes = new Bundle();
                bundleNotes.putString("key", "remark");
                bundleNotes.putString("title", mimNotes.getTitleView().getText().toString());
                bundleNotes.putString("content", StringUtil.nullToEmpty(mimNotes.getContentView().getText().toString()));
                bundleNotes.putString("tips", StringUtil.getString(R.string.text_tips_add_note));
                bundleNotes.putString("hint", StringUtil.getString(R.string.text_hint_add_note));
                intentNotes.putExtra("BUNDLE", bundleNotes);
                startActivity(intentNotes);
                break;
            case R.id.mim_connecturl:
                // This row opens its list screen with no extras.
                startActivity(new Intent(this, UserDefineListActivity.class));
                break;
            case R.id.mim_payway:
                try {
                    // Single-level picker built from group 1. Each nested TypeBean.ChildrenBean is
                    // copied field by field into the model.data ChildrenBean type, which is what
                    // goes into the parcelable list.
                    StoreInfoBean.DataBean.TypeBean bean = typeList.get(1);
                    Intent intentPay = new Intent(this, StoreTypeActivity.class);
                    Bundle bundlePay = new Bundle();
                    ArrayList<String> titles = new ArrayList<>();
                    ArrayList<ChildrenBean> beanList = new ArrayList<>();
                    for (StoreInfoBean.DataBean.TypeBean.ChildrenBean childrenBean : bean.getChildren()) {
                        ChildrenBean bean1 = new ChildrenBean();
                        bean1.setChecked(childrenBean.getChecked());
                        bean1.setCtime(childrenBean.getCtime());
                        bean1.setFid(childrenBean.getFid());
                        bean1.setType(childrenBean.getType());
                        bean1.setOrder(childrenBean.getOrder());
                        bean1.setId(childrenBean.getId());
                        bean1.setKey(childrenBean.getKey());
                        // Concatenating with "" turns the label into a String. A label of 3
                        // becomes "3", and a null label object becomes the text "null".
                        bean1.setLabel(childrenBean.getLabel() + "");
                        bean1.setName(childrenBean.getName());
                        beanList.add(bean1);
                    }
                    // The list is keyed by TYPE_ONE written as a decimal string. The same constant
                    // is also stored under "type", which links the two entries.
                    bundlePay.putParcelableArrayList(StoreTypeActivity.TYPE_ONE + "", beanList);
                    // titles stays empty for the single-level rows, since nothing is ever added to
                    // it.
                    bundlePay.putStringArrayList("groups", titles);
                    bundlePay.putString("title", mimPayway.getTitleView().getText().toString());
                    bundlePay.putInt("type", StoreTypeActivity.TYPE_ONE);
                    // Unlike the grouped case, ids holds only the group id, not the child ids.
                    ArrayList<Integer> ids = new ArrayList<>();
                    ids.add(bean.getId());
                    bundlePay.putIntegerArrayList("id", ids);
                    intentPay.putExtra("BUNDLE", bundlePay);
                    startActivity(intentPay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mim_parking:
                try {
                    // Same single-level build as the row above, taken from group 2 and tagged
                    // TYPE_TWO.
                    StoreInfoBean.DataBean.TypeBean bean = typeList.get(2);
                    Intent intentParking = new Intent(this, StoreTypeActivity.class);
                    Bundle bundleParking = new Bundle();
                    ArrayList<String> titles = new ArrayList<>();
                    ArrayList<ChildrenBean> beanList = new ArrayList<>();
                    for (StoreInfoBean.DataBean.TypeBean.ChildrenBean childrenBean : bean.getChildren()) {
                        ChildrenBean bean1 = new ChildrenBean();
                        bean1.setChecked(childrenBean.getChecked());
                        bean1.setCtime(childrenBean.getCtime());
                        bean1.setFid(childrenBean.getFid());
                        bean1.setType(childrenBean.getType());
                        bean1.setId(childrenBean.getId());
                        bean1.setOrder(childrenBean.getOrder());
                        bean1.setKey(childrenBean.getKey());
                        bean1.setLabel(childrenBean.getLabel() + "");
                        bean1.setName(childrenBean.getName());
                        beanList.add(bean1);
                    }
                    bundleParking.putParcelableArrayList(StoreTypeActivity.TYPE_TWO + "", beanList);
                    bundleParking.putStringArrayList("groups", titles);
                    bundleParking.putString("title", mimParking.getTitleView().getText().toString());
                    bundleParking.putInt("type", StoreTypeActivity.TYPE_TWO);
                    ArrayList<Integer> ids = new ArrayList<>();
                    ids.add(bean.getId());
                    bundleParking.putIntegerArrayList("id", ids);
                    intentParking.putExtra("BUNDLE", bundleParking);
                    startActivity(intentParking);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mim_barrierfree:
                try {
                    // Group 4 with TYPE_FOUR. This row reads one index past mimSets, even though
                    // it comes first in the switch.
                    StoreInfoBean.DataBean.TypeBean bean = typeList.get(4);
                    Intent intentBarrierFree = new Intent(this, StoreTypeActivity.class);
                    Bundle bundleBarrierFree = new Bundle();
                    ArrayList<String> titles = new ArrayList<>();
                    ArrayList<ChildrenBean> beanList = new ArrayList<>();
                    for (StoreInfoBean.DataBean.TypeBean.ChildrenBean childrenBean : bean.getChildren()) {
                        ChildrenBean bean1 = new ChildrenBean();
                        bean1.setChecked(childrenBean.getChecked());
                        bean1.setCtime(childrenBean.getCtime());
                        bean1.setFid(childrenBean.getFid());
                        bean1.setType(childrenBean.getType());
                        bean1.setOrder(childrenBean.getOrder());
                        bean1.setId(childrenBean.getId());
                        bean1.setKey(childrenBean.getKey());
                        bean1.setLabel(childrenBean.getLabel() + "");
                        bean1.setName(childrenBean.getName());
                        beanList.add(bean1);
                    }
                    bundleBarrierFree.putParcelableArrayList(StoreTypeActivity.TYPE_FOUR + "", beanList);
                    bundleBarrierFree.putStringArrayList("groups", titles);
                    bundleBarrierFree.putString("title", mimBarrierfree.getTitleView().getText().toString());
                    bundleBarrierFree.putInt("type", StoreTypeActivity.TYPE_FOUR);
                    ArrayList<Integer> ids = new ArrayList<>();
                    ids.add(bean.getId());
                    bundleBarrierFree.putIntegerArrayList("id", ids);
                    intentBarrierFree.putExtra("BUNDLE", bundleBarrierFree);
                    startActivity(intentBarrierFree);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.mim_sets://设施
                try {
                    // Group 3 with TYPE_THREE, built the same way as the other single-level rows.
                    StoreInfoBean.DataBean.TypeBean bean = typeList.get(3);
                    Intent intentSets = new Intent(this, StoreTypeActivity.class);
                    Bundle bundleSets = new Bundle();
                    ArrayList<String> titles = new ArrayList<>();
                    ArrayList<ChildrenBean> beanList = new ArrayList<>();
                    for (StoreInfoBean.DataBean.TypeBean.ChildrenBean childrenBean : bean.getChildren()) {
                        ChildrenBean bean1 = new ChildrenBean();
                        bean1.setChecked(childrenBean.getChecked());
                        bean1.setCtime(childrenBean.getCtime());
                        bean1.setFid(childrenBean.getFid());
                        bean1.setId(childrenBean.getId());
                        bean1.setType(childrenBean.getType());
                        bean1.setOrder(childrenBean.getOrder());
                        bean1.setKey(childrenBean.getKey());
                        bean1.setLabel(childrenBean.getLabel() + "");
                        bean1.setName(childrenBean.getName());
                        beanList.add(bean1);
                    }
                    bundleSets.putParcelableArrayList(StoreTypeActivity.TYPE_THREE + "", beanList);
                    bundleSets.putStringArrayList("groups", titles);
                    bundleSets.putString("title", mimSets.getTitleView().getText().toString());
                    bundleSets.putInt("type", StoreTypeActivity.TYPE_THREE);
                    ArrayList<Integer> ids = new ArrayList<>();
                    ids.add(bean.getId());
                    bundleSets.putIntegerArrayList("id", ids);
                    intentSets.putExtra("BUNDLE", bundleSets);
                    startActivity(intentSets);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.mim_ambience:
                try {
                    // Group 5 with TYPE_FIVE.
                    StoreInfoBean.DataBean.TypeBean bean = typeList.get(5);
                    Intent intentAmbience = new Intent(this, StoreTypeActivity.class);
                    Bundle bundleAmbience = new Bundle();
                    ArrayList<String> titles = new ArrayList<>();
                    ArrayList<ChildrenBean> beanList = new ArrayList<>();
                    for (StoreInfoBean.DataBean.TypeBean.ChildrenBean childrenBean : bean.getChildren()) {
                        ChildrenBean bean1 = new ChildrenBean();
                        bean1.setChecked(childrenBean.getChecked());
                        bean1.setCtime(childrenBean.getCtime());
                        bean1.setFid(childrenBean.getFid());
                        bean1.setId(childrenBean.getId());
                        bean1.setType(childrenBean.getType());
                        bean1.setOrder(childrenBean.getOrder());
                        bean1.setKey(childrenBean.getKey());
                        bean1.setLabel(childrenBean.getLabel() + "");
                        bean1.setName(childrenBean.getName());
                        beanList.add(bean1);
                    }
                    bundleAmbience.putParcelableArrayList(StoreTypeActivity.TYPE_FIVE + "", beanList);
                    bundleAmbience.putStringArrayList("groups", titles);
                    bundleAmbience.putString("title", mimAmbience.getTitleView().getText().toString());
                    bundleAmbience.putInt("type", StoreTypeActivity.TYPE_FIVE);
                    ArrayList<Integer> ids = new ArrayList<>();
                    ids.add(bean.getId());
                    bundleAmbience.putIntegerArrayList("id", ids);
                    intentAmbience.putExtra("BUNDLE", bundleAmbience);
                    startActivity(intentAmbience);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.mim_customgroup:
                try {
                    // Group 6 with TYPE_SIX.
                    StoreInfoBean.DataBean.TypeBean bean = typeList.get(6);
                    Intent intentCustomGroup = new Intent(this, StoreTypeActivity.class);
                    Bundle bundleCustomGroup = new Bundle();
                    ArrayList<String> titles = new ArrayList<>();
                    ArrayList<ChildrenBean> beanList = new ArrayList<>();
                    for (StoreInfoBean.DataBean.TypeBean.ChildrenBean childrenBean : bean.getChildren()) {
                        ChildrenBean bean1 = new ChildrenBean();
                        bean1.setChecked(childrenBean.getChecked());
                        bean1.setCtime(childrenBean.getCtime());
                        bean1.setFid(childrenBean.getFid());
                        bean1.setType(childrenBean.getType());
                        bean1.setId(childrenBean.getId());
                        bean1.setOrder(childrenBean.getOrder());
                        bean1.setKey(childrenBean.getKey());
                        bean1.setLabel(childrenBean.getLabel() + "");
                        bean1.setName(childrenBean.getName());
                        beanList.add(bean1);
                    }
                    bundleCustomGroup.putParcelableArrayList(StoreTypeActivity.TYPE_SIX + "", beanList);
                    bundleCustomGroup.putStringArrayList("groups", titles);
                    bundleCustomGroup.putString("title", mimCustomgroup.getTitleView().getText().toString());
                    bundleCustomGroup.putInt("type", StoreTypeActivity.TYPE_SIX);
                    ArrayList<Integer> ids = new ArrayList<>();
                    ids.add(bean.getId());
                    bundleCustomGroup.putIntegerArrayList("id", ids);
                    intentCustomGroup.putExtra("BUNDLE", bundleCustomGroup);
                    startActivity(intentCustomGroup);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.mim_special:
                try {
                    // Group 7 with TYPE_SEVEN, the highest index read. A typeList with fewer than
                    // eight groups makes this tap do nothing.
                    StoreInfoBean.DataBean.TypeBean bean = typeList.get(7);
                    Intent intentSpecial = new Intent(this, StoreTypeActivity.class);
                    Bundle bundleSpecial = new Bundle();
                    ArrayList<String> titles = new ArrayList<>();
                    ArrayList<ChildrenBean> beanList = new ArrayList<>();
                    for (StoreInfoBean.DataBean.TypeBean.ChildrenBean childrenBean : bean.getChildren()) {
                        ChildrenBean bean1 = new ChildrenBean();
                        bean1.setChecked(childrenBean.getChecked());
                        bean1.setCtime(childrenBean.getCtime());
                        bean1.setFid(childrenBean.getFid());
                        bean1.setType(childrenBean.getType());
                        bean1.setId(childrenBean.getId());
                        bean1.setOrder(childrenBean.getOrder());
                        bean1.setKey(childrenBean.getKey());
                        bean1.setLabel(childrenBean.getLabel() + "");
                        bean1.setName(childrenBean.getName());
                        beanList.add(bean1);
                    }
                    bundleSpecial.putParcelableArrayList(StoreTypeActivity.TYPE_SEVEN + "", beanList);
                    bundleSpecial.putStringArrayList("groups", titles);
                    bundleSpecial.putString("title", mimSpecial.getTitleView().getText().toString());
                    bundleSpecial.putInt("type", StoreTypeActivity.TYPE_SEVEN);
                    ArrayList<Integer> ids = new ArrayList<>();
                    ids.add(bean.getId());
                    bundleSpecial.putIntegerArrayList("id", ids);
                    intentSpecial.putExtra("BUNDLE", bundleSpecial);
                    startActivity(intentSpecial);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // 10002 is the request code used by both the camera and the gallery launch.
                case 10002:
                    if (data == null) return;
                    ArrayList<String> result = data.getStringArrayListExtra("select_result");
                    // Exactly one path is required. An empty list, or more than one entry, ends
                    // handling without any change.
                    if (result.size() != 1) return;
                    String path = result.get(0);
                    LogUtils.d("path:" + path);
                    if (!StringUtil.isEmpty(path)) {
                        try {
                            BitmapFactory.Options opts = new BitmapFactory.Options();

                            // The full-size decode only serves to log the width and height.
                            // BitmapFactory.decodeFile returns null for a file it cannot decode,
                            // and the next line then throws into the catch below, so nothing is
                            // uploaded.
                            Bitmap bmp = BitmapFactory.decodeFile(path, opts);
                            LogUtils.d("width:" + bmp.getWidth());
                            LogUtils.d("height:" + bmp.getHeight());
                            // The compressed copy goes into the cache directory under the original
                            // file name, so "/x/a.jpg" becomes the cache path plus "/a.jpg". A
                            // later pick with the same file name overwrites that copy.
                            String compressedPath = FileUtils.getCachePath() + "/" + new File(path).getName();
                            // 700 matches maxWidth and maxHeight in the config, and the result is
                            // written to compressedPath at quality 80.
                            Bitmap bm = ImageUtil.decodeSampledBitmap(700, path);
                            // The sampled bitmap is compressed at quality 80 into compressedPath.
                            // That file, not the original, is what gets uploaded.
                            ImageUtil.compressBitmap(bm, 80, compressedPath);
                            LogUtils.d("compressedPath:" + compressedPath);
                            // Frees the full-size bitmap from the logging decode once the
                            // compressed copy has been written.
                            bmp.recycle();


                            // Uploads only if compression actually produced the file. The map's
                            // single "image" entry holds the File. On status 200, showSaveResult
                            // reloads the info and the new thumb reaches ivLogo through Glide.
                            File file = new File(compressedPath);
                            if (file.exists()) {
                                Map maps = new HashMap<>();
                                maps.put("image", file);
                                ((StoreInfoPresenter) getPresenter()).saveLogo(maps);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the register in onCreate, so a destroyed
        // screen gets no more onRefreshData calls.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
