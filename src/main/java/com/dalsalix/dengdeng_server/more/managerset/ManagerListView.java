/*
 * Adds callbacks for add, status and delete results to the loading-content-error view; each
 * callback receives null data when its request failed.
 */
package com.dalsalix.dengdeng_server.more.managerset;

import com.dalbedor.baselibrary.mvp.lce.LceView;
import com.dalbedor.framelibrary.model.BaseBean;

public interface ManagerListView<D> extends LceView<D> {
    void onSaveResult(BaseBean data);

    void onStatusResult(BaseBean data);

    void onDeleteResult(int position, BaseBean data);
}
