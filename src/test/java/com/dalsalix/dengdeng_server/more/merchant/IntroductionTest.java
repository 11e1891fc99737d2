/*
 * Drives the store introduction editor reached from the More tab: building title, text and picture
 * rows, saving them, previewing them, and saving an empty list. openEditor waits for
 * MerchantActivity with a given row count, so a reopen also checks how many rows the server kept.
 * savedRows returns the first store's introduction array, read under the server state's lock.
 * Native graphics mode is needed so the bold typeface and the decoded picture can be checked.
 */
package com.dalsalix.dengdeng_server.more.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.dalsalix.dengdeng_server.host.AppTestBase;
import com.dalsalix.dengdeng_server.host.LoggedIn;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The store introduction, from More: its editor, its save and its preview (native graphics: bold text). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IntroductionTest extends AppTestBase {

    /**
     * The seeded store has two rows, so callers pass 2 on first open and 3 after a save of three.
     */
    private void openEditor(int rows) {
        host.tap("ll_store_introuduce");
        assertTrue(host.waitUntil(() -> host.current() instanceof MerchantActivity && host.rows("recycler_view") == rows));
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * The stored array itself is returned, not a copy, so its size reflects the server at the
     * moment it is read.
     */
    private JSONArray savedRows() {
        synchronized (server.getState()) {
            return server.getState().getJSONArray("stores").getJSONObject(0).getJSONArray("introduction");
        }
    }

    @Test
    public void titleTextAndPictureSavedComeBackOnReload() throws Exception {
        LoggedIn.home(host);
        host.tap("more");
        openEditor(2);
        host.tap("more_edit");
        // Clearing first means the save holds exactly the three rows added below.
        host.tap("ll_clear");

        host.tap("add_title");
        host.tap("title_content");
        host.type("et_input", "Opening hours");
        // Bold is applied while the title's input is open; the reload checks that the typeface
        // came back bold.
        host.tap("tv_size_bold");
        host.back();
        host.tap("add_article");
        host.tap("article_content");
        host.type("et_input", "Every day from ten.");
        host.back();
        // The picture is put in place before the photo picker's grid opens, and grid item 0 is
        // chosen from it.
        host.picture("shop", 0xFF20A060);
        host.tap("add_picture");
        host.tap("picture_add");
        host.tap("tv_popwind_addphoto_selectphoto");
        host.item("grid", 0);
        assertTrue(host.waitUntil(() -> shown("imageView"))); // the row has the uploaded picture's address
        host.tap("bar_textright");
        // The tips dialog appears only once the save has an answer, so the row count is read after
        // it.
        assertTrue(host.waitUntil(() -> shown("tv_dialog_tips")));
        assertEquals(3, savedRows().size());

        // Closing the dialog and going back, then reopening, makes the editor load its rows from
        // the server.
        host.tap("btn_registed_ensure");
        host.back();
        openEditor(3);
        assertEquals("Opening hours", text("title_content"));
        assertTrue(((TextView) host.find("title_content")).getTypeface().isBold());
        assertEquals("Every day from ten.", text("article_content"));
        // The picture loads after the row appears, so its drawable is waited for.
        assertTrue(host.waitUntil(() -> ((ImageView) host.find("imageView")).getDrawable() != null));
    }

    @Test
    public void previewShowsTheRows() {
        LoggedIn.home(host);
        host.tap("more");
        openEditor(2);
        host.tap("more_edit");
        host.tap("ll_priview");
        // The preview opens at once as ScanActivity with the seeded rows.
        assertTrue(host.current() instanceof ScanActivity);
        assertEquals("Welcome", text("title_content"));
        assertEquals("Hand-pulled noodles since 1998.", text("article_content"));
    }

    @Test
    public void previewKeepsTheRowsWhenTheScreenTurns() {
        LoggedIn.home(host);
        host.tap("more");
        openEditor(2);
        host.tap("more_edit");
        host.tap("ll_priview");
        // After a rotation the recreated preview must still show the rows.
        host.rotate();
        assertTrue(host.current() instanceof ScanActivity);
        assertEquals("Welcome", text("title_content"));
    }

    @Test
    public void savingAnEmptyListSendsNothing() {
        LoggedIn.home(host);
        host.tap("more");
        openEditor(2);
        host.tap("more_edit");
        host.tap("ll_clear");
        // Saving with every row cleared sends nothing: the server keeps its two rows and no dialog
        // appears.
        host.tap("bar_textright");
        host.waitFor(1);
        assertEquals(2, savedRows().size());
        assertFalse(shown("tv_dialog_tips"));
    }

    /**
     * host.find throws IllegalArgumentException when no such view is on screen, which here means
     * not shown.
     */
    private boolean shown(String id) {
        try {
            host.find(id);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
