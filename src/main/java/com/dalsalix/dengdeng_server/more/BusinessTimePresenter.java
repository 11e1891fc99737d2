/*
 * Turns a save request into one BusinessTimeApi call and sends the outcome to BusinessTimeView.
 * attachView must run before saveBusinessTime, because the Api is created there with the
 * presenter's tag. onDestroy cancels pending requests under that same tag.
 */
package com.dalsalix.dengdeng_server.more;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalbedor.baselibrary.mvp.base.presenter.DeferredPresenter.ViewAction;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.holder.BasePresenter;

import java.util.Map;

/**
 * Usage: 商家运营时间
 */
public class BusinessTimePresenter extends BasePresenter<BusinessTimeView> {

	private BusinessTimeApi businessTimeApi;

	public BusinessTimePresenter(Context context) {
		super(context);
	}

	@Override
	public void attachView(@NonNull BusinessTimeView view) {
		super.attachView(view);
		businessTimeApi = new BusinessTimeApi(getTag());
	}

	public void saveBusinessTime(final Map<String, String> params) {
		enqueue(new ViewAction<BusinessTimeView>() {
			@Override
			public void apply(@NonNull BusinessTimeView view) {
				// The view gets the BaseBean on success and null on any error, so it must tell the
				// two outcomes apart by null and status. The spinner shown in onPreExecute is
				// hidden on both paths.
				businessTimeApi.saveBusinessTime(params, new BaseHttpCallback<BaseBean>(null) {
					@Override
					public void onSuccess(BaseBean result) {
						getView().showBusinessTimeResult(result);
						getLoadingView().hideLoading();
					}

					@Override
					protected void handleError(Exception e) {
						getView().showBusinessTimeResult(null);
						getLoadingView().hideLoading();
					}

					@Override
					public void onPreExecute() {
						getLoadingView().showLoading();
					}

					@Override
					public void onLoginExpired() {
						super.onLoginExpired();
						// Passes the expiry on to the presenter's own hook, which
						// SetBusinessTimeActivity overrides to open the login screen.
						BusinessTimePresenter.this.onLoginExpired();
					}
				});
			}
		});
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		businessTimeApi.cancelRequstByTag(getTag());
	}
}
