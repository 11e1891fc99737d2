/*
 * Holds app configuration in the private "sp_config" preferences file; setNewUser() writes the
 * "is_new" flag that NewUserFlag.isNewUser() reads back, committing synchronously.
 */
package com.dalbedor.framelibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalbedor.baselibrary.util.AppUtils2;

/**
 * 应用配置
 */

public class ConfigPrefs {
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("sp_config", Context.MODE_PRIVATE);
    }

    public static void setNewUser(boolean isNewUser) {
        getPrefs(AppUtils2.getContext()).edit().putBoolean("is_new", isNewUser).commit();
    }


}
