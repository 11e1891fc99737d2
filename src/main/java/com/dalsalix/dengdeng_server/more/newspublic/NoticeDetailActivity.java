/*
 * Edits a notice's title, content, link URL and cover image and submits it under one of three
 * status values. onCreate takes id, title and cover from saved state or the BUNDLE extra and, when
 * an id is present, asks NoticeDetailPresenter to load the notice, which comes back through
 * showDetail to fill the fields. One TextWatcher enables the three submit buttons only while title
 * and content are both non-blank. A cover picked through the photo picker is resampled into the
 * cache in onActivityResult and uploaded as a File on submit; showResult reports the outcome and
 * posts a refresh event on success.
 */
package com.dalsalix.dengdeng_server.more.newspublic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_login.view.ClearAbleEditext;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.NoticeDetailBean;
import com.dalbedor.baselibrary.base.dialog.BaseDialog;
import com.dalbedor.baselibrary.base.widget.BaseTextView;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.FileUtils;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.photopicker.ImageConfig;
import com.dalbedor.baselibrary.photopicker.ImageUtil;
import com.dalbedor.baselibrary.photopicker.SelectMode;
import com.dalbedor.baselibrary.photopicker.intent.PhotoPickerIntent;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.model.enentbean.EventBean;
import com.dalbedor.framelibrary.widget.ErrorDialog;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * As a NoticeDetailView it takes a NoticeDetailBean in showDetail and a BaseBean in showResult,
 * and both treat any status other than 200 as failure.
 */
public class NoticeDetailActivity extends MvpActivity implements NoticeDetailView {
    @BindView(R.id.cae_title)
    ClearAbleEditext caeTitle;
    @BindView(R.id.tv_clear_noticcontent)
    BaseTextView tvClearNoticcontent;
    @BindView(R.id.et_connect)
    EditText etConnect;
    @BindView(R.id.cae_connecturl)
    ClearAbleEditext caeConnecturl;
    @BindView(R.id.iv_facepage)
    ImageView ivFacepage;
    @BindView(R.id.tv_saveandpublic)
    TextView tvSaveandpublic;
    @BindView(R.id.tv_saveas_draft)
    TextView tvSaveasDraft;
    @BindView(R.id.tv_send_push)
    TextView tvSendPush;

    /**
     * Used only as the toolbar title and saved across recreation; the editable title is the text
     * of caeTitle.
     */
    String noticeTitle;
    /**
     * Id of the notice being edited; when null or empty nothing is loaded, and the submit maps
     * carry it as is, null included.
     */
    String noticeId;

    @Override
    public Presenter createPresenter() {
        // Goes through newPresenter so that the login-expired override is in place.
        return newPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticedetail);
        ButterKnife.bind(this);

        // After recreation, id and title (and a picked cover) come from the state written in
        // onSaveInstanceState; on first launch they come from the "BUNDLE" extra. With neither
        // present, both stay null.
        Bundle mBundle = savedInstanceState == null ? getIntent().getBundleExtra("BUNDLE") : savedInstanceState;
        if (mBundle != null) {
            noticeId = mBundle.getString("id");
            noticeTitle = mBundle.getString("title");
            thumbFilePath = mBundle.getString("thumbFilePath");
            thumbUrl = mBundle.getString("thumbUrl");
            // Only a locally picked cover is redrawn here; a server cover comes back when
            // showDetail runs after the reload further down.
            if (!StringUtil.isEmpty(thumbFilePath)) {
                Glide.with(this).load(thumbFilePath).centerCrop().into(ivFacepage);
            }
        }
        //初始化顶部导航栏
        ViewBuilder titleBarBuilder = new ViewBuilder.TitleBarBuilder(this)
                .setLeftIcon(R.mipmap.back_blue)
                .setRightText(StringUtil.getString(R.string.preview))
                .setTitle(noticeTitle)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The preview shows the unsaved, trimmed field values and thumbUrl, which
                        // may be the server URL or the local compressed path.
                        Intent intent = new Intent(NoticeDetailActivity.this, NoticePreViewActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("title", caeTitle.getText().toString().trim());
                        mBundle.putString("content", etConnect.getText().toString().trim());
                        mBundle.putString("url", caeConnecturl.getText().toString().trim());
                        mBundle.putString("thumb", thumbUrl);
                        intent.putExtra("BUNDLE", mBundle);
                        startActivity(intent);
                    }
                })
                .build();
        //设置匿名form的标题文字颜色
        titleBarBuilder.setTitleColor(AppUtils2.getColor(R.color.color_text_black));
        //设置背景颜色
        titleBarBuilder.setBackgroundColor(AppUtils2.getColor(R.color.color_white));
        //图片压缩设置
        initImageConfig();
        // The same watcher sits on both fields, so an edit to either one re-checks title and
        // content together.
        etConnect.addTextChangedListener(textWatcher);
        caeTitle.addTextChangedListener(textWatcher);
        //注册eventbus到此Activity
        EventBus.getDefault().register(this);
        // A new notice, with no id, starts empty and skips the load.
        if(!StringUtil.isEmpty(noticeId)) {
            Map<String, String> maps = new HashMap<>();
            maps.put("id", noticeId);
            ((NoticeDetailPresenter) getPresenter()).loadNoticeDetail(maps);
        }
        // The buttons start off and only the watcher turns them on, including when showDetail
        // fills both fields, since setText notifies TextWatchers.
        tvSaveandpublic.setSelected(false);
        tvSaveasDraft.setSelected(false);
        tvSendPush.setSelected(false);
        tvSaveandpublic.setClickable(false);
        tvSaveasDraft.setClickable(false);
        tvSendPush.setClickable(false);
    }

    /**
     * Runs in onCreate before any click, because both picker options read this shared object and
     * change it.
     */
    private void initImageConfig() {
        imageConfig = new ImageConfig();
        //头像压缩参数
        imageConfig.minHeight = 100;
        imageConfig.minWidth = 100;
        imageConfig.thumbWidth = 300;
        imageConfig.thumbHeight = 300;
        //是否打开相机 0关闭 1打开 .
        imageConfig.openCamera = 0;
        imageConfig.maxWidth = 700;
        imageConfig.maxHeight = 700;
        //选择模式 0单选 1多选.
        imageConfig.selectMode = 1;
        imageConfig.mimeType = new String[]{"image/jpeg", "image/png"};
        imageConfig.minSize = 10 * 1024;
    }

    //监听文本的输入情况
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Both fields are read and trimmed on every change; for example, title "  " with
            // content "a" trims to an empty title and leaves all three buttons disabled.
            String title = caeTitle.getText().toString().trim();
            String content = etConnect.getText().toString().trim();
         if(!StringUtil.isEmpty(title) && !StringUtil.isEmpty(content)){
             tvSaveandpublic.setSelected(true);
             tvSaveasDraft.setSelected(true);
             tvSendPush.setSelected(true);
             tvSaveandpublic.setClickable(true);
             tvSaveasDraft.setClickable(true);
             tvSendPush.setClickable(true);
         }else{
             tvSaveandpublic.setSelected(false);
             tvSaveasDraft.setSelected(false);
             tvSendPush.setSelected(false);
             tvSaveandpublic.setClickable(false);
             tvSaveasDraft.setClickable(false);
             tvSendPush.setClickable(false);
         }
        }
    };
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(EventBean event) {
        // Reloads the notice after a successful login, unless it is new or its title already shows
        // (the user's text stays). That login is reached when onLoginExpired opens ServerLoginActivity.
        if (event.isLoginSuc() && !StringUtil.isEmpty(noticeId) && StringUtil.isEmpty(caeTitle.getText().toString())) {
            Map<String, String> maps = new HashMap<>();
            maps.put("id", noticeId);
            ((NoticeDetailPresenter) getPresenter()).loadNoticeDetail(maps);
        }

    }
    /**
     * The override opens ServerLoginActivity first and then runs the presenter's own handling in
     * super.
     */
    public NoticeDetailPresenter newPresenter(){
        return new NoticeDetailPresenter(this){
            @Override
            public void onLoginExpired() {
                Intent intent =new Intent(NoticeDetailActivity.this, ServerLoginActivity.class);
                NoticeDetailActivity.this.startActivity(intent);
                super.onLoginExpired();
            }
        };
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the same keys that onCreate reads, so the id, the toolbar title and both cover
        // values survive recreation.
        outState.putString("id", noticeId);
        outState.putString("title", noticeTitle);
        outState.putString("thumbFilePath", thumbFilePath);
        outState.putString("thumbUrl", thumbUrl);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showDetail(NoticeDetailBean mData) {
        // A null bean or any status other than 200 means the notice could not be loaded; the tips
        // dialog cannot be cancelled, and its button finishes the activity.
        if (mData == null || mData.getStatus() != 200) {
            final BaseDialog dialog = new BaseDialog.BaseDialogBuilder(this, R.style.CenterDialog)
                    .setCancelable(false)
                    .setAnimation(R.style.PopWinAnim)
                    .setContentView(R.layout.dialog_tips)
                    .build();
            dialog.getViewHelper().setOnClickListener(R.id.btn_registed_ensure, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //初始化数据有误，关闭该界面
                    NoticeDetailActivity.this.finish();
                }
            });
            dialog.getViewHelper().setText(R.id.tv_dialog_tips, StringUtil.getString(R.string.text_init_err));
            dialog.show();
        } else {
            // nullToEmpty keeps null server fields from showing up as text.
            caeTitle.setText(StringUtil.nullToEmpty(mData.getData().getTitle()));
            caeConnecturl.setText(StringUtil.nullToEmpty(mData.getData().getUrl()));
            etConnect.setText(StringUtil.nullToEmpty(mData.getData().getContent()));
            // An empty server thumb keeps the current image and thumbUrl. Otherwise thumbUrl takes
            // the server URL for the preview, while thumbFilePath is left untouched, so a locally
            // picked cover is still uploaded on submit.
            if (!StringUtil.isEmpty(mData.getData().getThumb())){
                thumbUrl = mData.getData().getThumb();
                Glide.with(this)
                        .load(mData.getData().getThumb())
                        .placeholder(R.mipmap.photo)
                        .error(R.mipmap.photo)
                        .centerCrop()
                        .into(ivFacepage);
            }
        }
    }

    @Override
    public void showResult(BaseBean baseBean) {
        // On failure an error dialog is shown and the form stays open.
        if (baseBean == null || baseBean.getStatus() != 200) {
            new ErrorDialog(NoticeDetailActivity.this, StringUtil.getString(R.string.tips_request_err), false).show();
        } else {
            // The activity closes only when the user confirms the success dialog.
            ErrorDialog errorDialog = new ErrorDialog(NoticeDetailActivity.this, StringUtil.getString(R.string.tips_request_suc), true) {
                @Override
                public void onConfirm() {
                    NoticeDetailActivity.this.finish();
                }
            };
            errorDialog.show();

            // Posted at once, not on confirm, with refreshNotice set; this activity also receives
            // it in onRefreshData but reloads only if isLoginSuc is true.
            EventBean eventBean = new EventBean();
            eventBean.setRefreshNotice(true);
            EventBus.getDefault().post(eventBean);

        }
    }
    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @OnClick({R.id.tv_clear_noticcontent, R.id.iv_facepage, R.id.tv_saveandpublic, R.id.tv_saveas_draft, R.id.tv_send_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_noticcontent:
                //清空content文本框
                etConnect.setText("");
                break;
            case R.id.iv_facepage:
                // Bottom sheet with take-photo, select-photo and cancel; each of these dismisses
                // it.
                final BaseDialog dialog = new BaseDialog.BaseDialogBuilder(this, R.style.MyPopUpDialog)
                        .setCancelable(true)//点击外层取消
                        .setAnimation(R.style.PopWinAnim)//弹出动画
                        .setGravity(Gravity.BOTTOM)
                        .setFullWidth()
                        .setContentView(R.layout.popwin_addphoto)
                        .build();
                dialog.getViewHelper().setOnClickListener(R.id.tv_popwind_addphoto_takephoto, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoPickerIntent intent = new PhotoPickerIntent(AppUtils2.getContext());
                        intent.setSelectModel(SelectMode.SINGLE);
                        intent.setShowCamera(false);
                        intent.setMaxTotal(1);
                        intent.setSelectedPaths((ArrayList<String>) null);
                        intent.setOutputX(0);
                        intent.setOutputY(0);
                        // The only difference from the select-photo option below is
                        // setOpenCamera(true).
                        intent.setOpenCamera(true);
                        // imageConfig is shared with the select option, so openCamera is reset on
                        // each use.
                        imageConfig.openCamera = 0;
                        intent.setImageConfig(imageConfig);
                        // 10002 is the request code that onActivityResult matches; both picker
                        // options use it.
                        startActivityForResult(intent, 10002);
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
                        PhotoPickerIntent intent = new PhotoPickerIntent(AppUtils2.getContext());
                        intent.setSelectModel(SelectMode.SINGLE);
                        intent.setShowCamera(false);
                        intent.setMaxTotal(1);
                        intent.setSelectedPaths((ArrayList<String>) null);
                        intent.setOutputX(0);
                        intent.setOutputY(0);
                        imageConfig.openCamera = 0;
                        intent.setImageConfig(imageConfig);
                        startActivityForResult(intent, 10002);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_saveandpublic:
                // Status "1" is sent here, the draft case sends "0" and push sends "2"; otherwise
                // the three maps are built the same way.
                Map<String, Object> maps = new HashMap<>();
                maps.put("title", caeTitle.getText().toString().trim());
                maps.put("content", etConnect.getText().toString().trim());
                maps.put("url", caeConnecturl.getText().toString().trim());
                // HashMap accepts the null id of a new notice.
                maps.put("id", noticeId);
                maps.put("status", "1");
                // thumb is added as a File only if the compressed copy of a picked cover exists on
                // disk; a server cover held only in thumbUrl is not sent.
                if (!StringUtil.isEmpty(thumbFilePath)) {
                    File file = new File(thumbFilePath);
                    if (file.exists()) {
                        maps.put("thumb", file);
                    }
                }
                ((NoticeDetailPresenter) getPresenter()).saveNotice(maps);
                break;
            case R.id.tv_saveas_draft:
                // Reuses the maps variable declared in the case above, as all cases of a switch
                // share one scope.
                maps = new HashMap<>();
                maps.put("title", caeTitle.getText().toString().trim());
                maps.put("content", etConnect.getText().toString().trim());
                maps.put("url", caeConnecturl.getText().toString().trim());
                maps.put("id", noticeId);
                maps.put("status", "0");
                if (!StringUtil.isEmpty(thumbFilePath)) {
                    File file = new File(thumbFilePath);
                    if (file.exists()) {
                        maps.put("thumb", file);
                    }
                }
                ((NoticeDetailPresenter) getPresenter()).saveNotice(maps);
                break;
            case R.id.tv_send_push:
                maps = new HashMap<>();
                maps.put("title", caeTitle.getText().toString().trim());
                maps.put("content", etConnect.getText().toString().trim());
                maps.put("url", caeConnecturl.getText().toString().trim());
                maps.put("status", "2");
                maps.put("id", noticeId);
                if (!StringUtil.isEmpty(thumbFilePath)) {
                    File file = new File(thumbFilePath);
                    if (file.exists()) {
                        maps.put("thumb", file);
                    }
                }
                ((NoticeDetailPresenter) getPresenter()).saveNotice(maps);
                break;
        }
    }

    /**
     * Filled in initImageConfig; the picker options change openCamera on it before each use.
     */
    private ImageConfig imageConfig;
    /**
     * Cover reference used by the preview: the server URL from showDetail or the local compressed
     * path from onActivityResult.
     */
    String thumbUrl;
    /**
     * Local compressed cover to upload; it is set by onActivityResult or restored from saved
     * state, never by showDetail.
     */
    String thumbFilePath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes fall through and change nothing.
        if (RESULT_OK == resultCode && requestCode == 10002) {
            if (data == null) {
                return;
            }
            ArrayList<String> photoList = data.getStringArrayListExtra("select_result");
            // Exactly one selected path is used; an empty list or several paths are ignored.
            if (photoList.size() != 1) {
                return;
            }
            String path = photoList.get(0);
            LogUtils.d("path:" + path);
            if (!StringUtil.isEmpty(path)){
                try{
                    // The full-size decode only feeds the two size log lines and is recycled
                    // below; if decoding returns null, the exception from getWidth is caught below
                    // and the previous cover stays.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                    LogUtils.d("width:" + bitmap.getWidth());
                    LogUtils.d("height:" + bitmap.getHeight());
                    // The copy keeps the source file name inside the cache folder; for example, a
                    // picked .../DCIM/a.jpg is written as <cache>/a.jpg, replacing any earlier
                    // copy with that name.
                    String compressedPath = FileUtils.getCachePath() + "/"+ new File(path).getName();
                    // 700 matches the maxWidth and maxHeight set in initImageConfig;
                    // compressBitmap writes the resampled bitmap to compressedPath.
                    ImageUtil.compressBitmap(ImageUtil.decodeSampledBitmap(700,path), 80, compressedPath);
                    LogUtils.d("compressedPath:" + compressedPath);

                    bitmap.recycle();
                    // Both fields point at the compressed copy, so the preview and the upload use
                    // the same file.
                    thumbFilePath = compressedPath;
                    thumbUrl = compressedPath;
                    Glide.with(this).load(thumbFilePath).centerCrop().into(ivFacepage);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
}
