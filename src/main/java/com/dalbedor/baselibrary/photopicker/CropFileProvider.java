package com.dalbedor.baselibrary.photopicker;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Shares the picker's own files (camera photos, crops) with other apps, such as the camera app
 * that writes a photo. The files live under the app's cache directory (res/xml/crop_file_paths).
 */
public class CropFileProvider extends FileProvider {

    public static File getCropCacheDir(Context context) {
        return getDir(context, "crop");
    }

    public static File getCameraDir(Context context) {
        return getDir(context, "camera");
    }

    /**
     * A content:// uri for a file under one of the directories above; the authority is the app's
     * package name followed by ".cropfileprovider".
     */
    public static Uri getUri(Context context, File file) {
        return getUriForFile(context, context.getPackageName() + ".cropfileprovider", file);
    }

    private static File getDir(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        return dir;
    }
}
