/*
 * Shows and edits a store's settings: open or closed, public or private, zero padding, call-number
 * length and business time. It also links to other settings screens and handles sign-out.
 * UserInfoPresenter delivers data to showStoreInfo, which fills switches and labels and rebuilds
 * the length-picker dialog. Switch taps and the dialog send changes back through updateInfo. The
 * matching showResult overload updates the view only after a 200 status. EventBus events,
 * registered in onCreate and dropped in onDestroy, trigger reloads or toggle the sign-out state.
 */
package com.dalsalix.dengdeng_server.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalix.dengdeng_login.forget.ServerRevisePwdActivity;
import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.StoreInfoBean;
import com.dalsalix.dengdeng_server.more.groupset.CallGroupListActivity;
import com.dalsalix.dengdeng_server.more.managerset.ManagerActivity;
import com.dalsalix.dengdeng_server.more.merchant.MerchantActivity;
import com.dalsalix.dengdeng_server.more.newspublic.NoticePublicActivity;
import com.dalsalix.dengdeng_server.more.storeinfo.StoreInfoActivity;
import com.dalsalix.dengdeng_server.widget.timepicker.NumPickerView;
import com.dalbedor.baselibrary.base.dialog.CustomDialog;
import com.dalbedor.baselibrary.util.AppLog;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.activity.MvpActivity;
import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;
import com.dalbedor.framelibrary.feedback.FeedBackActivity;
import com.dalbedor.framelibrary.h5.ShowHtmlActivity;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.model.enentbean.EventBean;
import com.dalbedor.framelibrary.util.UserPrefs;
import com.dalbedor.framelibrary.widget.ErrorDialog;
import com.dalbedor.framelibrary.widget.MeItemMore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreActivity extends MvpActivity implements UserInfoView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.business_status_tv)
    TextView businessStatusTv;
    @BindView(R.id.merchant_status_tv)
    TextView merchantStatusTv;
    @BindView(R.id.sign_out)
    TextView signOut;
    @BindView(R.id.srl_more)
    SwipeRefreshLayout srlMore;
    @BindView(R.id.ll_store_qrcode)
    LinearLayout llStoreQrcode;
    @BindView(R.id.ll_store_introuduce)
    LinearLayout llStoreIntrouduce;
    @BindView(R.id.mim_least_public)
    MeItemMore mimLeastPublic;
    @BindView(R.id.ll_store_info)
    LinearLayout llStoreInfo;
    @BindView(R.id.mim_business_time)
    MeItemMore mimBusinessTime;
    @BindView(R.id.mim_callnum_len)
    MeItemMore mimCallnumLen;
    @BindView(R.id.mim_groupset)
    MeItemMore mimGroupset;
    @BindView(R.id.mim_revisepwd)
    MeItemMore mimRevisepwd;
    @BindView(R.id.mim_reviseemail)
    MeItemMore mimReviseemail;
    @BindView(R.id.mim_use_statement)
    MeItemMore mimUseStatement;
    @BindView(R.id.view_business_status_switch)
    View viewBusinessStatusSwitch;
    @BindView(R.id.view_merchant_status_switch)
    View viewMerchantStatusSwitch;
    @BindView(R.id.mim_call_sum)
    MeItemMore mimCallSum;
    @BindView(R.id.tv_ifadd_zero_status)
    TextView tvIfaddZeroStatus;
    @BindView(R.id.view_ifadd_zero)
    View viewIfaddZero;
    @BindView(R.id.mim_menager_set)
    MeItemMore mimMenagerSet;
    @BindView(R.id.mim_storecode)
    MeItemMore mimStorecode;
    @BindView(R.id.mim_about)
    MeItemMore mimAbout;
    @BindView(R.id.mim_language_setting)
    MeItemMore mimLanguageSetting;

    /**
     * Built in showStoreInfo after a successful load. It stays null until then, which makes the
     * call-length item do nothing.
     */
    private CustomDialog callLenDialog;
    /**
     * Picker inside callLenDialog, replaced together with it on every load.
     */
    private NumPickerView numPicker;

    @Override
    public Presenter createPresenter() {
        // Every getPresenter() call below is cast to UserInfoPresenter, which holds because this
        // returns buildPresenter().
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy. The first load and event-driven reloads pass false.
        EventBus.getDefault().register(this);
        ((UserInfoPresenter) getPresenter()).loadStoreInfo(false);
        // A pull-to-refresh reloads with true instead. showStoreInfo stops the spinner when the
        // answer arrives.
        srlMore.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((UserInfoPresenter) MoreActivity.this.getPresenter()).loadStoreInfo(true);
            }
        });
        // INVISIBLE hides the item's more indicator but keeps its space, unlike GONE.
        mimStorecode.setMoreVisible(View.INVISIBLE);

        // Sign-out starts enabled. A logout event disables it and a login-success event enables it
        // again.
        signOut.setSelected(true);
        signOut.setClickable(true);
    }

    public UserInfoPresenter buildPresenter() {
        // The anonymous subclass opens the login screen before the presenter's own expired-session
        // handling runs.
        return new UserInfoPresenter(this) {
            @Override
            public void onLoginExpired() {
                Intent intent = new Intent(MoreActivity.this, ServerLoginActivity.class);
                MoreActivity.this.startActivity(intent);
                super.onLoginExpired();
            }
        };
    }

    /**
     * Runs on the main thread because it changes views. Flags are tested in order, so an event
     * with login success set never reaches the logout branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(EventBean eventBean) {
        if (eventBean.isLoginSuc()) {
            signOut.setSelected(true);
            signOut.setClickable(true);
            ((UserInfoPresenter) getPresenter()).loadStoreInfo(false);
        } else if (eventBean.isReFreshMore() || eventBean.isRefreshStoreInfo()) {
            ((UserInfoPresenter) getPresenter()).loadStoreInfo(false);
        } else if (eventBean.isLogOut()) {
            //未登陆界面，退出登录设置切换为未登录
            signOut.setSelected(false);
            signOut.setClickable(false);
        }
    }

    @Override
    public void showStoreInfo(StoreInfoBean bean) {
        // The spinner is stopped before any checks, so it also ends when the request fails.
        if (srlMore.isRefreshing()) {
            srlMore.setRefreshing(false);
        }
        // A null response or a status other than 200 shows a request error. Null data with status
        // 200 returns silently and leaves the screen as it was.
        if (bean == null || bean.getStatus() != 200) {
            new ErrorDialog(MoreActivity.this, StringUtil.getString(R.string.tips_request_err), false).show();
            return;
        }
        if (bean.getData() == null) {
            return;
        }
        // Each server flag must equal 1 to select its switch. Any other value, including 0, shows
        // the off state.
        if (bean.getData().getStatus() == 1) {
            viewBusinessStatusSwitch.setSelected(true);
            businessStatusTv.setText(StringUtil.getString(R.string.text_storeopen));
        } else {
            viewBusinessStatusSwitch.setSelected(false);
            businessStatusTv.setText(StringUtil.getString(R.string.text_storeclose));
        }

        if (bean.getData().getIs_public() == 1) {
            viewMerchantStatusSwitch.setSelected(true);
            merchantStatusTv.setText(StringUtil.getString(R.string.text_public));
        } else {
            viewMerchantStatusSwitch.setSelected(false);
            merchantStatusTv.setText(StringUtil.getString(R.string.text_private));
        }

        if (bean.getData().getIs_zero() == 1) {
            viewIfaddZero.setSelected(true);
            tvIfaddZeroStatus.setText(StringUtil.getString(R.string.text_yes));
        } else {
            viewIfaddZero.setSelected(false);
            tvIfaddZeroStatus.setText(StringUtil.getString(R.string.text_no));
        }
        mimCallnumLen.setTvContent(bean.getData().getNum_len() + "");
        // Open time is kept as tag data, which the business-time click later passes to
        // SetBusinessTimeActivity.
        mimBusinessTime.setTagData(bean.getData().getOpen_time());
        mimStorecode.setTvContent(bean.getData().getKey());
        // Store name is saved in UserPrefs on every successful load.
        UserPrefs.setName(bean.getData().getName());
        // The dialog is rebuilt on every successful load, so its listeners always start from the
        // latest num_len.
        callLenDialog = new CustomDialog.Builder(this, R.style.CenterDialog)
                .setCancelable(false).setAnimation(R.style.PopWinAnim)
                .setCancelable(false).setContentView(R.layout.dialog_setcalllen).build();
        // One-element array so the anonymous listeners can change the chosen length. It starts at
        // the server value and is overwritten by each picker selection.
        final int[] selectedLen = {bean.getData().getNum_len()};
        numPicker = (NumPickerView) callLenDialog.getViewHelper().getView(R.id.mpv_sellen);
        numPicker.setShowZero(false);
        // The exit icon both dismisses and submits, so every close sends num_len even when it is
        // unchanged. The label changes only once showResult(bean, len) reports success.
        callLenDialog.getViewHelper().setOnClickListener(R.id.iv_exit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLog.log("onClick");
                callLenDialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                params.put("num_len", selectedLen[0]);
                ((UserInfoPresenter) MoreActivity.this.getPresenter()).updateInfo(params, selectedLen[0]);
            }
        });
        // Picker values run from 1 to 6, and index i holds value i + 1; the call-length click
        // relies on this.
        List<Integer> datas = new ArrayList<>();
        for (int i = 1; i < 7; i++) {
            datas.add(i);
        }
        numPicker.setData(datas);
        numPicker.setOnSelectListener(new NumPickerView.OnSelectListener() {
            @Override
            public void onSelect(int value) {
                selectedLen[0] = value;
            }
        });
    }

    @Override
    public void showResult(BaseBean bean) {
        // Result of logout. On failure the sign-out state and stored user data are left untouched.
        if (bean == null || bean.getStatus() != 200) {
            new ErrorDialog(MoreActivity.this, StringUtil.getString(R.string.text_logout_fail), false).show();
            return;
        }
        new ErrorDialog(MoreActivity.this, StringUtil.getString(R.string.text_logout_suc), true).show();
        // Stored user data is cleared and sign-out hidden before the login screen opens.
        UserPrefs.clearAll();
        signOut.setVisibility(View.GONE);
        startActivity(new Intent(MoreActivity.this, ServerLoginActivity.class));
    }

    @Override
    public void showResult(BaseBean bean, int id, boolean isSelect) {
        // Every failure shows the same request-error dialog and leaves the switch in its old
        // state.
        if (bean == null || bean.getStatus() != 200) {
            new ErrorDialog(MoreActivity.this, StringUtil.getString(R.string.tips_request_err), false).show();
            return;
        } else {
            // id names the switch the request was for, and isSelect is the requested new state.
            // The switch therefore flips only after the server accepts it.
            if (id == R.id.view_business_status_switch) {
                viewBusinessStatusSwitch.setSelected(isSelect);
                if (isSelect) {
                    businessStatusTv.setText(StringUtil.getString(R.string.text_storeopen));
                } else {
                    businessStatusTv.setText(StringUtil.getString(R.string.text_storeclose));
                }
            } else if (id == R.id.view_merchant_status_switch) {
                viewMerchantStatusSwitch.setSelected(isSelect);
                if (isSelect) {
                    merchantStatusTv.setText(StringUtil.getString(R.string.text_public));
                } else {
                    merchantStatusTv.setText(StringUtil.getString(R.string.text_private));
                }
            } else if (id == R.id.view_ifadd_zero) {
                viewIfaddZero.setSelected(isSelect);
                if (isSelect) {
                    tvIfaddZeroStatus.setText(StringUtil.getString(R.string.text_yes));
                } else {
                    tvIfaddZeroStatus.setText(StringUtil.getString(R.string.text_no));
                }
                // Only the zero-padding change posts refresh-home; the open and public switches do
                // not.
                EventBean eventBean = new EventBean();
                eventBean.setReFreshHome(true);
                EventBus.getDefault().post(eventBean);
            }
        }
    }

    @Override
    public void showResult(BaseBean bean, int len) {
        if (bean == null || bean.getStatus() != 200) {
            new ErrorDialog(MoreActivity.this, StringUtil.getString(R.string.tips_request_err), false).show();
            return;
        } else {
            // len is the value that was sent, not one read back from the response.
            mimCallnumLen.setTvContent(len + "");
            EventBean eventBean = new EventBean();
            eventBean.setReFreshHome(true);
            EventBus.getDefault().post(eventBean);
        }
    }

    @OnClick({R.id.back, R.id.ll_store_qrcode, R.id.ll_store_introuduce, R.id.ll_store_info,
            R.id.mim_business_time, R.id.mim_callnum_len, R.id.mim_groupset, R.id.mim_revisepwd,
            R.id.mim_reviseemail, R.id.mim_use_statement, R.id.view_business_status_switch,
            R.id.view_merchant_status_switch, R.id.mim_call_sum, R.id.mim_menager_set,
            R.id.view_ifadd_zero, R.id.sign_out, R.id.mim_least_public, R.id.mim_about,
            R.id.mim_language_setting, R.id.mim_more_feedback, R.id.mim_storecode, R.id.srl_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_store_qrcode:
                // A user who is not logged in is sent to login instead of the QR screen. Password
                // change below does the same.
                if (UserPrefs.isLoggedIn()) {
                    startActivity(new Intent(this, QrCodeActivity.class));
                } else {
                    startActivity(new Intent(MoreActivity.this, ServerLoginActivity.class));
                }
                break;
            case R.id.ll_store_introuduce:
                startActivity(new Intent(MoreActivity.this, MerchantActivity.class));
                break;
            case R.id.ll_store_info:
                startActivity(new Intent(MoreActivity.this, StoreInfoActivity.class));
                break;
            case R.id.mim_business_time:
                Intent business = new Intent(MoreActivity.this, SetBusinessTimeActivity.class);
                Bundle bundle = new Bundle();
                // Passes the open time captured in showStoreInfo. Before any load it is whatever
                // the item already holds.
                bundle.putString("time", mimBusinessTime.getTagData());
                business.putExtra("BUNDLE", bundle);
                startActivity(business);
                break;
            case R.id.mim_callnum_len:
                // Nothing happens until a store load has built the dialog.
                if (null != callLenDialog) {
                    // Falls back to 1 if the displayed text is not a number. Example: text 4 gives
                    // index 3, which holds value 4 in the 1–6 list. A length outside 1–6 gives an
                    // index the picker may reject, and that exception is caught below.
                    int len = 1;
                    try {
                        len = Integer.parseInt(mimCallnumLen.getContentView().getText().toString().trim());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    AppLog.log("len:" + len);
                    try {
                        numPicker.setSelected(len - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    callLenDialog.show();
                }
                break;
            case R.id.mim_groupset:
                startActivity(new Intent(MoreActivity.this, CallGroupListActivity.class));
                break;
            case R.id.mim_revisepwd:
                if (UserPrefs.isLoggedIn()) {
                    startActivity(new Intent(MoreActivity.this, ServerRevisePwdActivity.class));
                } else {
                    startActivity(new Intent(MoreActivity.this, ServerLoginActivity.class));
                }
                break;
            case R.id.mim_reviseemail:
                startActivity(new Intent(MoreActivity.this, ReviseEmailActivity.class));
                break;
            case R.id.mim_use_statement:
                Intent intent = new Intent(MoreActivity.this, ShowHtmlActivity.class);
                bundle = new Bundle();
                bundle.putString("url", "https://www.queue-service.example/TC/way/show/mappguide?type=1");
                bundle.putString("title", StringUtil.getString(R.string.text_statement));
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
                break;
            case R.id.mim_call_sum:
                startActivity(new Intent(MoreActivity.this, CallSumActivity.class));
                break;
            case R.id.sign_out:
                ((UserInfoPresenter) getPresenter()).logout();
                break;
            case R.id.view_business_status_switch:
                // Sends the flipped open state together with the current public state. For
                // example, an open, public store sends status 0 and is_public 1.
                Map<String, Object> params = new HashMap<>();
                if (!viewBusinessStatusSwitch.isSelected()) {
                    params.put("status", "1");
                } else {
                    params.put("status", "0");
                }
                if (viewMerchantStatusSwitch.isSelected()) {
                    params.put("is_public", "1");
                } else {
                    params.put("is_public", "0");
                }
                ((UserInfoPresenter) getPresenter()).updateInfo(params, R.id.view_business_status_switch, !viewBusinessStatusSwitch.isSelected());
                break;
            case R.id.view_merchant_status_switch:
                // Mirror of the case above: flips is_public and repeats the current status.
                params = new HashMap<>();
                if (!viewMerchantStatusSwitch.isSelected()) {
                    params.put("is_public", "1");
                } else {
                    params.put("is_public", "0");
                }
                if (viewBusinessStatusSwitch.isSelected()) {
                    params.put("status", "1");
                } else {
                    params.put("status", "0");
                }
                ((UserInfoPresenter) getPresenter()).updateInfo(params, R.id.view_merchant_status_switch, !viewMerchantStatusSwitch.isSelected());
                break;
            case R.id.view_ifadd_zero:
                // Only is_zero is sent for this switch, flipped from its current state.
                params = new HashMap<>();
                if (!viewIfaddZero.isSelected()) {
                    params.put("is_zero", "1");
                } else {
                    params.put("is_zero", "0");
                }
                ((UserInfoPresenter) getPresenter()).updateInfo(params, R.id.view_ifadd_zero, !viewIfaddZero.isSelected());
                break;
            case R.id.mim_menager_set:
                startActivity(new Intent(MoreActivity.this, ManagerActivity.class));
                break;
            case R.id.mim_least_public:
                startActivity(new Intent(this, NoticePublicActivity.class));
                break;
            case R.id.mim_about:
                startActivity(new Intent(this, AboutDengdengActivity.class));
                break;
            case R.id.mim_language_setting:
                startActivity(new Intent(this, LanguageActivity.class));
                break;
            case R.id.mim_more_feedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with register in onCreate. Without it EventBus would keep this destroyed activity
        // registered and keep delivering events to its views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
