package com.dalbedor.baselibrary.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {

    /**
     * The device's id (Settings.Secure.ANDROID_ID), "" when the system has none.
     */
    public static String getUid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
