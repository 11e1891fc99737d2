/*
 * Shows a screenshot with feedback and share options over an undimmed window. onCreate reads the
 * image path from saved state or the launching intent's "BUNDLE" extra and loads the file with
 * Glide. Tapping feedback or share posts an EventBean with shotAction 1 or 2 on the EventBus and
 * closes the screen, while tapping the dialog area closes it without posting anything.
 */
package com.dalbedor.framelibrary.screenshot;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalbedor.baselibrary.base.BaseActivity;
import com.dalbedor.baselibrary.util.AppLog;
import com.dalbedor.framelibrary.R;
import com.dalbedor.framelibrary.model.enentbean.EventBean;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class FeedBackDialog extends BaseActivity {
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rldialog)
    RelativeLayout Rldialog;
    @BindView(R.id.iv_srceen)
    ImageView ivSrceen;
    /**
     * path holds the screenshot file path, and it is saved across recreation so the same image is
     * reloaded.
     */
    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = savedInstanceState;
        if(bundle == null){
            bundle = getIntent().getBundleExtra("BUNDLE");
        }

        setContentView(R.layout.dialog_feedback);
        // The views can only be bound once setContentView has inflated them; binding earlier would
        // leave the annotated fields unfilled.
        ButterKnife.bind(this);
        // A dim amount of 0 leaves the content behind this window fully visible.
        getWindow().setDimAmount(0);

        // Without a bundle or a path, path stays null and the image view stays empty.
        if (bundle != null && bundle.getString("path") != null) {
            path = bundle.getString("path");
            AppLog.log( "path:" + path);
            // Glide loads the file asynchronously into the image view, so a missing file does not
            // block onCreate.
            Glide.with(this).load(new File(path)).into(ivSrceen);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("path", path);
        super.onSaveInstanceState(outState);
    }
    @OnClick({R.id.tv_feedback, R.id.tv_share,R.id.rldialog})
    public void onViewClicked(View view) {
        // The action is chosen by the id of the tapped view, so each id must also be listed in the
        // @OnClick annotation above.
        if (view.getId() == R.id.tv_feedback) {
            EventBean eventBean = new EventBean();
            eventBean.setShotAction(1);
            EventBus.getDefault().post(eventBean);
            // finish runs after post, so subscribers are notified before the dialog closes.
            finish();
        } else if (view.getId() == R.id.tv_share) {
            EventBean eventBean = new EventBean();
            eventBean.setShotAction(2);
            EventBus.getDefault().post(eventBean);
            finish();
        } else if (view.getId() == R.id.rldialog) {
            finish();
        }

    }
}
