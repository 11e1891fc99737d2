/*
 * Binds QrCodeActivity's four views by id, checking each view's type, with no click listeners.
 * unbind clears those fields once and throws on a second call.
 */
package com.dalsalix.dengdeng_server.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target, View view) {
    this.target = target;

    target.tvStorename = Utils.findRequiredViewAsType(view, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(view, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvSaveQrcode = Utils.findRequiredViewAsType(view, R.id.tv_save_qrcode, "field 'tvSaveQrcode'", TextView.class);
    target.llStoreQrcode = Utils.findRequiredViewAsType(view, R.id.ll_store_qrcode, "field 'llStoreQrcode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later unbind call fails the check above.
    this.target = null;

    target.tvStorename = null;
    target.ivQrcode = null;
    target.tvSaveQrcode = null;
    target.llStoreQrcode = null;
  }
}
