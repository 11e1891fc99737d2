/*
 * Shows a local system notification for each FCM message that carries a notification payload. The
 * title and body come from that payload. Link and unity_id come from the JSON string stored under
 * "queue" in the data map. showNotification posts the notification on channel "dengdeng_client",
 * and its tap action is a broadcast to NotificationReceiver, which opens the matching screen.
 */
package com.dalsalix.dengdeng_server.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.receiver.NotificationReceiver;
import com.dalbedor.baselibrary.util.AppLog;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;

import org.json.JSONObject;

import java.util.Map;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages with no notification part are ignored, even when they carry data.
        if (remoteMessage.getNotification() != null) {
            String content = remoteMessage.getNotification().getBody();
            String title = remoteMessage.getNotification().getTitle();

            if (remoteMessage.getData() != null) {
                Map<String, String> params = remoteMessage.getData ();
                JSONObject object = null;
                try {
                    // If "queue" is absent, params.get returns null and the JSONObject constructor
                    // throws; the exception is caught, object stays null and no notification is
                    // shown.
                    object = new JSONObject(params.get ("queue"));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if (object != null) {
                    String link  = object.optString ("link");
                    // A missing or non-numeric unity_id becomes "0" through optInt.
                    String merchant_id  = object.optInt ("unity_id") + "";
                    AppLog.log ("link:"+link );
                    AppLog.log ("unity_id:"+merchant_id );
                    showNotification ("dengdeng_client", title, content,link,merchant_id,System.currentTimeMillis());
                }
            }
        }
    }
    
    /**
     * id is used as the notification channel id on Android 8.0 and above; postTime is only stored
     * in the tap Bundle.
     */
    private void showNotification(String id, String title, String content,String link,String merchant_id,long postTime) {
        NotificationManager notificationManager = (NotificationManager) getSystemService (Context.NOTIFICATION_SERVICE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        
        Notification.Builder b = null;
        // On Android 8.0 and above, the channel is created with no sound, and registering an
        // existing id again does not recreate it; only the pre-8.0 branch sets the default
        // notification sound.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //如果 Android 8.0 以上的机型
            //创建渠道，然后依附在这个渠道上发送消息
            NotificationChannel notificationChannel = new NotificationChannel(id, StringUtil.getString (R.string.app_name_client), NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setSound(null,null);
            notificationManager.createNotificationChannel (notificationChannel);
            b = new Notification.Builder (AppUtils2.getContext(), id);
        } else {
            b = new Notification.Builder (AppUtils2.getContext());
            b.setSound(defaultSoundUri);
        }
        
        b.setTicker(StringUtil.getString(R.string.app_name_client));
        b.setContentTitle (title);
        //下拉消息后显示的内容
        b.setContentText (content);
        b.setNumber (0);
        b.setAutoCancel (true);
        //设置小图标
        b.setSmallIcon (R.mipmap.ic_launcher);
        //设置大图标
        b.setLargeIcon (BitmapFactory.decodeResource (this.getResources (), R.mipmap.ic_launcher));
        
        //1.创建一个Intent
        Intent intent = new Intent (this, NotificationReceiver.class);
        // NotificationReceiver reads only link and unity_id from this Bundle; title, content and
        // post_time are carried along but not read there.
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("content",content);
        bundle.putString("link",link);
        bundle.putString("unity_id",merchant_id);
        bundle.putLong("post_time",postTime);
        intent.putExtra("bundle",bundle);
        intent.putExtra("reqCode",10000);
        intent.setAction("ACTION_NEW_NOTIFICATION");
        // Request code 10000 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras, so the tap action always carries the latest message's values.
        b.setContentIntent (PendingIntent.getBroadcast (this, 10000, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        // The notification id is fixed at 0, so each new message replaces the previous
        // notification instead of stacking.
        notificationManager.notify(0, b.build());
    }
    
    /**
     * Adds no handling beyond the superclass.
     */
    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages ();
    }
}
