/*
 * Reads the "is_new" flag from the same "sp_config" file ConfigPrefs writes; with nothing stored
 * yet, isNewUser() reports true, so a fresh install counts as new.
 */
package com.dalbedor.framelibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalbedor.baselibrary.util.AppUtils2;

/**
 * 新用户标识
 */

public class NewUserFlag {
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("sp_config", Context.MODE_PRIVATE);
    }

    public static boolean isNewUser() {
        return getPrefs(AppUtils2.getContext()).getBoolean("is_new", true);
    }
}
