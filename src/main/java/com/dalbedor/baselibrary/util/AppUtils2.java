/*
 * Static access to the application context held by BaseApplication: its resources, colours and
 * drawables through ContextCompat, and conversions between dp, px and sp using the display
 * metrics. Also posts work to the main-thread handler, at once or after a delay.
 */
package com.dalbedor.baselibrary.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.dalbedor.baselibrary.base.BaseApplication;

/**
 * The application context, its resources, sizes in pixels and the main thread.
 */
public class AppUtils2 {

    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(getContext(), drawableId);
    }

    public static int dp2px(int dp) {
        // Multiplies by the density and rounds: 16 dp at density 2.625 gives 42 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public static int pxToSp(int px) {
        // Divides by scaledDensity, which includes the user's font scale: 42 px at 3.0 gives 14
        // sp.
        return Math.round(px / getResources().getDisplayMetrics().scaledDensity);
    }

    public static int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public static void runOnUiThread(Runnable runnable) {
        BaseApplication.getInstance().getMainHandler().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // The delay is counted in milliseconds from now on the main handler.
        BaseApplication.getInstance().getMainHandler().postDelayed(runnable, delayMillis);
    }
}
