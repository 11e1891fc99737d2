/*
 * Keeps the user's profile, credentials and sharing data as static getter/setter pairs over the
 * private "user_bean" preferences file. Each call fetches the prefs through AppUtils2.getContext()
 * and writes with commit(), which saves before returning. Account and password pass through
 * Encrypter and the token through AesHelper on the way in and out, while other values are stored
 * as given. UserSession writes to the same file and shares the "account", "name" and "islogin"
 * keys, so values it sets are read here. clearAll() resets the session entries in one pass.
 */
package com.dalbedor.framelibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.encrypter.AesHelper;
import com.dalbedor.baselibrary.encrypter.Encrypter;

/**
 * 用户信息工具
 */

public class UserPrefs {
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("user_bean", Context.MODE_PRIVATE);
    }

    public static String getShareContent() {
        return getPrefs(AppUtils2.getContext()).getString("shareContent", "");
    }

    public static void setShareContent(String shareContent) {
        getPrefs(AppUtils2.getContext()).edit().putString("shareContent", shareContent).commit();

    }

    public static boolean isRemembered() {
        return getPrefs(AppUtils2.getContext()).getBoolean("is_remenber", false);
    }

    public static void setRemembered(boolean isRemembered) {
        getPrefs(AppUtils2.getContext()).edit().putBoolean("is_remenber", isRemembered).commit();

    }

    /**
     * Defaults to 0 when never set.
     */
    public static int getSoundLevel() {
        return getPrefs(AppUtils2.getContext()).getInt("soundlevel", 0);
    }

    public static void setSoundLevel(int soundLevel) {
        getPrefs(AppUtils2.getContext()).edit().putInt("soundlevel", soundLevel).commit();
    }

    public static String getShareUrl() {
        return getPrefs(AppUtils2.getContext()).getString("shareUrl", "");
    }

    public static void setShareUrl(String shareUrl) {
        getPrefs(AppUtils2.getContext()).edit().putString("shareUrl", shareUrl).commit();
    }

    public static String getShareTitle() {
        return getPrefs(AppUtils2.getContext()).getString("shareTitle", "");
    }

    public static void setShareTitle(String shareTitle) {
        getPrefs(AppUtils2.getContext()).edit().putString("shareTitle", shareTitle).commit();
    }

    /**
     * An empty stored value skips decoding, so an unset account comes back as "" without going
     * through Encrypter.decode.
     */
    public static String getAccount() {
        String account = getPrefs(AppUtils2.getContext()).getString("account", "");
        if (!StringUtil.isEmpty(account)) {
            account = Encrypter.decode(account);
        }
        return account;
    }

    /**
     * An empty account is stored without encoding, which lets callers blank the field.
     */
    public static void setAccount(String account) {
        if (!StringUtil.isEmpty(account)) {
            account = Encrypter.encode(account);
        }
        getPrefs(AppUtils2.getContext()).edit().putString("account", account).commit();

    }

    public static String getKey() {
        return getPrefs(AppUtils2.getContext()).getString("key", "");
    }

    public static void setKey(String key) {
        getPrefs(AppUtils2.getContext()).edit().putString("key", key).commit();

    }

    public static void setMerchantId(String id) {
        getPrefs(AppUtils2.getContext()).edit().putString("merchant_id", id).commit();
    }

    public static String getMerchantId() {
        return getPrefs(AppUtils2.getContext()).getString("merchant_id", "");
    }

    public static String getQrCode() {
        return getPrefs(AppUtils2.getContext()).getString("QRcode", "");
    }

    public static void setQrCode(String qrCode) {
        getPrefs(AppUtils2.getContext()).edit().putString("QRcode", qrCode).commit();
    }

    public static String getPassword() {
        String password = getPrefs(AppUtils2.getContext()).getString("password", "");
        if (!StringUtil.isEmpty(password)) {
            password = Encrypter.decode(password);
        }
        return password;
    }

    public static void setPassword(String password) {
        if (!StringUtil.isEmpty(password)) {
            password = Encrypter.encode(password);
        }
        getPrefs(AppUtils2.getContext()).edit().putString("password", password).commit();
    }

    public static String getName() {
        return getPrefs(AppUtils2.getContext()).getString("name", "");
    }

    public static void setName(String name) {
        getPrefs(AppUtils2.getContext()).edit().putString("name", name).commit();
    }

    /**
     * If AesHelper.decrypt throws, the exception is printed and the raw stored string is returned
     * instead.
     */
    public static String getToken() {
        String token = getPrefs(AppUtils2.getContext()).getString("token", "");
        try {
            token = AesHelper.decrypt(token, "YOUR_ENCRYPTION_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    /**
     * A non-empty token that matches the decrypted stored one is not rewritten, which costs one
     * read and decrypt. An empty token skips both the check and encryption and is written as is,
     * which is how clearAll() erases it.
     */
    public static void setToken(String token) {
        if (!StringUtil.isEmpty(token)) {
            if (token.equals(getToken())) {
                return;
            }
            try {
                token = AesHelper.encrypt(token, "YOUR_ENCRYPTION_KEY");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getPrefs(AppUtils2.getContext()).edit().putString("token", token).commit();
    }

    public static boolean isLoggedIn() {
        return getPrefs(AppUtils2.getContext()).getBoolean("islogin", false);
    }

    public static void setLoggedIn(boolean isLoggedIn) {
        getPrefs(AppUtils2.getContext()).edit().putBoolean("islogin", isLoggedIn).commit();

    }

    /**
     * Account, password, key, the remember flag and sound level are left untouched, so a
     * remembered account and password are still there after this runs.
     */
    public static void clearAll() {
        setName("");
        setToken("");
        setQrCode("");
        setMerchantId("");
        setShareContent("");
        setShareTitle("");
        setShareUrl("");
        setLoggedIn(false);
    }

}
