/*
 * Adds no methods to LceView. BuyedFragment implements it and BuyedPresenter drives it.
 */
package com.dalsalix.dengdeng_server.more.buy;

import com.dalbedor.baselibrary.mvp.lce.LceView;

public interface BuyedView<D> extends LceView<D> {
}
