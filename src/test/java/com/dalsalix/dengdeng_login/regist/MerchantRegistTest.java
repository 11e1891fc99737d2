/*
 * Registers a merchant store through the login screen. A store code already taken shows the
 * failure tip, and a fresh one reaches the finish screen, which names the email. Two shorter tests
 * check that an account that is not an email keeps register unclickable, and that the finish
 * screen keeps the email when recreated.
 */
package com.dalsalix.dengdeng_login.regist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.dalsalix.dengdeng_login.LoginJobTest;
import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;

import org.junit.Test;

public class MerchantRegistTest extends LoginJobTest {

    @Test
    public void registerANewStoreLandsOnTheFinishScreen() {
        host.start(ServerLoginActivity.class);
        host.tap("tv_serverlogin_regist");
        host.type("cae_account", "tea@shop.example");
        host.type("lev_server_pwd", "leaf2024");
        host.type("lev_server_pwd_again", "leaf2024");
        host.type("cae_storename", "Tea Corner");
        // 100100 is the store code the other tests log in with, so the server refuses it here.
        host.type("cae_storecode", "100100");
        host.tap("btn_sreverlogin");
        answer();
        assertEquals(string(R.string.tips_regist_fial), text("tv_dialog_tips"));

        host.tap("btn_registed_ensure");
        // Only the store code is retyped; the other fields keep their values after the tip is
        // dismissed.
        host.type("cae_storecode", "2002");
        host.tap("btn_sreverlogin");
        answer();
        assertTrue(host.current() instanceof ServerRegistFinishActivity);
        assertTrue(text("tv_eamil_send_suc").contains("tea@shop.example"));
    }

    @Test
    public void aLongStoreCodeLeavesRegisterDisabledForAnInvalidAccount() {
        host.start(ServerRegistActivity.class);
        host.type("cae_account", "tea");
        host.type("cae_storecode", "200200");
        assertFalse(host.find("btn_sreverlogin").isClickable());
    }

    @Test
    public void theFinishScreenKeepsTheEmailWhenTurned() {
        Bundle bundle = new Bundle();
        bundle.putString("email", "tea@shop.example");
        // The finish screen reads email from the BUNDLE extras it is started with.
        host.start(ServerRegistFinishActivity.class, bundle);
        host.rotate();
        assertTrue(text("tv_eamil_send_suc").contains("tea@shop.example"));
    }
}
