package com.dalsalix.dengdeng_server.message;

import com.dalbedor.baselibrary.mvp.lce.LceView;
import com.dalbedor.framelibrary.model.BaseBean;

/**
 * View contracts for the message screens. The detail contract adds a callback for the clear
 * request.
 */
public class MessageContracts {
    public interface ListContract<D> extends LceView<D> {
        /**
         * The message type of the row at position has been deleted at the server.
         */
        void removeItem(int position);
    }

    public interface DetailContract<D> extends LceView<D> {
        /**
         * Implementations treat a null result or a non-200 status as failure.
         */
        void onClearResult(BaseBean baseBean);
    }

}
