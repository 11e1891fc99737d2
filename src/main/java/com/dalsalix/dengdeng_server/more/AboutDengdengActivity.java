/*
 * Shows an about screen with a title bar, a version row filled from the installed app's version
 * name, and three rows that each open ShowHtmlActivity on a fixed page. ButterKnife binds the
 * views in onCreate. Clicks on the three rows arrive at onViewClicked, which builds an Intent
 * whose BUNDLE extra carries the page url and a localized title.
 */
package com.dalsalix.dengdeng_server.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalix.dengdeng_server.R;
import com.dalbedor.baselibrary.base.immerge.ImmergeBaseActivity;
import com.dalbedor.baselibrary.util.AppUtils;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.framelibrary.h5.ShowHtmlActivity;
import com.dalbedor.framelibrary.widget.MeItemMore;
import com.dalbedor.framelibrary.widget.ViewBuilder;

public class AboutDengdengActivity extends ImmergeBaseActivity {

    /**
     * Only mimVerson is used directly in code; the other three fields are bound so that their
     * clicks reach onViewClicked.
     */
    @BindView(R.id.mim_verson)
    MeItemMore mimVerson;
    @BindView(R.id.mim_app_introuduce)
    MeItemMore mimAppIntrouduce;
    @BindView(R.id.mim_service_clause)
    MeItemMore mimServiceClause;
    @BindView(R.id.mim_privacy_policy)
    MeItemMore mimPrivacyPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adoutdengdeng);
        // Must come after setContentView, because binding looks the ids up in the inflated layout
        // and fails when a required view is missing.
        ButterKnife.bind(this);
        ViewBuilder builder = new ViewBuilder.Builder(this)
                .setLeftIcon(R.mipmap.back_blue)
                .setTitle(StringUtil.getString(R.string.text_about))
                .build();
        builder.setBackgroundColor(AppUtils2.getColor(R.color.color_white));
        builder.setTitleColor(AppUtils2.getColor(R.color.color_text_black));
        // INVISIBLE hides the row's more indicator but keeps its layout space.
        mimVerson.setMoreVisible(View.INVISIBLE);
        mimVerson.setTvContent(AppUtils.getVersionName(this));

    }

    @OnClick({R.id.mim_app_introuduce, R.id.mim_privacy_policy, R.id.mim_service_clause})
    public void onViewClicked(View view) {
        // An id outside these three matches no case, and nothing happens.
        switch (view.getId()) {
            case R.id.mim_app_introuduce:
                // intent and bundle are declared in this first case and reassigned in the later
                // ones, because all cases share the scope of the switch. Each click still gets a
                // new Intent and a new Bundle.
                Intent  intent  = new Intent(this,ShowHtmlActivity.class);
                Bundle bundle =  new Bundle();
                bundle.putString("url", "https://www.service.example/TC/way/show/mappabout?type=1");
                bundle.putString("title",StringUtil.getString(R.string.text_app_introuduce));
                // The url and title are stored inside a Bundle under the BUNDLE extra, not as
                // direct extras of the Intent.
                intent.putExtra("BUNDLE",bundle);
                startActivity(intent);
                break;
            case R.id.mim_privacy_policy:
                intent = new Intent(this,ShowHtmlActivity.class);
                bundle = new Bundle();
                bundle.putString("url", "https://www.service.example/TC/way/show/policy?type=1");
                bundle.putString("title",StringUtil.getString(R.string.text_privacy_policy));
                intent.putExtra("BUNDLE",bundle);
                startActivity(intent);
                break;
            case R.id.mim_service_clause:
                intent = new Intent(this, ShowHtmlActivity.class);
                bundle = new Bundle();
                bundle.putString("url", "https://www.service.example/TC/way/show/mappterms?type=1");
                bundle.putString("title", StringUtil.getString(R.string.text_service_clause));
                intent.putExtra("BUNDLE",bundle);
                startActivity(intent);
                break;
        }

    }
}
