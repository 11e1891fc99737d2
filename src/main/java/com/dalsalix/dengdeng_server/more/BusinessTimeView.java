/*
 * Result contract for saving business hours: result is the server reply, or null when the request
 * failed.
 */
package com.dalsalix.dengdeng_server.more;

import com.dalbedor.baselibrary.mvp.view.MvpView;
import com.dalbedor.framelibrary.model.BaseBean;

/**
 * Usage: 商家运营时间
 */
public interface BusinessTimeView extends MvpView {
	public void showBusinessTimeResult(BaseBean result);
}
