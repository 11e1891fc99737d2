/*
 * Handles the broadcast that FirebaseMessagingService attaches as its notification's tap action.
 * It accepts only action "ACTION_NEW_NOTIFICATION" with reqCode 10000. It reads link and unity_id
 * from the "bundle" extra and opens MessageActivity when link is "notice".
 */
package com.dalsalix.dengdeng_server.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.dalsalix.dengdeng_server.message.MessageActivity;
import com.dalbedor.baselibrary.util.StringUtil;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.d("NotificationReceiveronReceive");
        // Drops null intents and any other action, since this receiver is only meant to handle the
        // notification tap.
        if (intent == null||!intent.getAction().equals("ACTION_NEW_NOTIFICATION")) return;
        int reqCode = intent.getIntExtra("reqCode", 0);
        // 10000 must match the reqCode extra set in showNotification; a missing extra reads as 0
        // and is ignored.
        if (reqCode == 10000) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                LogUtils.d("running");
                String link = bundle.getString("link");
                String merchant_id = bundle.getString("unity_id");
                    // Both values must be non-empty. Only "notice" leads to a screen, and
                    // merchant_id and link are forwarded under "BUNDLE".
                    if(StringUtil.isEmpty(link)||StringUtil.isEmpty(merchant_id))return;
                    Intent noticeIntent = null;
                    if (link.equals("notice")) {
                        noticeIntent = new Intent(context, MessageActivity.class);
                        Bundle noticeExtras = new Bundle();
                        noticeExtras.putString("merchant_id", merchant_id);
                        noticeExtras.putString("link", link);
                        noticeIntent.putExtra("BUNDLE", noticeExtras);
                    }
                    if (noticeIntent != null) {
                        noticeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(noticeIntent);
                    }
            }
        }
    }
}
