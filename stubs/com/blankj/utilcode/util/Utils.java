package com.blankj.utilcode.util;

import android.app.Application;

/**
 * Stand-in for blankj utilcode's Utils (the served AAR is built on AndroidX and cannot run beside
 * the support library): keeps the application.
 */
public final class Utils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
