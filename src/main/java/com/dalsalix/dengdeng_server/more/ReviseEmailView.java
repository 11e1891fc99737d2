/*
 * Result contract for the email change: result is null when the request failed.
 */
package com.dalsalix.dengdeng_server.more;

import com.dalbedor.baselibrary.mvp.view.MvpView;
import com.dalbedor.framelibrary.model.BaseBean;

public interface ReviseEmailView extends MvpView {
    public void showEmailChangeResult(BaseBean result);
}
