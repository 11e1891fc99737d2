/*
 * Shows a read-only preview of a notice from title, content, thumb and url strings passed in a
 * "BUNDLE" extra, restoring them from saved state when recreated. onCreate sets up the title bar
 * and binds views. It fills the title and subtitle texts and loads the thumb image only for
 * non-empty strings, shows the detail text only when a url is present, and stamps the current
 * time. onSaveInstanceState writes the same four keys back, so a recreated screen shows the same
 * values.
 */
package com.dalsalix.dengdeng_server.more.newspublic;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalsalix.dengdeng_server.R;
import com.inthecheesefactory.thecheeselibrary.widget.AdjustableImageView;
import com.dalbedor.baselibrary.base.immerge.ImmergeBaseActivity;
import com.dalbedor.baselibrary.util.AppLog;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.framelibrary.widget.CircleImageView;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * @desc 公告预览页
 */
public class NoticePreViewActivity extends ImmergeBaseActivity {
    @BindView(R.id.iv_itemnoticedetail_icon)
    CircleImageView ivItemnoticedetailIcon;
    @BindView(R.id.iv_itemnoticedetail_title)
    AdjustableImageView ivItemnoticedetailTitle;
    @BindView(R.id.tv_itemnoticedetail_time)
    TextView tvItemnoticedetailTime;
    @BindView(R.id.tv_itemnoticedetail_title)
    TextView tvItemnoticedetailTitle;
    @BindView(R.id.tv_itemnoticedetail_subtitle)
    TextView tvItemnoticedetailSubtitle;
    @BindView(R.id.tv_itemnoticedetail_detail)
    TextView tvItemnoticedetailDetail;

    /**
     * These four preview strings are held between onCreate and onSaveInstanceState; any may be
     * null if the bundle lacked the key.
     */
    String thumb;
    String title;
    String content;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_notificationdetail_detail);

        ViewBuilder vb = new ViewBuilder.TitleBarBuilder(this)
                .setLeftIcon(R.mipmap.back_blue)
                .setTitle(StringUtil.getString(R.string.preview)).build();
        vb.setTitleColor(AppUtils2.getColor(R.color.color_text_black));
        vb.setBackgroundColor(AppUtils2.getColor(R.color.color_white));

        // Must run after setContentView so the annotated fields resolve against the inflated
        // layout; before it every bound view is null.
        ButterKnife.bind(this);
        // Saved state takes precedence over the intent because onSaveInstanceState stores the same
        // keys; with neither present, all four strings stay null and no text or image is filled.
        Bundle b = savedInstanceState;
        if (b == null) b = getIntent().getBundleExtra("BUNDLE");

        if (b != null) {
            title = b.getString("title");
            content = b.getString("content");
            thumb = b.getString("thumb");
            url = b.getString("url");
        }

        AppLog.log("title:" + title);
        if (!StringUtil.isEmpty(title)) {
            tvItemnoticedetailTitle.setText(title);
        }
        if (!StringUtil.isEmpty(content)) {
            tvItemnoticedetailSubtitle.setText(content);
        }
        if (!StringUtil.isEmpty(url)) {
            tvItemnoticedetailDetail.setVisibility(View.VISIBLE);
        } else {
            tvItemnoticedetailDetail.setVisibility(View.GONE);
        }

        // The time shown is the moment the screen is created, formatted in the device's default
        // locale and time zone, not a time taken from the bundle.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = f.format(c.getTime());
        tvItemnoticedetailTime.setText(time);

        if (!StringUtil.isEmpty(thumb)) {
            Glide.with(this).load(thumb).into(ivItemnoticedetailTitle);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("title", title);
        outState.putString("content", content);
        outState.putString("thumb", thumb);
        outState.putString("url", url);
        super.onSaveInstanceState(outState);
    }
}
