/*
 * Keeps the chosen language as an int in the "sp_language" preferences and turns it into the
 * request code and a Locale. applyLanguage writes that Locale into the JVM default and into a
 * context's resource configuration. wrapContext instead builds a new context carrying it.
 * setLanguage saves first and then applies, so the following reads see the new value.
 */
package com.dalbedor.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * 应用语言：1 简体中文，2 繁体中文，3 英文；0 跟随系统
 */
public class LanguageUtil {
    private static final String PREFS = "sp_language";
    private static final String KEY = "language";

    public static void init(Context context) {
        applyLanguage(context);
    }

    public static void setLanguage(Context context, int language) {
        // commit writes synchronously, so applyLanguage right after reads the new value.
        prefs(context).edit().putInt(KEY, language).commit();
        applyLanguage(context);
        // Also updates the application context's resources when the caller passed some other
        // context, such as an activity.
        if (context.getApplicationContext() != null && context.getApplicationContext() != context) {
            applyLanguage(context.getApplicationContext());
        }
    }

    /**
     * 请求参数 lang 的取值：CN、TW 或 EN
     */
    public static String getLanguage(Context context) {
        switch (prefs(context).getInt(KEY, 0)) {
            case 1:
                return "CN";
            case 2:
                return "TW";
            case 3:
                return "EN";
            default:
                // With no choice saved (0 or any unknown value), the default Locale decides: zh
                // with country CN or SG gives CN, any other zh gives TW, anything else EN.
                Locale system = Locale.getDefault();
                if ("zh".equals(system.getLanguage())) {
                    return "CN".equals(system.getCountry()) || "SG".equals(system.getCountry()) ? "CN" : "TW";
                }
                return "EN";
        }
    }

    /**
     * Maps the request code to a Locale; EN and any other value give Locale.ENGLISH.
     */
    public static Locale getLocale(Context context) {
        String language = getLanguage(context);
        if ("CN".equals(language)) {
            return Locale.SIMPLIFIED_CHINESE;
        } else if ("TW".equals(language)) {
            return Locale.TRADITIONAL_CHINESE;
        }
        return Locale.ENGLISH;
    }

    public static void applyLanguage(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = getLocale(context);
        // Sets the process-wide default Locale as well as this context's resource configuration.
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        // Changes the configuration of these Resources in place, so strings loaded afterwards come
        // in the new language.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void updateLanguage(Context context) {
        applyLanguage(context);
    }

    public static Context wrapContext(Context context) {
        // Below Android N the context comes back unchanged, and the language comes only from
        // applyLanguage.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return context;
        }
        // Works on a copy so the configuration of the passed context stays as it was.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocale(context));
        return context.createConfigurationContext(configuration);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
