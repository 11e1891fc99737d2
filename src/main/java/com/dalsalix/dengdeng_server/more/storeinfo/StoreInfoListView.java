/*
 * An LceView list that also receives the result of an action on one row, given with that row's
 * position.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import com.dalbedor.baselibrary.mvp.lce.LceView;
import com.dalbedor.framelibrary.model.BaseBean;

public interface StoreInfoListView<D> extends LceView<D> {
    void showItemResult(int position,BaseBean result);
}
