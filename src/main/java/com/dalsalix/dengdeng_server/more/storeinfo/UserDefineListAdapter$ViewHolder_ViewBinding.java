/*
 * Binds the five views of a user-defined list row to a UserDefineListAdapter.ViewHolder and clears
 * them again. The constructor looks up each view in source by id and casts it with ButterKnife's
 * findRequiredViewAsType, which fails with the quoted field description if the id is missing or
 * has another type. unbind nulls the fields and drops the target.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;
import com.dalbedor.framelibrary.widget.swipeitem.SwipeDeleteLayout;

public class UserDefineListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserDefineListAdapter.ViewHolder target;

  @UiThread
  public UserDefineListAdapter$ViewHolder_ViewBinding(UserDefineListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvNameUserdefinelist = Utils.findRequiredViewAsType(source, R.id.tv_name_userdefinelist, "field 'tvNameUserdefinelist'", TextView.class);
    target.ivEditUserdefinelist = Utils.findRequiredViewAsType(source, R.id.iv_edit_userdefinelist, "field 'ivEditUserdefinelist'", ImageView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvSwipedelitem = Utils.findRequiredViewAsType(source, R.id.tv_swipedelitem, "field 'tvSwipedelitem'", TextView.class);
    target.sdlUserdefinelist = Utils.findRequiredViewAsType(source, R.id.sdl_userdefinelist, "field 'sdlUserdefinelist'", SwipeDeleteLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDefineListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so every later unbind call throws.
    this.target = null;

    target.tvNameUserdefinelist = null;
    target.ivEditUserdefinelist = null;
    target.rlItem = null;
    target.tvSwipedelitem = null;
    target.sdlUserdefinelist = null;
  }
}
