/*
 * Lets the user pick one of three app languages, and on leaving asks whether to restart the app if
 * the choice differs from the one in effect on entry. onCreate records the starting language from
 * LanguageUtil and marks its row. Each row click stores a new code through LanguageUtil, then
 * re-reads the stored language to move the check mark. finish compares the stored language with
 * the recorded one. It either closes at once or shows a confirm dialog whose confirm button posts
 * a restart EventBean.
 */
package com.dalsalix.dengdeng_server.more;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalix.dengdeng_server.R;
import com.dalbedor.baselibrary.base.dialog.CustomDialog;
import com.dalbedor.baselibrary.base.immerge.ImmergeBaseActivity;
import com.dalbedor.baselibrary.base.widget.BaseTextView;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.LanguageUtil;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.framelibrary.model.enentbean.EventBean;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import org.greenrobot.eventbus.EventBus;

public class LanguageActivity extends ImmergeBaseActivity {


    /**
     * Language in effect when the screen opened. finish compares against it, so it must be set in
     * onCreate before any click can change the stored language.
     */
    String currentLanguage;
    @BindView(R.id.tv_language_english)
    BaseTextView tvLanguageEnglish;
    @BindView(R.id.tv_language_simplecn)
    BaseTextView tvLanguageSimplecn;
    @BindView(R.id.tv_language_tw)
    BaseTextView tvLanguageTw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ButterKnife.bind(this);


        new ViewBuilder.Builder(this).setTitle(StringUtil.getString(R.string.text_language))
                .setLeftIcon(R.mipmap.back_white).build();

        currentLanguage = LanguageUtil.getLanguage(this);
        updateLanguageIcon(LanguageUtil.getLanguage(this));
    }

    @OnClick({R.id.tv_language_english, R.id.tv_language_simplecn, R.id.tv_language_tw})
    public void onViewClicked(View view) {
        // Each row passes its own code (3, 1 or 2) to LanguageUtil. The mark then follows whatever
        // LanguageUtil reports back rather than the clicked row, so the mark and the stored
        // setting cannot disagree.
        if (view.getId() == R.id.tv_language_english) {
            setLanguage(3);
            updateLanguageIcon(LanguageUtil.getLanguage(this));
        } else if (view.getId() == R.id.tv_language_simplecn) {
            setLanguage(1);
            updateLanguageIcon(LanguageUtil.getLanguage(this));

        } else if (view.getId() == R.id.tv_language_tw) {
            setLanguage(2);
            updateLanguageIcon(LanguageUtil.getLanguage(this));
        }
    }

    private void updateLanguageIcon(String language) {
        // setCompoundDrawables draws nothing unless the drawable has bounds, so a 20dp square is
        // set here. The single drawable instance goes to whichever row matches.
        Drawable drawable = AppUtils2.getDrawable(R.mipmap.right_language);
        drawable.setBounds(0, 0, AppUtils2.dp2px(20), AppUtils2.dp2px(20));

        // The matching row gets the drawable on its right and the other two are cleared. A value
        // other than EN, CN or TW changes no row and leaves the previous mark in place.
        if ("EN".equals(language)) {
            tvLanguageEnglish.setCompoundDrawables(null, null, drawable, null);
            tvLanguageSimplecn.setCompoundDrawables(null, null, null, null);
            tvLanguageTw.setCompoundDrawables(null, null, null, null);

        } else if ("CN".equals(language)) {
            tvLanguageEnglish.setCompoundDrawables(null, null, null, null);
            tvLanguageSimplecn.setCompoundDrawables(null, null, drawable, null);
            tvLanguageTw.setCompoundDrawables(null, null, null, null);

        } else if ("TW".equals(language)) {
            tvLanguageEnglish.setCompoundDrawables(null, null, null, null);
            tvLanguageSimplecn.setCompoundDrawables(null, null, null, null);
            tvLanguageTw.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void setLanguage(int language) {
        LanguageUtil.setLanguage(this, language);

    }

    @Override
    public void finish() {
        //如果语言改变，提示是否重启APP
        if (!currentLanguage.equals(LanguageUtil.getLanguage(this))) {
            // Cancel on outside touch or back is disabled, so one of the two buttons must be
            // pressed to leave.
            final CustomDialog dialog = new CustomDialog.Builder(this, R.style.CenterDialog)
                    .setContentView(R.layout.dialog_ensure)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .build();
            dialog.getViewHelper().setOnClickListener(R.id.tv_dialogensure_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // LanguageActivity.super.finish skips this override. Calling finish() here
                    // would repeat the comparison and reopen the dialog.
                    LanguageActivity.super.finish();
                }
            });
            dialog.getViewHelper().setOnClickListener(R.id.tv_dialogensure_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    EventBean eventBean = new EventBean();
                    // The restart is only requested through the posted event; this screen does no
                    // restart itself.
                    eventBean.setRestart(true);
                    LanguageActivity.super.finish();
                    EventBus.getDefault().post(eventBean);
                }
            });
            dialog.getViewHelper().setText(R.id.tv_dialogensure_title, StringUtil.getString(R.string.text_tip_restartApp));
            dialog.show();
        } else {
            // Language unchanged, so the screen closes without prompting.
            super.finish();
        }
    }
}
