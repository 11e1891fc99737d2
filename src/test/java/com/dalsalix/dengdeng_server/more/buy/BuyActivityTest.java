package com.dalsalix.dengdeng_server.more.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalsalix.dengdeng_login.login.ClientLoginActivity;
import com.dalsalix.dengdeng_server.host.AppTestBase;

import java.util.Arrays;

import org.junit.Test;

public class BuyActivityTest extends AppTestBase {

    @Test
    public void listsTheNumbersTheLoggedInCustomerTook() {
        host.start(BuyActivity.class);
        assertTrue(host.waitUntil(() -> !host.texts("bt_login").isEmpty()));
        host.tap("bt_login");
        assertTrue(host.current() instanceof ClientLoginActivity);
        host.type("cae_clientlogin_account", "13800138000");
        host.type("ve_clientlogin_pwd", "queue123");
        host.tap("btn_clientlogin");

        assertTrue(host.waitUntil(() -> host.current() instanceof BuyActivity && host.texts("tv_buyed_num").size() >= 3));
        // newest first: the stand-in's tickets of customer 13800138000
        assertEquals(Arrays.asList("007", "015", "011"), host.texts("tv_buyed_num").subList(0, 3));
        assertEquals("Harbour Noodle House  Table for 3-6", host.texts("tv_buyed_store").get(0));
    }
}
