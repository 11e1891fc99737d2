/*
 * Extends LceView with save and delete result callbacks; a null bean means the request failed.
 */
package com.dalsalix.dengdeng_server.more.groupset;

import com.dalbedor.baselibrary.mvp.lce.LceView;
import com.dalbedor.framelibrary.model.BaseBean;

public interface CallGroupView<D> extends LceView<D> {

    void onSaveResult(BaseBean baseBean);

    void onDeleteResult(int position, BaseBean baseBean);
}
