package com.blankj.utilcode.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for blankj utilcode's TimeUtils (the served AAR is built on AndroidX and cannot run
 * beside the support library): the current time in the given format.
 */
public final class TimeUtils {
    public static String getNowString(SimpleDateFormat format) {
        return format.format(new Date());
    }
}
