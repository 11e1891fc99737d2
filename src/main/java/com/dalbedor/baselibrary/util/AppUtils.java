/*
 * Static helpers built on the application instance from BaseApplication: version data from the
 * PackageManager, the debuggable flag, whether this is the app's main process, posting to the
 * main-thread handler, and opening the store page. Methods that take no Context work only after
 * BaseApplication has an instance.
 */
package com.dalbedor.baselibrary.util;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;

import com.dalbedor.baselibrary.base.BaseApplication;

/**
 * 应用信息与主线程工具
 */
public class AppUtils {

    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    public static int getColor(int colorId) {
        // Resolves the colour against the application context's resources, not an activity's
        // theme.
        return getContext().getResources().getColor(colorId);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 偏好设置键的前缀：UserSession 与 UserPrefs 读写同一个 token 键，所以为空
     */
    public static String getKeyPrefix(Context context) {
        return "";
    }

    /**
     * Null when the package manager cannot find this package; getVersion and getVersionName turn
     * that into 0 and "".
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static boolean isDebug(Context context) {
        // Tests the FLAG_DEBUGGABLE bit of the installed application's flags.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The main process is the one whose name equals the package name; other processes of the app
     * have names that differ from it. When the process list is unavailable, or this pid is not in
     * it, the answer is true.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    public static void runOnUiThread(Runnable runnable) {
        // Always posts, even when called on the main thread, so the runnable runs on a later pass
        // of the main looper and not at once.
        BaseApplication.getInstance().getMainHandler().post(runnable);
    }

    public static void removeCallbacks(Runnable runnable) {
        // Removes only pending posts of this same Runnable instance.
        BaseApplication.getInstance().getMainHandler().removeCallbacks(runnable);
    }

    /**
     * 打开应用市场的应用详情页，没有应用市场时打开网页
     */
    public static void openMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets a non-activity context, such as the application, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reuses the same intent and only swaps its data for the web address of the same
            // details page.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(intent);
        }
    }
}
