/*
 * Callbacks the detail presenter uses to deliver a loaded notice or a save result, each null on
 * failure.
 */
package com.dalsalix.dengdeng_server.more.newspublic;

import com.dalsalix.dengdeng_server.model.data.NoticeDetailBean;
import com.dalbedor.baselibrary.mvp.view.MvpView;
import com.dalbedor.framelibrary.model.BaseBean;

public interface NoticeDetailView extends MvpView {

    void showDetail(NoticeDetailBean noticeDetailBean);

    void showResult(BaseBean s);
}
