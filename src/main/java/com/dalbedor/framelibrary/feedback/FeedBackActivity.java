/*
 * Runs the feedback form. The user picks a category chip, types text, attaches up to three images,
 * enters a contact name and a contact way, and submits. onCreate binds the views, builds the
 * chips, attaches the picture adapter and the grid click handling, and then restores images from
 * saved state or from the launching intent. Tapping a picture opens BigPhotoActivity at that
 * index, while the trailing add cell launches the photo picker, whose result replaces the list in
 * onActivityResult. Submission collects everything into a map for the presenter, and the reply
 * comes back through showFeedback as a dialog.
 */
package com.dalbedor.framelibrary.feedback;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.dalbedor.baselibrary.base.dialog.BaseDialog;
import com.dalbedor.baselibrary.base.widget.BaseButton;
import com.dalbedor.baselibrary.util.AppLog;
import com.dalbedor.baselibrary.util.AppUtils;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.baselibrary.photopicker.ImageConfig;
import com.dalbedor.baselibrary.photopicker.SelectMode;
import com.dalbedor.baselibrary.photopicker.intent.PhotoPickerIntent;
import com.dalbedor.framelibrary.R;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.model.enentbean.EventBean;
import com.dalbedor.framelibrary.widget.ErrorDialog;
import com.dalbedor.framelibrary.widget.FlowLayout;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends MvpActivity implements FeedbackView {

    /**
     * Text of the selected category. It stays null until a chip is tapped or a saved value is
     * restored, and it is sent as "title".
     */
    String title;

    /**
     * Runs from the submit button. The button is clickable only once both contact fields are
     * non-empty, but the category and the feedback text may still be empty at that point.
     */
    @OnClick(R.id.btn_feedback_submit)
    public void onViewClicked() {

        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("content", etFeedback.getText().toString());

        try {
            // getItem throws for any index at or past the number of picked images, so each catch
            // just leaves that key out. With one image, only "img1" is put.
            map.put("img1", new File(picAdapter.getItem(0).toString()));

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            map.put("img2", new File(picAdapter.getItem(1).toString()));


        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            map.put("img3", new File(picAdapter.getItem(2).toString()));

        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("name", etContactName.getText().toString());
        map.put("tel", etContactWay.getText().toString());
        map.put("app_version", AppUtils.getVersionName(FeedBackActivity.this));

        // "type" is "1" only for the single package name compared here, and "2" for any other.
        if (AppUtils.getPackageName(FeedBackActivity.this).equals("com.dalsalix.dengdeng_client")) {
            map.put("type", "1");
        } else {
            map.put("type", "2");
        }

        // Three newline-separated lines: brand, OS release and model.
        map.put("sys_version", "BRAND:" + Build.BRAND + "\n" + "RELEASE:" + Build.VERSION.RELEASE
                + "\n" + "MODEL:" + Build.MODEL);

        ((FeedBackPresenter) getPresenter()).submitFeedback(map);
    }

    @BindView(R.id.fl_feedback_item)
    FlowLayout flFeedbackItem;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.tv_feedback_inputnum)
    TextView tvFeedbackInputnum;
    @BindView(R.id.gv_feedback_addpic)
    GridView gvFeedbackAddpic;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.et_contact_way)
    EditText etContactWay;
    @BindView(R.id.btn_feedback_submit)
    BaseButton btnFeedbackSubmit;

    private BasePicAdapter picAdapter;
    private ImageConfig imageConfig;

    /**
     * Shared by both contact fields. After any edit, it marks the submit button selected and
     * clickable only when both fields are non-empty, and clears both flags otherwise.
     */
    TextWatcher contactTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String name = etContactName.getText().toString();
            String way = etContactWay.getText().toString();

            if (StringUtil.isEmpty(name) || StringUtil.isEmpty(way)) {
                btnFeedbackSubmit.setSelected(false);
                btnFeedbackSubmit.setClickable(false);
            } else {
                btnFeedbackSubmit.setSelected(true);
                btnFeedbackSubmit.setClickable(true);
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        // Starts disabled until the contact watcher sees both fields filled.
        btnFeedbackSubmit.setSelected(false);
        btnFeedbackSubmit.setClickable(false);


        ViewBuilder builder = new ViewBuilder.TitleBarBuilder(this)
                .setLeftIcon(R.mipmap.back_white).setTitle(StringUtil.getString(R.string.text_problem_feedback)).build();
        // Restoring the title before initFeedbackItems runs lets the matching chip come back
        // selected.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");

        }

        builder.setTitleColor(AppUtils2.getColor(R.color.color_white));


        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                int textlength = 0;

                try {
                    textlength = etFeedback.getText().toString().length();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // For example, 45 characters shows "45/200".
                tvFeedbackInputnum.setText(textlength + "/200");
            }
        });

        // Must follow the title restore above, since it preselects the chip whose text equals
        // title.
        initFeedbackItems();

        etContactWay.addTextChangedListener(contactTextWatcher);
        etContactName.addTextChangedListener(contactTextWatcher);

        picAdapter = new BasePicAdapter() {

            @Override
            public void removeItem(int position) {
                // Deletes the path at the close icon's position and refreshes the grid. Later
                // paths shift down by one, and their tags are rewritten on the next getView.
                picAdapter.getItems().remove(position);
                picAdapter.notifyDataSetChanged();
            }
        };

        gvFeedbackAddpic.setAdapter(picAdapter);

        initImageConfig();

        gvFeedbackAddpic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The last cell is the add cell, and every other cell is a picked image.
                if (position != gvFeedbackAddpic.getCount() - 1) {
                    Intent intent = new Intent(AppUtils2.getContext(), BigPhotoActivity.class);
                    // Sent as a string because BigPhotoActivity reads it with Integer.parseInt.
                    intent.putExtra("position", "" + position);
                    intent.putStringArrayListExtra("mainImg", picAdapter.getItems());
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_zoomin, R.anim.activity_zoomout);
                }else {
                    PhotoPickerIntent intent = new PhotoPickerIntent(FeedBackActivity.this);
                    intent.setSelectModel(SelectMode.MULTI);
                    intent.setShowCamera(true);
                    intent.setMaxTotal(3);
                    intent.setColumnCount(3);
                    // The current paths are passed as the picker's selection, and the picker's
                    // result then replaces the whole list in onActivityResult.
                    intent.setSelectedPaths(picAdapter.getItems());
                    // 图片属性配置
                    intent.setImageConfig(imageConfig);
                    // This request code is the one onActivityResult checks.
                    startActivityForResult(intent, 10000);
                }
            }
        });

        // A fresh start reads the "BUNDLE" extra, and a recreation reads the saved state. The saved
        // image paths are restored; otherwise, if the bundle exists, its "path" entry is appended.
        Bundle bundle;
        if (savedInstanceState == null) {
            bundle = this.getIntent().getBundleExtra("BUNDLE");
        } else {
            bundle = savedInstanceState;
        }

        if (bundle != null && bundle.containsKey("paths")) {
            picAdapter.setItems(bundle.getStringArrayList("paths"));
        } else if (bundle != null) {
            String path = bundle.getString("path");
            // This branch appends to the existing list rather than replacing it.
            picAdapter.getItems().add(path);
            picAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The category title and the image paths are saved here.
        outState.putString("title", title);
        outState.putStringArrayList("paths", picAdapter.getItems());
        super.onSaveInstanceState(outState);
    }

    /**
     * The picker gets width and height limits of 100, JPEG or PNG only, and a sizeLimit of 1024 *
     * 150 = 153600.
     */
    private void initImageConfig() {
        //图片配置管理
        imageConfig = new ImageConfig();
        imageConfig.widthLimit = 100;
        imageConfig.heightLimit = 100;

        imageConfig.mimeTypes = new String[]{"image/jpeg", "image/png"};
        imageConfig.sizeLimit = 1024 * 150;
    }

    /**
     * Rebuilds the category chips from a string-array resource. Tapping a chip deselects every
     * child of the flow layout, selects that chip and stores its text as title, so at most one
     * chip is selected.
     */
    private void initFeedbackItems() {
        String[] items = StringUtil.getStringArray(R.array.strings_feedback_item);
        // 刷新界面
        flFeedbackItem.removeAllViews();
        for (final String item : items) {
            final TextView tvItem = (TextView) getLayoutInflater().
                    inflate(R.layout.item_feedback, flFeedbackItem, false);

            try {
                tvItem.setText(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A chip starts selected only when its text equals the restored title.
            if (item.equals(title)) {
                tvItem.setSelected(true);
            }

            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    for (int i = 0; i < flFeedbackItem.getChildCount(); i++) {
                        flFeedbackItem.getChildAt(i).setSelected(false);
                    }

                    tvItem.setSelected(true);
                    title = tvItem.getText().toString();
                }
            });

            flFeedbackItem.addView(tvItem);
        }
    }



    /**
     * Creates the presenter. Its login-expired hook posts an event flagged for login on the
     * default EventBus instead of navigating itself.
     */
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this) {


            @Override
            public void onLoginExpired() {
                // 登录过期时通知跳转登录
                EventBean eventBean = new EventBean();
                eventBean.setToLogin(true);
                org.greenrobot.eventbus.EventBus.getDefault().post(eventBean);
            }
        };
    }


    @Override
    public void showFeedback(BaseBean baseBean) {
        AppLog.debug("onFeedBack");

        // Status 200 shows the server message in a non-cancelable dialog whose button also closes
        // this screen. Any other status shows the message with a button that only dismisses the
        // dialog. A null bean, which the presenter sends on request errors, shows a generic error
        // dialog.
        if (baseBean != null && baseBean.getStatus() == 200) {

            final BaseDialog dialog = new BaseDialog.BaseDialogBuilder(FeedBackActivity.this, R.style.CenterDialog)
                    .setContentView(R.layout.dialog_tips).setGravity(Gravity.CENTER).setCancelable(false).build();
            dialog.getViewHelper().setOnClickListener(R.id.btn_registed_ensure, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                    finish();
                }
            });
            dialog.getViewHelper().setText(R.id.tv_dialog_tips, baseBean.getMsg());
            dialog.show();
        } else if (baseBean != null) {

            final BaseDialog dialog = new BaseDialog.BaseDialogBuilder(FeedBackActivity.this, R.style.CenterDialog)
                    .setContentView(R.layout.dialog_tips).setGravity(Gravity.CENTER).setCancelable(false).build();
            dialog.getViewHelper().setOnClickListener(R.id.btn_registed_ensure, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });

            dialog.getViewHelper().setText(R.id.tv_dialog_tips, baseBean.getMsg());
            dialog.show();
        } else {
            ErrorDialog errorDialog = new ErrorDialog(FeedBackActivity.this, StringUtil.getString(R.string.tips_request_err), false);
            errorDialog.show();

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only logs the superclass result; the return value is passed through unchanged.
        boolean handled = super.onTouchEvent(event);
        AppLog.debug("result:" + handled);

        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 10000) {

            // A picker closed without data leaves the current list as it is.
            if (data == null) {
                return;
            } else {
                // The picker's "select_result" list replaces all current paths.
                final ArrayList<String> selectedPaths = data.getStringArrayListExtra("select_result");

                picAdapter.setItems(selectedPaths);
                picAdapter.notifyDataSetChanged();
            }

        }
    }
}
