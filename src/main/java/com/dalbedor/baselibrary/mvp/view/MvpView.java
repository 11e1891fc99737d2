/*
 * Marker interface with no methods, used as the bound for view types.
 */
package com.dalbedor.baselibrary.mvp.view;

public interface MvpView {
}
