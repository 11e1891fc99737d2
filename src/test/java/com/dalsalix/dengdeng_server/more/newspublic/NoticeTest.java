/*
 * Drives the notice list from the More tab and its editor: publishing, saving as a draft, pushing,
 * previewing, a blank title, and a save that meets an expired session. openNotices starts every
 * test from Home and waits for the two seeded titles in order. add creates a notice through a
 * given button and waits for the success tip and the new title. stateOf reads the state text
 * beside a title. Server checks read the notices array under its lock.
 */
package com.dalsalix.dengdeng_server.more.newspublic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.host.AppTestBase;
import com.dalsalix.dengdeng_server.host.LoggedIn;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The store's notices, from More: the list, the editor (publish, draft, push) and the preview. */
public class NoticeTest extends AppTestBase {

    private void openNotices() {
        LoggedIn.home(host);
        host.tap("more");
        host.tap("mim_least_public");
        // The exact order, New menu then Holiday hours, is what later row indexes rely on.
        assertTrue(host.waitUntil(() -> host.texts("tv_meitemmore_title").equals(Arrays.asList("New menu", "Holiday hours"))));
    }

    /** Adds a notice from the list with the given button and confirms the success dialog. */
    private void add(String title, String button) {
        host.tap("bar_textright");
        host.type("cae_title", title);
        host.type("et_connect", "Text of " + title);
        // The button chosen decides how the notice is saved: publish, draft or push.
        host.tap(button);
        assertTrue(host.waitUntil(() -> host.texts("tv_dialog_tips").contains(host.app().getString(R.string.tips_request_suc))));
        host.tap("btn_registed_ensure");
        assertTrue(host.waitUntil(() -> host.texts("tv_meitemmore_title").contains(title)));
    }

    /**
     * The state text is taken at the title's index; a title not in the list gives -1 and get
     * throws.
     */
    private String stateOf(String title) {
        List<String> titles = host.texts("tv_meitemmore_title");
        return host.texts("tv_meitemmore_content").get(titles.indexOf(title));
    }

    @Test
    public void publishedShowsPublicDraftPrivateAndDeletedGoes() {
        openNotices();
        add("Lunch deal", "tv_saveandpublic");
        add("Closed Monday", "tv_saveas_draft");
        assertEquals(host.app().getString(R.string.text_public), stateOf("Lunch deal"));
        assertEquals(host.app().getString(R.string.text_private), stateOf("Closed Monday"));

        // Row 0 is Closed Monday, added last, so new notices are listed first; deleting it leaves
        // Lunch deal ahead of the seeded two.
        host.tap("tv_swipedelitem#0");
        assertTrue(host.waitUntil(() -> host.texts("tv_meitemmore_title").equals(
                Arrays.asList("Lunch deal", "New menu", "Holiday hours"))));
    }

    @Test
    public void editedKeepsItsIdAndPushedWithPictureShowsInMessages() throws Exception {
        openNotices();
        // Row 1 opens Holiday hours in the editor, and its title is waited for before being
        // overwritten.
        host.tap("rl_item#1");
        assertTrue(host.waitUntil(() -> "Holiday hours".equals(((TextView) host.find("cae_title")).getText().toString())));
        host.type("cae_title", "Holiday hours 2024");
        host.picture("cover", 0xFF20A060);
        host.tap("iv_facepage");
        host.tap("tv_popwind_addphoto_selectphoto");
        host.item("grid", 0);
        host.tap("tv_send_push");
        assertTrue(host.waitUntil(() -> host.texts("tv_dialog_tips").contains(host.app().getString(R.string.tips_request_suc))));
        host.tap("btn_registed_ensure");
        // The edited notice keeps its place in the list under its new title.
        assertTrue(host.waitUntil(() -> host.texts("tv_meitemmore_title").equals(Arrays.asList("New menu", "Holiday hours 2024"))));
        synchronized (server.getState()) {
            JSONObject notice = server.getState().getJSONArray("notices").getJSONObject(0);
            // Id 1 shows the edit updated the existing notice instead of adding one.
            assertEquals(1, notice.getIntValue("id"));
            assertEquals("Holiday hours 2024", notice.getString("title"));
            // The cover was uploaded, so the thumb is an address on the server.
            assertTrue(notice.getString("thumb").startsWith(server.getBaseUrl()));
        }

        // Two back presses leave the list and More, and the message tab then shows the pushed
        // notice.
        host.back();
        host.back();
        host.tap("message");
        assertTrue(host.waitUntil(() -> host.texts("tv_title").contains("Holiday hours 2024")));
    }

    @Test
    public void previewShowsTheTypedTitle() {
        openNotices();
        host.tap("bar_textright");
        host.type("cae_title", "Lunch deal");
        host.type("et_connect", "Two bowls for one.");
        // In the editor the same bar button opens the preview with the typed title and text.
        host.tap("bar_textright");
        assertTrue(host.current() instanceof NoticePreViewActivity);
        assertEquals("Lunch deal", ((TextView) host.find("tv_itemnoticedetail_title")).getText().toString());
        assertEquals("Two bowls for one.", ((TextView) host.find("tv_itemnoticedetail_subtitle")).getText().toString());
    }

    @Test
    public void blankTitleLeavesTheButtonsDisabled() {
        openNotices();
        host.tap("bar_textright");
        // A title of spaces only counts as blank.
        host.type("cae_title", "   ");
        host.type("et_connect", "Two bowls for one.");
        // Each button must be unclickable, and tapping it anyway must do nothing.
        for (String button : new String[]{"tv_saveandpublic", "tv_saveas_draft", "tv_send_push"}) {
            assertFalse(host.find(button).isClickable());
            host.tap(button);
        }
        host.waitFor(1);
        // Still in the editor, and the server still has only the two seeded notices.
        assertTrue(host.current() instanceof NoticeDetailActivity);
        synchronized (server.getState()) {
            assertEquals(2, server.getState().getJSONArray("notices").size());
        }
    }

    @Test
    public void newNoticeKeptThroughALoginAgainThenSaved() {
        openNotices();
        host.tap("bar_textright");
        host.type("cae_title", "Lunch deal");
        host.type("et_connect", "Two bowls for one.");
        server.reset(); // the stand-in forgets the session: its token answers 400
        host.tap("tv_saveandpublic");
        // The rejected token sends the app to the server login screen.
        assertTrue(host.waitUntil(() -> host.current() instanceof ServerLoginActivity));
        LoggedIn.submit(host);
        // After signing in again the app returns to the editor, not to a fresh one.
        assertTrue(host.waitUntil(() -> host.current() instanceof NoticeDetailActivity));
        host.waitFor(1);
        // No initialization error is shown, and the typed title survives the trip through login.
        assertFalse(host.texts("tv_dialog_tips").contains(host.app().getString(R.string.text_init_err)));
        assertEquals("Lunch deal", ((TextView) host.find("cae_title")).getText().toString());
        host.tap("btn_registed_ensure"); // the failed save's dialog
        // With a valid session the same save now succeeds.
        host.tap("tv_saveandpublic");
        assertTrue(host.waitUntil(() -> host.texts("tv_dialog_tips").contains(host.app().getString(R.string.tips_request_suc))));
    }
}
