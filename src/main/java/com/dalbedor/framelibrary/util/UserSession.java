/*
 * Writes profile fields into the same "user_bean" file UserPrefs uses, so UserPrefs getters see
 * them for shared keys such as "account", "name" and "islogin". The token is kept under a key
 * prefixed by AppUtils.getKeyPrefix, apart from UserPrefs' plain "token" key, and only getToken()
 * and setToken() here touch it.
 */
package com.dalbedor.framelibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalbedor.baselibrary.util.AppUtils;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.encrypter.AesHelper;
import com.dalbedor.baselibrary.encrypter.Encrypter;

/**
 * 用户信息工具
 */

public class UserSession {
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("user_bean", Context.MODE_PRIVATE);
    }
    public static void setUserId(String id) {
        getPrefs(AppUtils2.getContext()).edit().putString("user_id", id).commit();
    }
    public static void setHead(String head) {
        getPrefs(AppUtils2.getContext()).edit().putString("head", head).commit();
    }
    public static void setAccount(String account) {
        if (!StringUtil.isEmpty(account)) {
            account = Encrypter.encode(account);
        }
        getPrefs(AppUtils2.getContext()).edit().putString("account", account).commit();
    }
    public static void setName(String name) {
        getPrefs(AppUtils2.getContext()).edit().putString("name", name).commit();
    }

    public static void setBackImg(String backImg) {
        getPrefs(AppUtils2.getContext()).edit().putString("back_img", backImg).commit();
    }

    /**
     * Read and write must build the key the same way, from AppUtils.getKeyPrefix for the current
     * context plus "token". If decryption throws, the stored string is returned raw.
     */
    public static String getToken() {
        String token = getPrefs(AppUtils2.getContext()).getString(AppUtils.getKeyPrefix(AppUtils2.getContext())+"token", "");
        try {
            token = AesHelper.decrypt(token, "YOUR_ENCRYPTION_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    /**
     * 设置token
     *
     * @param token token值
     */
    public static void setToken(String token) {
        // Unlike UserPrefs.setToken, an empty token writes nothing, so this method cannot clear a
        // stored token. An unchanged token is also skipped after comparing it with the decrypted
        // stored value.
        if (!StringUtil.isEmpty(token)) {
            if (token.equals(getToken())) {
                return;
            }
            try {
                token = AesHelper.encrypt(token, "YOUR_ENCRYPTION_KEY");
            } catch (Exception e) {
                e.printStackTrace();
            }
            getPrefs(AppUtils2.getContext()).edit().putString(AppUtils.getKeyPrefix(AppUtils2.getContext())+"token", token).commit();
        }
    }

    public static void setLoggedIn(boolean isLoggedIn) {
        getPrefs(AppUtils2.getContext()).edit().putBoolean("islogin", isLoggedIn).commit();
    }

}
