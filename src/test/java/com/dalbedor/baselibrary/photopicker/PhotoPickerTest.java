/*
 * Drives the picture picker through the shared test host: it makes picture files, starts the
 * picker either by class or through a PhotoPickerIntent, taps grid cells and buttons, then reads
 * the paths the picker returned. A last test calls ImageUtil.compressBitmap directly and checks
 * the written file.
 */
package com.dalbedor.baselibrary.photopicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalbedor.baselibrary.photopicker.intent.PhotoPickerIntent;
import com.dalsalix.dengdeng_server.host.AppTestBase;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The picture picker and its crop, as the screens that add pictures start them. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPickerTest extends AppTestBase {

    /** The paths the finished picker returned. */
    private List<String> result(Activity picker) {
        // The picker must finish with RESULT_OK; the chosen paths come back as a string list under
        // select_result.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result");
    }

    @Test
    public void pickingOnePictureReturnsItsPath() throws Exception {
        // The single picture made here is the only one in the grid, so cell 0 is it, and one tap
        // both selects and returns it in single mode.
        String path = host.picture("one", 0xFF20A060);
        Activity picker = host.start(PhotoPickerActivity.class);
        host.item("grid", 0);
        assertEquals(Arrays.asList(path), result(picker));
    }

    @Test
    public void multipleChoiceStopsAtTheMaximum() throws Exception {
        List<String> paths = new ArrayList<>();
        for (String name : new String[]{"a", "b", "c"}) {
            paths.add(host.picture(name, 0xFF3060C0));
            // Each file gets a later modified time than the one before, so c is the newest and a
            // the oldest, which fixes their grid order.
            new File(paths.get(paths.size() - 1)).setLastModified(1000000L * paths.size());
        }
        PhotoPickerIntent intent = new PhotoPickerIntent(host.app());
        intent.setSelectModel(SelectMode.MULTI);
        // With a maximum of two, tapping all three cells selects the first two tapped and refuses
        // the third.
        intent.setMaxTotal(2);
        Activity picker = host.start(intent);
        for (int i = 0; i < 3; i++) {
            host.item("grid", i);
        }
        host.tap("btn_done");
        // newest first: c, b; a was refused
        assertEquals(Arrays.asList(paths.get(2), paths.get(1)), result(picker));
    }

    @Test
    public void aCropReturnsAFileOfTheAskedSize() throws Exception {
        host.picture("wide", 0xFFC04020);
        PhotoPickerIntent intent = new PhotoPickerIntent(host.app());
        // Crop mode 1 with an output of 120 by 80 means the returned file must decode to exactly
        // that size.
        intent.setCropMode(1);
        intent.setOutputX(120);
        intent.setOutputY(80);
        Activity picker = host.start(intent);
        host.item("grid", 0);
        host.tap("btn_ok");
        Bitmap crop = BitmapFactory.decodeFile(result(picker).get(0));
        assertEquals(120, crop.getWidth());
        assertEquals(80, crop.getHeight());
    }

    @Test
    public void compressBitmapWritesAJpeg() throws Exception {
        // A 50 by 40 bitmap of one colour is compressed at quality 80; the call must return 1.
        Bitmap bitmap = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF808000);
        File out = new File(host.app().getCacheDir(), "out.jpg");
        assertEquals(1, ImageUtil.compressBitmap(bitmap, 80, out.getPath()));
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(out)) {
            assertEquals(2, in.read(head));
        }
        // The first two bytes must be the JPEG start-of-image marker, and the decoded width must
        // stay 50, so the bitmap was written unscaled.
        assertEquals(0xFFD8, ((head[0] & 0xFF) << 8) | (head[1] & 0xFF));
        assertEquals(50, BitmapFactory.decodeFile(out.getPath()).getWidth());
    }
}
