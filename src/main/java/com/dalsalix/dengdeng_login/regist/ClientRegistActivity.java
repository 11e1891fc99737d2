/*
 * Runs the first client registration step. The user sees the terms dialog, picks a country from
 * the locally stored list and enters a phone number, and the register button sends the account and
 * the dial prefix, with its plus sign removed, to PhoneCheckPresenter.checkPhone. Results come
 * back through the InitView callbacks: onInitData reopens the country picker when its status is
 * 200, and onInitResult either opens ClientSetPwdActivity with the account, prefix and country
 * code or shows a tips dialog. The screen finishes when the user declines the terms, taps the
 * have-account link, or a registration-success EventBus event arrives.
 */
package com.dalsalix.dengdeng_login.regist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalix.dengdeng_login.LoginContracts;
import com.dalsalix.dengdeng_login.view.ClearAbleEditext;
import com.dalsalix.dengdeng_server.R;
import com.dalbedor.baselibrary.base.adapter.ItemAdapter;
import com.dalbedor.baselibrary.base.adapter.ViewHolder;
import com.dalbedor.baselibrary.base.dialog.BaseDialog;
import com.dalbedor.baselibrary.db.DaoSupportFactory;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.baselibrary.util.AppUtils;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.util.ToastUtil;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.model.data.InitBean;
import com.dalbedor.framelibrary.model.enentbean.EventBean;
import com.dalbedor.framelibrary.widget.LoadingWebView;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClientRegistActivity extends MvpActivity implements LoginContracts.InitView {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_clientregist_titlecountry)
    TextView tvClientregistTitlecountry;
    @BindView(R.id.iv_clientregist_more)
    ImageView ivClientregistMore;
    @BindView(R.id.tv_clientregist_country)
    TextView tvClientregistCountry;
    @BindView(R.id.tv_clientregist_phonecode)
    TextView tvClientregistPhonecode;
    @BindView(R.id.cae_clientregist_account)
    ClearAbleEditext caeClientregistAccount;
    @BindView(R.id.btn_clientregist)
    Button btnClientregist;
    @BindView(R.id.tv_clientregist_ihaveaccount)
    TextView tvClientregistIhaveaccount;
    @BindView(R.id.rl_clientregist_selcountry)
    RelativeLayout rlClientregistSelcountry;
    /**
     * Sent as ga_code to the next screen; it starts as "1" and is replaced by the picked country's
     * getGa_code value.
     */
    String countryCode = "1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clientregist);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onRegistSuc receives events only while
        // the activity is alive.
        EventBus.getDefault().register(this);
        // The button starts unclickable; AccountTextWatcher enables it once the account field has
        // text.
        btnClientregist.setClickable(false);
        caeClientregistAccount.addTextChangedListener(new AccountTextWatcher());
        ViewBuilder viewBuilder = new ViewBuilder.TitleBarBuilder(this)
                .setLeftIcon(R.mipmap.back_01)
                .build();
        viewBuilder.setBackgroundColor(AppUtils.getColor(R.color.color_white));
        viewBuilder.hideView(R.id.bar_line);
        // The terms dialog is shown on every onCreate, including when the activity is recreated.
        showPrivacyDialog();
    }

    @OnClick({R.id.rl_clientregist_selcountry, R.id.btn_clientregist, R.id.tv_clientregist_ihaveaccount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_clientregist_selcountry:
                showCountrySelector();
                break;
            case R.id.btn_clientregist:
                Map map = new HashMap();
                String account = caeClientregistAccount.getText().toString();
                // The prefix label holds "+" followed by the tel code set in showCountrySelector;
                // stripping the plus turns "+12" into "12".
                String tel_prefix = tvClientregistPhonecode.getText().toString();
                if (tel_prefix != null) {
                    tel_prefix = tel_prefix.replace("+", "");
                }
                // An empty account is reported before an empty prefix, and either case stops
                // before any request is made.
                if (StringUtil.isEmpty(account)) {
                    ToastUtil.show(AppUtils.getContext(), StringUtil.getString(R.string.text_tips_inputphone));
                    return;
                }
                if (StringUtil.isEmpty(tel_prefix)) {
                    ToastUtil.show(AppUtils.getContext(), StringUtil.getString(R.string.text_tips_selCountry));
                    return;
                }
                map.put("account", account);
                map.put("tel_prefix", tel_prefix);
                // This cast depends on createPresenter returning a PhoneCheckPresenter.
                PhoneCheckPresenter presenter = (PhoneCheckPresenter) getPresenter();
                presenter.checkPhone(map);
                break;
            case R.id.tv_clientregist_ihaveaccount:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Declining finishes the activity, while agreeing only dismisses the dialog. The terms page is
     * loaded into the dialog's web view before it is shown.
     */
    private void showPrivacyDialog() {
        BaseDialog baseDialog = new BaseDialog.BaseDialogBuilder(this, R.style.CenterDialog).setAnimation(R.style.PopWinAnim)
                .setContentView(R.layout.dialog_privacy)
                .build();
        baseDialog.getViewHelper().setOnClickListener(R.id.tv_privacy_disagree, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
                finish();
            }
        });
        baseDialog.getViewHelper().setOnClickListener(R.id.tv_privacy_agree, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        LoadingWebView termsView = (LoadingWebView) baseDialog.getViewHelper().getView(R.id.lw);
        termsView.loadUrl("https://www.app.example/TC/way/show/terms");
        baseDialog.show();
    }

    private void showCountrySelector() {
        // Countries are read from the local database table for CountryBean, not from the network.
        List<InitBean.DataBean.CountryBean> countryBeans = DaoSupportFactory.getFactory().getDao(InitBean.DataBean.CountryBean.class).querySupport().queryAll();
        // With no stored countries no picker appears; requestAreaCode is sent instead, and
        // onInitData calls this method again when the status is 200.
        if (countryBeans == null || countryBeans.size() == 0) {
            PhoneCheckPresenter presenter = (PhoneCheckPresenter) getPresenter();
            presenter.requestAreaCode();
            return;
        }
        ItemAdapter<InitBean.DataBean.CountryBean> adapter = new ItemAdapter<InitBean.DataBean.CountryBean>(this, R.layout.item_countrysel) {
            @Override
            public void convert(ViewHolder viewHolder, InitBean.DataBean.CountryBean countryBean, int position) {
                // Each row shows only the country name.
                viewHolder.setText(countryBean.getGa_name(), R.id.tv_item_selcountry);
            }
        };
        adapter.setItems(countryBeans);
        BaseDialog baseDialog = new BaseDialog.BaseDialogBuilder(this, R.style.CenterDialog).setAnimation(R.style.PopWinAnim)
                .setContentView(R.layout.dialog_countrysel)
                .build();
        ListView lvCountrySel = (ListView) baseDialog.getViewHelper().getView(R.id.lv_countrysel_list);
        lvCountrySel.setDividerHeight(0);
        lvCountrySel.setAdapter(adapter);
        // pending delayed dismiss, replaced when another item is picked
        final Runnable[] dismissTask = new Runnable[1];
        lvCountrySel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // One pick updates the dial prefix label, the country name and countryCode
                // together.
                tvClientregistPhonecode.setText("+" + ((InitBean.DataBean.CountryBean) adapter.getItem(position)).getTel_code());
                tvClientregistCountry.setText(((InitBean.DataBean.CountryBean) adapter.getItem(position)).getGa_name());
                countryCode = ((InitBean.DataBean.CountryBean) adapter.getItem(position)).getGa_code();
                view.setSelected(true);
                // Removing the earlier task before posting a new one keeps only one delayed
                // dismiss. Picks at 0 ms and 600 ms close the dialog at 1600 ms, not at 1000 ms.
                if (dismissTask[0] != null) {
                    lvCountrySel.removeCallbacks(dismissTask[0]);
                }
                dismissTask[0] = new Runnable() {
                    @Override
                    public void run() {
                        baseDialog.dismiss();
                        dismissTask[0] = null;
                    }
                };
                // The 1000 ms delay keeps the selected row visible for a moment before the dialog
                // closes.
                lvCountrySel.postDelayed(dismissTask[0], 1000);
            }
        });
        // The exit icon closes the dialog without changing the current selection.
        baseDialog.getViewHelper().setOnClickListener(R.id.iv_countrysel_exit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        baseDialog.show();
    }


    @Override
    public void onInitData(InitBean initBean) {
        // Only status 200 reopens the picker; any other status does nothing here.
        if (initBean.getStatus() == 200) {
            showCountrySelector();
        }

    }


    @Override
    public void onInitResult(BaseBean baseBean) {
        // A null result or any non-200 status leads to the tips dialog.
        if (baseBean != null && baseBean.getStatus() == 200) {
            // The fields are read again at this point, so the values passed on are whatever the
            // fields hold when the result arrives.
            String account = caeClientregistAccount.getText().toString();
            String tel_prefix = tvClientregistPhonecode.getText().toString();
            if (tel_prefix != null) {
                tel_prefix = tel_prefix.replace("+", "");
            }
            if (StringUtil.isEmpty(account)) {
                ToastUtil.show(AppUtils.getContext(), StringUtil.getString(R.string.text_tips_inputphone));
                return;
            }
            if (StringUtil.isEmpty(tel_prefix)) {
                ToastUtil.show(AppUtils.getContext(), StringUtil.getString(R.string.text_tips_selCountry));
                return;
            }
            // The values travel in a Bundle under the "BUNDLE" extra key, with type set to "reg",
            // and the screen is launched with request code 1.
            Intent intent = new Intent(this, ClientSetPwdActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("account", account);
            bundle.putString("type", "reg");
            bundle.putString("tel_prefix", tel_prefix);
            bundle.putString("ga_code", countryCode);
            intent.putExtra("BUNDLE", bundle);
            startActivityForResult(intent, 1);
        } else {
            // setCancelable(false) keeps the tips dialog open until its ensure button is tapped.
            BaseDialog baseDialog = new BaseDialog.BaseDialogBuilder(this, R.style.CenterDialog).setCancelable(false).setAnimation(R.style.PopWinAnim)
                    .setContentView(R.layout.dialog_tips)
                    .build();
            baseDialog.getViewHelper().setOnClickListener(R.id.btn_registed_ensure, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseDialog.dismiss();
                }
            });
            baseDialog.show();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegistSuc(EventBean eventBean) {
        // Null events and events without the registration-success flag are ignored.
        if (eventBean != null && eventBean.isRegistSuc()) {
            finish();
        }
    }

    /**
     * The casts in onViewClicked and showCountrySelector depend on this return type.
     */
    public PhoneCheckPresenter createPresenter() {
        return new PhoneCheckPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy balances the register call made in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected boolean isSwipeEnabled() {
        return true;
    }


    /**
     * Keeps the register button's selected and clickable states in step with whether the account
     * field is empty.
     */
    public class AccountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean clickable = StringUtil.isNotEmpty(caeClientregistAccount.getText().toString());
            if (clickable) {
                btnClientregist.setSelected(true);
                btnClientregist.setClickable(true);
            } else {
                btnClientregist.setClickable(false);
                btnClientregist.setSelected(false);
            }
        }
    }


}
