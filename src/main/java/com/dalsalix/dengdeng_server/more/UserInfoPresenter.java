/*
 * Loads store info, saves edits and logs out, each as one UserInfoApi call whose result, or null
 * on failure, goes to the matching UserInfoView method. Each request shows the loading view in
 * onPreExecute, except a refresh load, and hides it on success or error. The Api is created in
 * attachView with the presenter's tag, so calls need an attached view. onDestroy cancels requests
 * still running under that tag.
 */
package com.dalsalix.dengdeng_server.more;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalsalix.dengdeng_server.model.data.StoreInfoBean;
import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter.ViewAction;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.holder.BasePresenter;

import java.util.Map;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    private UserInfoApi userInfoApi;

    public UserInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(@NonNull UserInfoView view) {
        super.attachView(view);
        userInfoApi = new UserInfoApi(getTag());
    }

    /**
     * isRefresh only decides whether onPreExecute shows the loading view. The result path is the
     * same either way.
     */
    public void loadStoreInfo(final boolean isRefresh) {
        enqueue(new ViewAction<UserInfoView>() {
            @Override
            public void apply(@NonNull UserInfoView view) {
                // The reply is parsed as StoreInfoBean, which showStoreInfo receives directly.
                userInfoApi.fetchInfo(new BaseHttpCallback<StoreInfoBean>(null) {
                    @Override
                    public void onSuccess(StoreInfoBean result) {

                        getView().showStoreInfo(result);
                        // hideLoading also runs after a refresh load that skipped showLoading, so
                        // the loading view must accept being hidden when it is not showing.
                        getLoadingView().hideLoading();
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getView().showStoreInfo(null);
                        getLoadingView().hideLoading();

                    }

                    @Override
                    public void onPreExecute() {
                        // For example, loadStoreInfo(true) skips the spinner and
                        // loadStoreInfo(false) shows it.
                        if (!isRefresh) {
                            getLoadingView().showLoading();
                        }
                    }

                    @Override
                    public void onLoginExpired() {
                        super.onLoginExpired();
                        UserInfoPresenter.this.onLoginExpired();
                    }
                });
            }
        });
    }

    /**
     * viewId and selected are not sent to the server. They are echoed back to showResult so the
     * view can tell which edit finished.
     */
    public void updateInfo(final Map<String, Object> params, final int viewId, final boolean selected) {
        enqueue(new ViewAction<UserInfoView>() {
            @Override
            public void apply(@NonNull UserInfoView view) {
                // Posts to the same setInfo endpoint as BusinessTimeApi. The params map holds
                // Object values, so fields that are not strings can be sent.
                userInfoApi.saveInfo(params, new BaseHttpCallback<BaseBean>(null) {
                    @Override
                    public void onSuccess(BaseBean result) {
                        getView().showResult(result, viewId, selected);
                        getLoadingView().hideLoading();
                    }

                    @Override
                    protected void handleError(Exception e) {
                        // Failure still carries viewId and selected, so the view knows which edit
                        // failed.
                        getView().showResult(null, viewId, selected);
                        getLoadingView().hideLoading();
                    }

                    @Override
                    public void onPreExecute() {
                        // Unlike loadStoreInfo, saves and logout show the loading view on every
                        // call.
                        getLoadingView().showLoading();
                    }

                    @Override
                    public void onLoginExpired() {
                        super.onLoginExpired();
                        UserInfoPresenter.this.onLoginExpired();
                    }
                });
            }
        });
    }

    /**
     * Works like the three-argument variant, with the new number length in place of the view,
     * and reports to the two-argument showResult.
     */
    public void updateInfo(final Map<String, Object> params, final int len) {
        enqueue(new ViewAction<UserInfoView>() {
            @Override
            public void apply(@NonNull UserInfoView view) {
                userInfoApi.saveInfo(params, new BaseHttpCallback<BaseBean>(null) {
                    @Override
                    public void onSuccess(BaseBean result) {
                        // len travels back unchanged with the result and is not sent to the
                        // server.
                        getView().showResult(result, len);
                        getLoadingView().hideLoading();
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getView().showResult(null, len);
                        getLoadingView().hideLoading();
                    }

                    @Override
                    public void onPreExecute() {
                        getLoadingView().showLoading();
                    }

                    @Override
                    public void onLoginExpired() {
                        super.onLoginExpired();
                        UserInfoPresenter.this.onLoginExpired();
                    }
                });
            }
        });
    }

    public void logout() {
        enqueue(new ViewAction<UserInfoView>() {
            @Override
            public void apply(@NonNull UserInfoView view) {
                // Logout sends no params, and its reply goes to the one-argument showResult, with
                // null on failure.
                userInfoApi.logout(new BaseHttpCallback<BaseBean>(null) {
                    @Override
                    public void onSuccess(BaseBean result) {
                        getView().showResult(result);
                        getLoadingView().hideLoading();
                    }

                    @Override
                    protected void handleError(Exception e) {
                        getView().showResult(null);
                        getLoadingView().hideLoading();

                    }

                    @Override
                    public void onPreExecute() {
                        getLoadingView().showLoading();
                    }

                    @Override
                    public void onLoginExpired() {
                        super.onLoginExpired();
                        // As in every request in this class, expiry first runs the callback's own
                        // handling and then the presenter hook that a screen can override.
                        UserInfoPresenter.this.onLoginExpired();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels by the tag given to UserInfoApi in attachView, so this presenter's requests
        // still running are cancelled.
        userInfoApi.cancelRequstByTag(getTag());
    }
}
