/*
 * Confirmation screen shown after merchant sign-up. It takes the email from saved state or from
 * the launcher's "BUNDLE" extra and formats it into the sent-email notice. It also offers a
 * contact-service link that opens ShowHtmlActivity. onCreate builds a title bar with a back icon,
 * an empty title and a white background.
 */
package com.dalsalix.dengdeng_login.regist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalix.dengdeng_login.R;
import com.dalbedor.baselibrary.base.immerge.ImmergeBaseActivity;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.framelibrary.h5.ShowHtmlActivity;
import com.dalbedor.framelibrary.widget.ViewBuilder;

public class ServerRegistFinishActivity extends ImmergeBaseActivity {

    String email;
    @BindView(R.id.tv_eamil_send_suc)
    TextView tvEamilSendSuc; //邮件发送成功布告
    @BindView(R.id.tv_contact_service)
    TextView tvContactService;   //联系客服


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serverregistfinish);
        ButterKnife.bind(this);

        new ViewBuilder.TitleBarBuilder(this)
                .setLeftIcon(R.mipmap.back_blue)
                .setTitle("")
                .build()
                .setBackgroundColor(AppUtils2.getColor(R.color.color_white));

        // Saved state takes priority over the intent; both carry the address under "email", the
        // key written by ServerRegistActivity and by onSaveInstanceState.
        if (savedInstanceState == null){
            Intent intent = getIntent();
            savedInstanceState = intent.getBundleExtra("BUNDLE");
        }

        if (savedInstanceState!=null){
            // A bundle without the key yields an empty string; when there is no bundle at all,
            // email stays unset.
            email = savedInstanceState.getString("email", "");
        }

        tvEamilSendSuc.setText(String.format(StringUtil.getString(R.string.tip_ph_confirm_emailsend_suc),email));
    }

    /**
     * Stores the email under the key onCreate reads back, so a recreated screen shows it again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("email", email);

    }

    @OnClick(R.id.tv_contact_service)
    public void onViewClicked() {
        // The page address and a formatted title are passed to ShowHtmlActivity inside a "BUNDLE"
        // extra, under "url" and "title".
        Intent intent = new Intent(this, ShowHtmlActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://www.contact.example/");
        bundle.putString("title", StringUtil.formatTitle(StringUtil.getString(R.string.contact_service)));
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);
    }

}
