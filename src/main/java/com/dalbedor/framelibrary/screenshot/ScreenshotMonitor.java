/*
 * Between start and stop, each change to the external images collection runs checkNewest on the
 * main thread. checkNewest reads the path of the most recently added image and hands it to the
 * listener once. start and stop must be called in pairs, because stop only unregisters the one
 * observer that start registered.
 */
package com.dalbedor.framelibrary.screenshot;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Tells its listener the path of each new screenshot: it watches the media store's pictures, and
 * when they change, looks at the newest one; a path with "screenshot" in it (any case) that was
 * not reported before is a new screenshot.
 */
public class ScreenshotMonitor {

    public interface OnScreenshotListener {
        void onScreenshot(String path);
    }

    private final Context context;
    private final ContentObserver observer;
    private OnScreenshotListener listener;
    private String lastPath;

    private ScreenshotMonitor(Context context) {
        // Keeps the application context, so the monitor holds on to no activity while registered.
        this.context = context.getApplicationContext();
        // A handler on the main looper makes onChange, and with it the listener, run on the main
        // thread.
        this.observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                checkNewest();
            }
        };
    }

    public static ScreenshotMonitor newInstance(Context context) {
        return new ScreenshotMonitor(context);
    }

    public void setListener(OnScreenshotListener listener) {
        this.listener = listener;
    }

    public void start() {
        // true also delivers changes to individual image entries under the collection, not only to
        // the collection itself.
        context.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stop() {
        context.getContentResolver().unregisterContentObserver(observer);
    }

    private void checkNewest() {
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // The query can return null, for instance when the provider is unavailable; then nothing
        // is reported.
        if (cursor == null) {
            return;
        }
        // Rows are sorted by DATE_ADDED descending, so the first row is the newest image; an empty
        // result gives null.
        String path = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        // One new screenshot can trigger several change notifications; lastPath makes only the
        // first with that path reach the listener.
        if (path != null && path.toLowerCase().contains("screenshot") && !path.equals(lastPath)) {
            lastPath = path;
            // The path is recorded even with no listener, so a listener set later never hears of
            // it.
            if (listener != null) {
                listener.onScreenshot(path);
            }
        }
    }
}
