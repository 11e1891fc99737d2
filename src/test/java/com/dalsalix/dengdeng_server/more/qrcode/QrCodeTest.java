/*
 * Drives the store's QR card from the More tab: saving it as a picture and sharing its link.
 * openCard waits until the QR image has a drawable, so both tests start with the card drawn. The
 * save test reads the written picture back and decodes it with ZXing, and the share test reads the
 * chooser intent the app sent and the clipboard after Copy link. Native graphics mode lets the
 * saved picture be decoded.
 */
package com.dalsalix.dengdeng_server.more.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import com.dalsalix.dengdeng_server.host.AppTestBase;
import com.dalsalix.dengdeng_server.host.LoggedIn;
import com.dalsalix.dengdeng_server.more.QrCodeActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The store's QR card, from More: its save and its share. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeTest extends AppTestBase {

    /**
     * The link's path on the server; tests put the server's base address before it.
     */
    private static final String SHARE_LINK = "/stub/store?id=1";

    private void openCard() {
        LoggedIn.home(host);
        host.tap("more");
        host.tap("ll_store_qrcode");
        assertTrue(host.waitUntil(() -> host.current() instanceof QrCodeActivity
                && ((android.widget.ImageView) host.find("iv_qrcode")).getDrawable() != null));
    }

    @Test
    public void cardShowsTheStoreAndSaveWritesItsQrCode() throws Exception {
        openCard();
        assertEquals("Harbour Noodle House", ((TextView) host.find("tv_storename")).getText().toString());

        host.tap("tv_save_qrcode");
        assertEquals(host.app().getString(com.dalsalix.dengdeng_server.R.string.text_tips_qrcode_created),
                ((TextView) host.find("tv_dialog_tips")).getText().toString());
        // The card is written to the app's external files directory as 1.jpeg.
        File saved = new File(host.app().getExternalFilesDir(null), "1.jpeg");
        Bitmap card = BitmapFactory.decodeFile(saved.getPath());
        // ZXing needs the pixels as an int array, row by row, with the width as the stride.
        int[] pixels = new int[card.getWidth() * card.getHeight()];
        card.getPixels(pixels, 0, card.getWidth(), 0, 0, card.getWidth(), card.getHeight());
        // decode throws if no QR code is found, so a card without a readable code fails the test.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(card.getWidth(), card.getHeight(), pixels)))).getText();
        assertEquals(server.getBaseUrl() + SHARE_LINK, read);
    }

    @Test
    public void shareReachesTheShareSheetAndCopyLinkFillsTheClipboard() throws Exception {
        openCard();
        host.tap("bar_textright");
        // The last intent sent outside the app is the share chooser.
        Intent chooser = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text is inside the intent the chooser wraps.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // endsWith lets text come before the link; the failing text is the message.
        assertTrue(text, text.endsWith(server.getBaseUrl() + SHARE_LINK));

        // Share action 0 is Copy link, which puts the bare link on the clipboard.
        assertEquals("Copy link", host.shareAction(0));
        assertEquals(server.getBaseUrl() + SHARE_LINK, host.clipboard());
    }
}
