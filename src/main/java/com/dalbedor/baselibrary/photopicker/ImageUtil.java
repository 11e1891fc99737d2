/*
 * Loads the native libraries jpeg and compress-lib when the class initializes, decodes an image
 * file downsampled to a maximum width, and declares the native compressBitmap.
 */
package com.dalbedor.baselibrary.photopicker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtil {
    static {
        System.loadLibrary("jpeg");
        System.loadLibrary("compress-lib");
    }

    public static Bitmap decodeSampledBitmap(int maxWidth, String src) {
        // 0 selects the 700 px default. For example, a 2000 px wide image gives 2000/700 = 2 and
        // decodes at 1000 px wide.
        if(maxWidth == 0) {
            maxWidth = 700;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);
        int width = options.outWidth;
        int inSampleSize;
        if(width > maxWidth) {
            inSampleSize = width / maxWidth;
        } else {
            inSampleSize = 1;
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(src, options);
    }

    public static native int compressBitmap(Object bitmap, int quality, String outPath);
}
