/*
 * Drives the call-group list reached from the More tab, checking the screen and the server's
 * groups array. Each test starts at Home signed in. openGroups walks to the list and waits for an
 * exact row count, and backHome returns with two back presses and a pause. The seeded store has
 * two groups, so the counts 2, 3 and 1 track adds and deletes, and Home's group names appear or
 * vanish with them.
 */
package com.dalsalix.dengdeng_server.more.groupset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.host.AppTestBase;
import com.dalsalix.dengdeng_server.host.LoggedIn;

import org.junit.Test;

/** The call groups, from More: add with a colour, delete, and Home showing them. */
public class CallGroupTest extends AppTestBase {

    /**
     * Waiting for an exact count, not just any rows, also proves the list reloaded after the last
     * add or delete.
     */
    private void openGroups(int rows) {
        host.tap("more");
        host.tap("mim_groupset");
        assertTrue(host.waitUntil(() -> host.texts("tv_name_callgrouplist").size() == rows));
    }

    /**
     * The pause lets Home reload its groups before the caller reads them.
     */
    private void backHome() {
        host.back();
        host.back();
        host.waitFor(1);
    }

    @Test
    public void groupAddedShowsOnHomeAndDeletedGoes() {
        LoggedIn.home(host);
        openGroups(2);
        // a seed group renamed first thing keeps its colour, preselected on the board
        host.tap("iv_edit_callgrouplist#0");
        host.type("et_groupname", "Window seats");
        host.tap("tv_dialog_confirm");
        assertTrue(host.waitUntil(() -> host.texts("tv_name_callgrouplist").contains("Window seats")));
        // Reading under the server state's lock keeps the check from racing the server's own
        // writes.
        synchronized (server.getState()) {
            assertEquals("#43A047", server.getState().getJSONArray("groups").getJSONObject(0).getString("color"));
        }

        host.tap("bar_textright");
        host.type("et_groupname", "Terrace");
        // Picking a colour from the board is required; the third test shows that confirming
        // without one only raises a tip.
        host.item("gv_color_board", 5);
        host.tap("tv_dialog_confirm");
        assertTrue(host.waitUntil(() -> host.texts("tv_name_callgrouplist").contains("Terrace")));

        backHome();
        assertTrue(host.waitUntil(() -> host.texts("tv_itemhome_groupname").contains("Terrace")));

        openGroups(3);
        // Row 2 is Terrace, the group added third; its delete button is tapped directly.
        host.tap("tv_swipedelitem#2");
        assertTrue(host.waitUntil(() -> !host.texts("tv_name_callgrouplist").contains("Terrace")));
        backHome();
        // Back to two groups, Home lists names again, now without Terrace.
        assertTrue(host.waitUntil(() -> host.texts("tv_itemhome_groupname").size() == 2));
        assertFalse(host.texts("tv_itemhome_groupname").contains("Terrace"));
    }

    @Test
    public void aSecondGroupAgainShowsTheGroupsOnHome() {
        LoggedIn.home(host);
        openGroups(2);
        host.tap("tv_swipedelitem#1");
        assertTrue(host.waitUntil(() -> host.texts("tv_name_callgrouplist").size() == 1));
        backHome();
        assertTrue(host.texts("tv_itemhome_groupname").isEmpty()); // one group: nothing to switch between

        // Only one group is left, so the list is reopened expecting a single row.
        openGroups(1);
        host.tap("bar_textright");
        host.type("et_groupname", "Terrace");
        host.item("gv_color_board", 5);
        host.tap("tv_dialog_confirm");
        assertTrue(host.waitUntil(() -> host.texts("tv_name_callgrouplist").size() == 2));
        backHome();
        assertTrue(host.waitUntil(() -> host.texts("tv_itemhome_groupname").contains("Terrace")));
    }

    @Test
    public void noColourChosenShowsTheErrorAndSendsNothing() {
        LoggedIn.home(host);
        openGroups(2);
        host.tap("bar_textright");
        host.type("et_groupname", "Terrace");
        // No colour was picked, so confirming should only show the tip below.
        host.tap("tv_dialog_confirm");
        host.waitFor(1);

        assertEquals(host.app().getString(R.string.text_sel_group_bg),
                ((TextView) host.find("tv_dialog_tips")).getText().toString());
        synchronized (server.getState()) {
            // Still two groups: nothing reached the server.
            assertEquals(2, server.getState().getJSONArray("groups").size());
        }
        // Closing the tip keeps the dialog open with the typed name still in it.
        host.tap("btn_registed_ensure");
        assertEquals("Terrace", ((TextView) host.find("et_groupname")).getText().toString());
    }
}
