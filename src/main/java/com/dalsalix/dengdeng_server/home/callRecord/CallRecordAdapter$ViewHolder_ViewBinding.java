/*
 * Looks up the time text and the call icon of CallRecordAdapter.ViewHolder by id in the given item
 * view, and unbind clears both fields.
 */
package com.dalsalix.dengdeng_server.home.callRecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.dengdeng_server.R;

public class CallRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CallRecordAdapter.ViewHolder target;

    @UiThread
    public CallRecordAdapter$ViewHolder_ViewBinding(CallRecordAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing view, or one of another type, throws with the quoted field name in the
        // message.
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.callList = Utils.findRequiredViewAsType(source, R.id.call_list, "field 'callList'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CallRecordAdapter.ViewHolder target = this.target;
        // unbind works once, and a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.time = null;
        target.callList = null;
    }
}
