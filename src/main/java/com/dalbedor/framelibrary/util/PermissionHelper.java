/*
 * Tells whether the app holds a given permission. Before API 23 permissions are granted at
 * install, so older devices always get true, while newer ones ask ContextCompat.
 */
package com.dalbedor.framelibrary.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public class PermissionHelper {

    public static boolean hasPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

}
