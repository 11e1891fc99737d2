/*
 * Starts the purchase list signed out, signs in through the client login screen, and checks that
 * the customer's taken numbers come back newest first, with paging and a refresh. Before the
 * screen starts, twelve extra tickets for user 1 go into the server's ticket array under its lock,
 * so the list needs a second page.
 */
package com.dalsalix.dengdeng_server.more.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.dalsalix.dengdeng_login.login.ClientLoginActivity;
import com.dalsalix.dengdeng_server.host.AppTestBase;

import java.util.Arrays;

import org.junit.Test;

public class BuyActivityTest extends AppTestBase {

    @Test
    public void listsTheNumbersTheLoggedInCustomerTook() {
        synchronized (server.getState()) { // 12 older tickets: 15 in all, a page holds 10
            for (int i = 1; i <= 12; i++) {
                // Index 0 puts each added ticket ahead of the seeded ones in the array; their
                // ctime is older, so the newest-first list shows them after the seeded rows.
                server.getState().getJSONArray("tickets").add(0, JSON.parseObject(
                        "{\"id\":" + (100 + i) + ",\"user_id\":1,\"store_id\":1,\"group_id\":1,\"num\":" + i + ",\"ctime\":\"2024-04-01 10:00:00\"}"));
            }
        }
        host.start(BuyActivity.class);
        // The login button is waited for because the screen lays out after start, and tapping
        // before it exists would fail.
        assertTrue(host.waitUntil(() -> !host.texts("bt_login").isEmpty()));
        host.tap("bt_login");
        assertTrue(host.current() instanceof ClientLoginActivity);
        host.type("cae_clientlogin_account", "13800138000");
        host.type("ve_clientlogin_pwd", "queue123");
        host.tap("btn_clientlogin");

        // After login the app returns to BuyActivity; at least three numbers must be present
        // before the first three are compared.
        assertTrue(host.waitUntil(() -> host.current() instanceof BuyActivity && host.texts("tv_buyed_num").size() >= 3));
        // newest first: the stand-in's tickets of customer 13800138000
        assertEquals(Arrays.asList("007", "015", "011"), host.texts("tv_buyed_num").subList(0, 3));
        assertEquals("Harbour Noodle House  Table for 3-6", host.texts("tv_buyed_store").get(0));

        // The long upward drag reaches the end of the list, so the short drag after it is the
        // pull-up at the end.
        host.drag("recyclerview", -1500);
        host.drag("recyclerview", -400); // pulled up at the end: page 2 loads
        assertTrue(host.waitUntil(() -> host.rows("recyclerview") == 15));
        host.tap("bar_textright"); // the refresh icon: page 1 again, its 10 rows and the footer
        assertTrue(host.waitUntil(() -> host.rows("recyclerview") == 11));
    }
}
