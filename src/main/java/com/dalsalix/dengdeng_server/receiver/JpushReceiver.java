/*
 * Turns JPush broadcasts into screen launches, and acts only when the user opens a notification.
 * The JSON "extra" string is parsed, and link and unity_id are read from its "queue" object. If
 * the app is not in the foreground, both values go in a Bundle to SplashActivity. Otherwise only a
 * "notice" link opens MerchantActivity directly. Both paths pass their values in a Bundle under
 * the "BUNDLE" key.
 */
package com.dalsalix.dengdeng_server.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.dalsalix.dengdeng_server.more.merchant.MerchantActivity;
import com.dalsalix.dengdeng_server.splash.SplashActivity;
import com.dalbedor.baselibrary.base.BaseApplication;
import com.dalbedor.baselibrary.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Registration-ID broadcasts are skipped, and any other action does nothing unless it is a
        // notification-opened action.
        if(!JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            if(JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())){
                Bundle bundle = intent.getExtras();
    
                if (bundle != null) {
                    String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                    LogUtils.d("extras:"+extras);
                    JSONObject jsonObject = null;
                    // If extras is null or not valid JSON, the exception is printed and jsonObject
                    // stays null, so no activity is started.
                    try {
                        jsonObject = new JSONObject(extras);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        JSONObject queue = jsonObject.optJSONObject("queue");
                        if(queue!=null) {
                            String link = queue.optString("link");
                            // optInt gives 0 when unity_id is missing or not numeric, so
                            // merchant_id becomes "0" and not an empty string; for example
                            // {"queue":{"link":"notice"}} yields "0".
                            String merchant_id = queue.optInt("unity_id") + "";
                            // In the background case, link and unity_id are forwarded to
                            // SplashActivity as they are, without the empty check or the "notice"
                            // test used in the foreground branch.
                            if (!BaseApplication.isAppInForeground()) {
                                Intent splashIntent = new Intent(context, SplashActivity.class);
                                Bundle splashExtras = new Bundle();
                                splashExtras.putString("unity_id", merchant_id);
                                splashExtras.putString("link", link);
                                splashIntent.putExtra("BUNDLE", splashExtras);
                                // FLAG_ACTIVITY_NEW_TASK is required because a receiver's Context
                                // is not an Activity, so startActivity would otherwise fail.
                                splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(splashIntent);
                            } else {
                                if(StringUtil.isEmpty(link)||StringUtil.isEmpty(merchant_id))return;
                                Intent noticeIntent = null;
                                // Only the link value "notice" builds an Intent; any other link
                                // leaves noticeIntent null, so nothing is started.
                                if (link.equals("notice")) {
                                    noticeIntent = new Intent(context, MerchantActivity.class);
                                    Bundle noticeExtras = new Bundle();
                                    noticeExtras.putString("merchant_id", merchant_id);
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
            }
        }
    }
}
