/*
 * Adds one callback for the outcome of saving permissions; it receives null when the save failed.
 */
package com.dalsalix.dengdeng_server.more.managerset;

import com.dalbedor.baselibrary.mvp.lce.LceView;
import com.dalbedor.framelibrary.model.BaseBean;

public interface ManagerRightView<D> extends LceView<D> {
    void onResult(BaseBean data);
}
