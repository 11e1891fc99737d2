package com.dalbedor.baselibrary.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * App folders and asset text.
 */
public class FileUtils {

    /**
     * The app's cache folder (picked images are compressed into it before upload).
     */
    public static String getCachePath() {
        return AppUtils2.getContext().getCacheDir().getPath();
    }

    /**
     * The app's folder on the shared storage, its private files folder when there is none.
     */
    public static String getRootPath() {
        File dir = AppUtils2.getContext().getExternalFilesDir(null);
        return (dir != null ? dir : AppUtils2.getContext().getFilesDir()).getPath();
    }

    /**
     * Tells the media scanner about a new file, so that galleries show it.
     */
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * The text of a file in the app's assets, null when it cannot be read.
     */
    public static String readFile(String assetName) {
        try (InputStream in = AppUtils2.getContext().getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
