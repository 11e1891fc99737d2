package com.dalbedor.baselibrary.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * String resources, empty checks and the input rules of the login and registration screens.
 */
public class StringUtil {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /** A phone number as typed without its country prefix: 5 to 15 digits. */
    private static final Pattern MOBILE = Pattern.compile("^\\d{5,15}$");
    /** 6 to 20 characters without spaces. */
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,20}$");

    public static String getString(int resId) {
        return AppUtils2.getContext().getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return AppUtils2.getResources().getStringArray(resId);
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * The value as text, with "" for null.
     */
    public static String nullToEmpty(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * A page title: the text without surrounding spaces, "" for null.
     */
    public static String formatTitle(String title) {
        return nullToEmpty(title).trim();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    /**
     * A client account: a phone number or an e-mail address.
     */
    public static boolean isValidAccount(String text) {
        return isMobile(text) || isEmail(text);
    }

    public static boolean isValidPassword(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }

    public static boolean isPassword(String text) {
        return isValidPassword(text);
    }
}
