/*
 * Adds a call-result callback to the LCE view, and a null bean means the call request failed.
 */
package com.dalsalix.dengdeng_server.home.callRecord;

import com.dalsalix.dengdeng_server.model.data.DoCallBean;
import com.dalbedor.baselibrary.mvp.lce.LceView;

public interface CallRecordView<D> extends LceView<D> {
    void showCallResult(DoCallBean bean);
}
