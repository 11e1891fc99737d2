/*
 * Adds a callback for the result of a delete at a list position to the load/content/error view.
 */
package com.dalsalix.dengdeng_server.more.newspublic;

import com.dalbedor.baselibrary.mvp.lce.LceView;
import com.dalbedor.framelibrary.model.BaseBean;

public interface NoticePublicView<D> extends LceView<D> {

    void onDeleteResult(int position, BaseBean baseBean);
}
