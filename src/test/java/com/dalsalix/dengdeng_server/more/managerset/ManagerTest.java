/*
 * Drives the manager list from the More tab: adding, locking and deleting a manager, editing one,
 * and saving a manager's rights. openManagers starts every test from Home and waits until the list
 * is exactly the two seeded managers, so every row index below counts from that list. waiter1
 * reads the first manager's record back from the server's accounts array under its lock, for
 * checks that don't depend on the screen.
 */
package com.dalsalix.dengdeng_server.more.managerset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.dalsalix.dengdeng_server.host.AppTestBase;
import com.dalsalix.dengdeng_server.host.LoggedIn;

import org.junit.Test;

import java.util.Arrays;

/** The store's managers, from More: add, lock, delete, and a manager's rights. */
public class ManagerTest extends AppTestBase {

    private void openManagers() {
        LoggedIn.home(host);
        host.tap("more");
        host.tap("mim_menager_set");
        // An exact list, not just any rows, means later row indexes point at the rows expected.
        assertTrue(host.waitUntil(() -> host.texts("tv_name_namagerlist").equals(Arrays.asList("waiter1", "waiter2"))));
    }

    @Test
    public void managerAddedShowsLockedShowsLockedDeletedGoes() {
        openManagers();
        host.tap("bar_textright");
        host.type("et_manager_account", "cashier");
        host.type("et_manager_pwd", "pass99");
        host.tap("tv_dialog_confirm");
        assertTrue(host.waitUntil(() -> host.texts("tv_name_namagerlist").contains("cashier")));
        // Row 2 is the new cashier; a new manager starts unlocked.
        assertFalse(host.find("iv_lock#2").isSelected());

        host.tap("iv_lock#2");
        assertTrue(host.waitUntil(() -> host.find("iv_lock#2").isSelected()));

        // Deleting row 2 brings the list back to the two seeded managers.
        host.tap("tv_swipedelitem#2");
        assertTrue(host.waitUntil(() -> host.texts("tv_name_namagerlist").equals(Arrays.asList("waiter1", "waiter2"))));
    }

    @Test
    public void rightsSavedAreReadBackChecked() {
        openManagers();
        openWaiter1Rights();
        // Rows 0 and 1 start checked. Tapping rows 1 and 4 toggles them, leaving rows 0 and 4
        // checked, which the string below reads as x---x--.
        host.tap("tv_rright_name#1");
        host.tap("tv_rright_name#4");
        host.tap("bar_textright");
        host.waitFor(1);
        host.back();
        // Reopening loads the rights afresh, so the check below reads what was saved, not what the
        // screen kept.
        host.tap("iv_right#0");
        assertTrue(host.waitUntil(() -> host.current() instanceof ManagerSelRightActivity
                && host.texts("tv_rright_name").size() == 7));

        // One character per right, x for selected and - for not, makes one assertion cover all
        // seven rows.
        StringBuilder checked = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            checked.append(host.find("tv_rright_name#" + i).isSelected() ? 'x' : '-');
        }
        assertEquals("x---x--", checked.toString());
    }

    /** Opens waiter1's rights, which start as the first two (call, call records). */
    private void openWaiter1Rights() {
        host.tap("iv_right#0");
        assertTrue(host.waitUntil(() -> host.current() instanceof ManagerSelRightActivity
                && host.texts("tv_rright_name").size() == 7 && host.find("tv_rright_name#0").isSelected()));
    }

    /**
     * Accounts entry 1 is waiter1's record; a clone taken under the lock is returned so callers
     * read it outside the lock.
     */
    private JSONObject waiter1() {
        synchronized (server.getState()) {
            return server.getState().getJSONArray("accounts").getJSONObject(1).clone();
        }
    }

    @Test
    public void editWithTheAccountClearedChangesOnlyThePassword() {
        openManagers();
        host.tap("iv_edit#0");
        // An empty account field must leave the account unchanged and still send the new password.
        host.type("et_manager_account", "");
        host.type("et_manager_pwd", "pass99");
        host.tap("tv_dialog_confirm");
        assertTrue(host.waitUntil(() -> "pass99".equals(waiter1().getString("password"))));
        assertEquals("waiter1", waiter1().getString("account"));
    }

    @Test
    public void rightsAllUncheckedAreSavedAsNone() {
        openManagers();
        openWaiter1Rights();
        // Both starting rights are toggled off, so the saved powers array should be empty rather
        // than missing.
        host.tap("tv_rright_name#0");
        host.tap("tv_rright_name#1");
        host.tap("bar_textright");
        assertTrue(host.waitUntil(() -> waiter1().getJSONArray("powers").isEmpty()));
    }
}
