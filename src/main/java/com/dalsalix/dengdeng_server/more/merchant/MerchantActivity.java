/*
 * Lets a merchant build an introduction as an ordered list of picture, body-text and title rows,
 * and saves it to the server as a JSON array. On create it sets up the list and the picker
 * settings, then asks the presenter for the introduction, and showIntroduction turns each returned
 * entry into a TextBean row. Tapping a row either opens a text dialog or opens a photo sheet. A
 * picked photo is compressed into the cache and uploaded together with the tapped row's index, and
 * showImage then stores the returned path in that row. saveContent and colorToHex write the rows
 * back using the same field codes that showIntroduction reads.
 */
package com.dalsalix.dengdeng_server.more.merchant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.TextBean;
import com.dalsalix.dengdeng_server.model.data.ImageBean;
import com.dalsalix.dengdeng_server.model.data.IntrouduceBean;
import com.dalsalix.dengdeng_server.widget.TextInputDialog;
import com.dalbedor.baselibrary.base.dialog.PopupDialog;
import com.dalbedor.baselibrary.util.AppLog;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.FileUtils;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.baselibrary.photopicker.ImageConfig;
import com.dalbedor.baselibrary.photopicker.ImageUtil;
import com.dalbedor.baselibrary.photopicker.SelectMode;
import com.dalbedor.baselibrary.photopicker.intent.PhotoPickerIntent;
import com.dalbedor.baselibrary.refreshview.decoration.SpaceItemDecoration;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.widget.ErrorDialog;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加编辑商家介绍的界面
 */

public class MerchantActivity extends MvpActivity implements MerchantView{
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.add_picture)
    ImageView mAddPicture;
    @BindView(R.id.add_article)
    ImageView mAddArticle;
    @BindView(R.id.add_title)
    ImageView mAddTitle;
    @BindView(R.id.move_view)
    ImageView mMove;
    @BindView(R.id.more_edit)
    ImageView mMoreEdit;
    /**
     * The tip is visible only while editMode is on. The move_view branch of onViewClicked switches
     * it between VISIBLE and GONE.
     */
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter's data list is the single store of rows. saveContent serialises it, the preview
     * sends it to ScanActivity, and Clear empties it in place.
     */
    private MerchantViewAdapter adapter;
    /**
     * When true, tapping a row only marks it as the row being edited and opens no dialog. The
     * move_view button toggles it, and the adapter reads it through isSortable.
     */
    boolean editMode;
    /**
     * Built once in initImageConfig and attached to every picker intent. Its maxWidth is also
     * reused in onActivityResult when downsampling the picked file.
     */
    ImageConfig imageConfig;
    /**
     * This is the index of the row tapped last, and -1 until the first tap. It travels with the
     * upload request so that showImage writes the returned path into that same row.
     */
    int clickedPosition=-1;

    @Nullable
    @Override
    public MerchantPresenter createPresenter() {
        // The presenter comes from newPresenter, whose onLoginExpired override opens ServerLoginActivity.
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant);
        ButterKnife.bind(this);
        //设置标题栏
        ViewBuilder viewBuilder = new ViewBuilder.Builder(this)
                .setLeftIcon(R.mipmap.back_blue)
                .setTitle(StringUtil.getString(R.string.text_edit_merchant))
                .setRightText(StringUtil.getString(R.string.text_save))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveContent();
                    }
                })
                .build();
        viewBuilder.setTextColor(R.id.bar_title, AppUtils2.getColor(R.color.color_text_black));
        viewBuilder.setTextColor(R.id.bar_textright, AppUtils2.getColor(R.color.color_text_blue));
        viewBuilder.setBackgroundColor(AppUtils2.getColor(R.color.color_white));
        // The adapter must exist before loadIntroduction, because showIntroduction appends to it.
        // imageConfig must be set before any picker intent is built.
        initRecyclerView();
        initImageConfig();
        ((MerchantPresenter)getPresenter()).loadIntroduction(new HashMap<String, Object>());

    }

    /**
     * Builds one JSON object per row, in list order, and sends nothing when the list is empty. A
     * row with a non-empty path is written with only an img key. Any other row gets text, size,
     * color, paragraph, align and weight. Each put has its own try, so a failure on one key still
     * lets the rest be added.
     */
    public void saveContent(){
        if (adapter.getData().size()>0){
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < adapter.getData().size(); i++) {
                JSONObject jsonObject=new JSONObject();
                // The branch is chosen by path, not by type. A picture row whose upload has not
                // yet set a path goes down the text branch.
                if (!StringUtil.isEmpty(adapter.getData().get(i).getPath())){//图片
                    try {
                        jsonObject.put("img",adapter.getData().get(i).getPath());//图片路径
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{//文字
                    try {
                        jsonObject.put("text",adapter.getData().get(i).getContent());//内容
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        jsonObject.put("size",adapter.getData().get(i).getSize());//大小
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        // The colour is stored as a "#rrggbb" string, which showIntroduction
                        // parses back with Color.parseColor.
                        jsonObject.put("color",colorToHex(adapter.getData().get(i).getColor()));//颜色
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The paragraph value is "0" for a title (type 2) and "1" for every other text
                    // row. showIntroduction reads the same codes back.
                    if (adapter.getData().get(i).getType()==2){//标题
                        try {
                            jsonObject.put("paragraph","0");//段落
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{//内文
                        try {
                            jsonObject.put("paragraph","1");//段落
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Gravity maps to align "0", "1" or "2" for left, centre or right, with or
                    // without TOP combined in. For example, TOP|LEFT is 0x30|0x03 = 0x33, which
                    // matches the first test and writes "0". A gravity that matches none of the
                    // three leaves align out of the object.
                    int gravity = adapter.getData().get(i).getGravity();
                    AppLog.d("align:"+gravity);
                    if (gravity==(Gravity.TOP|Gravity.LEFT)|gravity==Gravity.LEFT){
                        try {
                            jsonObject.put("align","0");//对齐
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else if (gravity==(Gravity.TOP|Gravity.CENTER_HORIZONTAL)|gravity==Gravity.CENTER_HORIZONTAL){
                        try {
                            jsonObject.put("align","1");//对齐
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else if (gravity==(Gravity.TOP|Gravity.RIGHT)|gravity==Gravity.RIGHT){
                        try {
                            jsonObject.put("align","2");//对齐
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Bold writes "1" and regular writes "0". When reading back, showIntroduction
                    // treats any weight other than "0" as bold.
                    if (adapter.getData().get(i).isBold()){
                        try {
                            jsonObject.put("weight","1");//字重
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        try {
                            jsonObject.put("weight","0");//字重
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                jsonArray.put(jsonObject);
            }
            Map<String, Object> map = new HashMap<>();
            // The whole array travels as one JSON string under the key content, not as nested
            // request fields.
            map.put("content",jsonArray.toString());
            ((MerchantPresenter)getPresenter()).saveIntroduction(map);
        }
    }
    /**
     * Formats n as lowercase hex padded to at least two digits, so 10 gives "0a" and 255 gives
     * "ff". The callers mask each channel to 0 to 255 first.
     */
    public static String toHex(int n) {
        return String.format("%02x", n);
    }

    /**
     * Keeps only the low 24 bits, so the alpha byte is dropped. For example, 0xFF3366CC gives red
     * 0x33, green 0x66 and blue 0xCC, producing "#3366cc". When Color.parseColor reads that
     * six-digit form back, it returns an opaque colour.
     */
    public String colorToHex(int colorInt) {

        StringBuffer strBuffer = new StringBuffer("#");
        String red = toHex((colorInt & 0xff0000) >> 16);
        strBuffer.append(red);
        AppLog.d("red="+strBuffer.toString());
        String green = toHex((colorInt & 0x00ff00) >> 8);
        strBuffer.append(green);
        AppLog.d("green="+strBuffer.toString());
        String blue = toHex((colorInt & 0x0000ff));
        strBuffer.append(blue);
        AppLog.d("blue="+strBuffer.toString());
        AppLog.d("changecolor="+strBuffer.toString());
        return strBuffer.toString();
    }
    /**
     * Installs the layout manager, the divider decoration and the adapter. The adapter's click
     * handler and isSortable read this activity's editMode and clickedPosition directly, so they
     * follow those fields' current values.
     */
    private     void initRecyclerView(){
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // calculateSpeedPerPixel returns milliseconds per pixel. At 480 dpi this
                        // is 150 / 480 = 0.3125 ms, so scrolling 1000 pixels takes about 312 ms.
                        return 150f / displayMetrics.densityDpi;
                    }
                };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        mRecyclerView.setBackgroundColor(AppUtils2.getColor(R.color.color_white));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(AppUtils2.getContext(), 1,
                AppUtils2.dp2px(10), AppUtils2.getResources().getColor(R.color.bg_gray)));
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new MerchantViewAdapter(null) {
            /**
             * item点击监听
             *
             * @param position item位置
             * @param bean     实体
             */
            @Override
            public void onItemClick(int position, TextBean bean) {
                // In edit mode a tap only moves the edit marker. Every row is cleared first, so at
                // most one row is marked. The tapped row is then marked and the whole list is
                // redrawn.
                if (editMode){
                    for (TextBean textBean : adapter.getData()) {
                        textBean.setEdit(false);
                    }
                    bean.setEdit(true);
                    adapter.notifyDataSetChanged();
                    return;
                }
                // Types 1 and 2 open a TextInputDialog bound to the current row. Every other type,
                // including pictures (type 0), opens the add-photo sheet instead.
                if ((bean.getType() == 1)|| bean.getType() == 2) {//内文或标题
                   AppLog.d("onItemClick:" + position);
                    // Recorded for every tap, even though only the photo path reads it back.
                    clickedPosition = position;
                    new TextInputDialog(MerchantActivity.this, R.style.CenterDialog) {
                        @Override
                        public void onTextConfirmed(TextBean bean) {
                            // The confirmed bean replaces the row at the index captured at tap
                            // time, not the old object.
                            adapter.replaceItem(position, bean);
                        }
                    }.bindText(adapter.getItem(position)).show();
                } else {
                    // Must be set before the picker starts, because onActivityResult sends this
                    // index with the upload so that showImage fills the same row.
                    clickedPosition = position;
                    final PopupDialog dialog = new PopupDialog.Builder
                            (MerchantActivity.this, R.style.MyPopUpDialog)
                            .setCancelable(true).setAnimation(R.style.PopWinAnim).setGravity(Gravity.BOTTOM).setFullWidth()
                            .setContentView(R.layout.popwin_addphoto).build();
                    dialog.getViewHelper().setOnClickListener(R.id.tv_popwind_addphoto_takephoto, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            PhotoPickerIntent intent = createPhotoPickerIntent();
                            intent.setOpenCamera(true);
                            // Camera and gallery share request code 10001. onActivityResult
                            // handles both the same way, and setOpenCamera is the only difference
                            // between them.
                            startActivityForResult(intent, 10001);//选择图片的请求码
                        }
                    });
                    // Cancel only closes the sheet. No picker starts and clickedPosition keeps the
                    // value just set.
                    dialog.getViewHelper().setOnClickListener(R.id.tv_popwind_addphoto_cancel,view -> dismissDialog(dialog,view));
                    dialog.getViewHelper().setOnClickListener(R.id.tv_popwind_addphoto_selectphoto, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            PhotoPickerIntent intent = createPhotoPickerIntent();
                            intent.setOpenCamera(false);
                            startActivityForResult(intent, 10001);//选择图片的请求码
                        }
                    });
                    dialog.show();
                }
            }
            @Override
            boolean isSortable() {
                // Reads editMode on every call, so the move_view toggle takes effect without
                // rebuilding the adapter.
                return editMode;
            }
        };
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The presenter's onLoginExpired override starts ServerLoginActivity from this screen.
     */
    public MerchantPresenter newPresenter() {
        // The presenter gets this activity as its view, so showIntroduction, showResult and
        // showImage below receive its replies.
        return new MerchantPresenter(this) {
            @Override
            public void onLoginExpired() {
                Intent intent = new Intent(MerchantActivity.this, ServerLoginActivity.class);
                MerchantActivity.this.startActivity(intent);
            }
        };
    }
    private void initImageConfig() {
        // These limits reach the picker only through createPhotoPickerIntent. Of the values set
        // here, this class reads only maxWidth again itself.
        imageConfig = new ImageConfig();
        imageConfig.minWidth = 100;
        imageConfig.minHeight = 100;
        imageConfig.thumbnailWidth = 300;
        imageConfig.thumbnailHeight = 300;
        imageConfig.scaleType = 0;
        imageConfig.maxWidth = 700;
        imageConfig.maxHeight = 700;
        imageConfig.compressMode = 1;
        imageConfig.mimeTypes = new String[]{"image/jpeg", "image/png"};
        imageConfig.maxFileSize = 10 * 1024;
    }
    private PhotoPickerIntent createPhotoPickerIntent() {
        // Single mode with a maximum of one means a successful result should carry one path, which
        // onActivityResult checks. The grid's own camera tile is off, and the caller's
        // setOpenCamera call chooses between camera and gallery.
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setSelectModel(SelectMode.SINGLE);
        intent.setShowCamera(false);
        intent.setMaxTotal(1);
        intent.setSelectedPaths((ArrayList) null);
        intent.setColumnCount(0);
        intent.setCropMode(0);
        intent.setImageConfig(imageConfig);
        return intent;
    }
    /**
     * The View parameter is ignored. It is there only so the method fits the click lambda used for
     * the cancel button.
     */
    private     static void dismissDialog(PopupDialog dialog,View v){
        dialog.dismiss();
    }

    @OnClick({R.id.add_picture, R.id.add_article, R.id.add_title, R.id.move_view, R.id.more_edit})
    public void onViewClicked(View view) {
        // Each add button appends an empty row of type 0, 1 or 2 and scrolls to the new last
        // index. For example, with three rows, adding one makes the count 4 and scrolls to
        // position 3.
        switch (view.getId()) {
            case R.id.add_picture:
                TextBean pictureRow = new TextBean();
                pictureRow.setType(0);//图片
                adapter.addItem(pictureRow);
                mRecyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                break;
            case R.id.add_article:
                TextBean articleRow = new TextBean();
                articleRow.setType(1);//内文
                adapter.addItem(articleRow);
                mRecyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                break;
            case R.id.add_title:
                TextBean titleRow = new TextBean();
                titleRow.setType(2);//标题
                adapter.addItem(titleRow);
                mRecyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                break;
            case R.id.move_view:
                // Switching off clears every row's edit flag, so no marker stays after leaving the
                // mode. Switching on marks nothing until a row is tapped.
                editMode = !editMode;
                if (!editMode) {
                    for (TextBean bean : adapter.getData()) {
                        bean.setEdit(false);
                    }
                    adapter.notifyDataSetChanged();
                    tvTips.setVisibility(View.GONE);
                } else {
                    tvTips.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.more_edit:
                showMoreDialog();
                break;
        }
    }

    /**
     * 更多操作Dialog
     */
    private void showMoreDialog(){
        // The sheet offers three actions. Save dismisses it and calls saveContent. Preview opens
        // ScanActivity with the current rows. Clear empties the list locally only and sends
        // nothing to the server until the next save.
        final PopupDialog dialog = new PopupDialog.Builder
                (this, R.style.MyPopUpDialog).setCancelable(true).setAnimation(R.style.PopWinAnim).setGravity(Gravity.CENTER).setContentView(R.layout.dialog_intr_more).build();
        dialog.getViewHelper().setOnClickListener(R.id.ll_save, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                saveContent();
            }
        });
        dialog.getViewHelper().setOnClickListener(R.id.ll_priview, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(MerchantActivity.this, ScanActivity.class);
                Bundle bundle = new Bundle();
                // The cast succeeds only if getData returns an ArrayList, and the rows must be
                // Parcelable to go into the bundle. ScanActivity reads them under the key
                // textbeans inside the BUNDLE extra.
                bundle.putParcelableArrayList("textbeans",(ArrayList<? extends Parcelable>)MerchantActivity.this.adapter.getData());
                intent.putExtra("BUNDLE",bundle);
                startActivity(intent);
            }
        });
        dialog.getViewHelper().setOnClickListener(R.id.ll_clear, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Clearing the adapter's own list in place is what empties the screen. The redraw
                // on the next line makes the change visible.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result with request code 10001 is handled. A null intent, any list
        // size other than one, or an empty path ends without uploading.
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.d("onActivityResult");
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 10001://选择图片
                    if (data == null) {
                        return;
                    }
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    if (list.size()==1) {
                        String path =  list.get(0);
                        if (!StringUtil.isEmpty(path)) {
                            try {
                                // decodeFile returns null for a file it cannot read, so recycle
                                // would then throw, and the catch below skips the upload.
                                Bitmap bmp = BitmapFactory.decodeFile(path, new BitmapFactory.Options());
                                // The compressed copy goes into FileUtils.getCachePath() under the
                                // source file's name. It is downsampled to maxWidth 700 and
                                // written at quality 80.
                                String savePath = FileUtils.getCachePath() + "/" +
                                        new File(path).getName();
                                ImageUtil.compressBitmap(ImageUtil.decodeSampledBitmap(imageConfig.maxWidth,path)
                                        , 80, savePath);
                                bmp.recycle();
                                //上传图片文件
                                File file = new File(savePath);
                                // The upload runs only if compression actually wrote the cache
                                // file. The request carries it under the key image, together with
                                // the clickedPosition stored at tap time.
                                if (file.exists()) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("image", file);
                                    ((MerchantPresenter) getPresenter()).uploadImage(clickedPosition, map);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
            }
        }

    }


    /**
     * 根据模板，刷新显示的内容
     */

    @Override
    public void showIntroduction(IntrouduceBean bean) {
        // A status of 200 is required; a null bean or any other status shows the error dialog. New
        // rows are appended after any rows already in the adapter, in the order the server lists
        // them.
        if (bean!=null&&bean.getStatus()== 200){//成功
            if (bean.getData()!=null&&bean.getData().getContent()!=null){
                for (IntrouduceBean.DataBean.ContentBean contentBean : bean.getData().getContent()) {
                    TextBean  textBean = new TextBean();
                    // A non-empty img makes a picture row. For text, paragraph "0" makes a title
                    // (type 2) and "1" makes a body row (type 1), and both need non-empty text. An
                    // entry matching neither still adds a row, with no type, content or style set
                    // here.
                    if (!StringUtil.isEmpty(contentBean.getImg())){//图片
                        textBean.setPath(contentBean.getImg());
                        textBean.setType(0);

                    }else{//文字
                        if ("0".equals(contentBean.getParagraph())&&!StringUtil.isEmpty(contentBean.getText())){//标题

                            textBean.setType(2);
                            textBean.setContent(contentBean.getText());
                            try {
                                // A size that is not a number is only logged, and the row keeps
                                // whatever size TextBean starts with.
                                textBean.setSize(Float.parseFloat(contentBean.getSize()));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            // The align codes are the reverse of saveContent. For example, "1"
                            // gives CENTER_HORIZONTAL, which saves back as "1". Any other code
                            // leaves the gravity unset.
                            if ("0".equals(contentBean.getAlign())){//左对齐
                                textBean.setGravity(Gravity.LEFT);
                            }else if ("1".equals(contentBean.getAlign())){//居中
                                textBean.setGravity(Gravity.CENTER_HORIZONTAL);
                            }else if ("2".equals(contentBean.getAlign())){//右对齐
                                textBean.setGravity(Gravity.RIGHT);
                            }
                            // Only "0" means regular weight. Any other value, including a missing
                            // one, makes the row bold.
                            if ("0".equals(contentBean.getWeight())){//字重
                                textBean.setBold(false);
                            }else{
                                textBean.setBold(true);
                            }
                            try {
                                // A value produced by colorToHex such as "#3366cc" parses to
                                // 0xFF3366CC, an opaque int.
                                textBean.setColor(Color.parseColor(contentBean.getColor()));//颜色(转换后为int值)
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        }else if ("1".equals(contentBean.getParagraph())&&!StringUtil.isEmpty(contentBean.getText())){//内文

                            // Body rows are handled the same way as titles; only the type differs.
                            textBean.setType(1);
                            textBean.setContent(contentBean.getText());
                            try {
                                textBean.setSize(Float.parseFloat(contentBean.getSize()));//大小
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            if ("0".equals(contentBean.getAlign())){//左对齐
                                textBean.setGravity(Gravity.LEFT);
                            }else if ("1".equals(contentBean.getAlign())){//居中
                                textBean.setGravity(Gravity.CENTER_HORIZONTAL);
                            }else if ("2".equals(contentBean.getAlign())){//右对齐
                                textBean.setGravity(Gravity.RIGHT);
                            }
                            if ("0".equals(contentBean.getWeight())){//字重
                                textBean.setBold(false);
                            }else{
                                textBean.setBold(true);
                            }
                            try {
                                textBean.setColor(Color.parseColor(contentBean.getColor()));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        }

                    }
                    adapter.addItem(textBean);
                }
            }
            }else{//失败给出提示
            new ErrorDialog(MerchantActivity.this,StringUtil.getString(R.string.tips_request_err),false).show();
        }
    }

    @Override
    public void showResult(BaseBean bean) {
        // A status of 200 shows the success text. A null bean or any other status shows the error
        // text.
        if (bean!=null&&bean.getStatus()== 200){//成功
            new ErrorDialog(MerchantActivity.this,StringUtil.getString(R.string.tips_request_suc),true).show();
        }else{//失败给出提示
            new ErrorDialog(MerchantActivity.this,StringUtil.getString(R.string.tips_request_err),false).show();
        }
    }

    @Override
    public void showImage(int clickedPosition, ImageBean bean) {
        // The row index comes from the parameter handed back with the reply, not from the field.
        // The returned data becomes the row's path, so the next saveContent writes that row as an
        // img entry.
        if (bean!=null&&bean.getStatus()== 200){//成功
            adapter.getItem(clickedPosition).setPath(bean.getData());
            adapter.notifyDataSetChanged();
        }else{//失败给出提示
            new ErrorDialog(MerchantActivity.this,StringUtil.getString(R.string.tips_request_err),false).show();
        }
    }
}
