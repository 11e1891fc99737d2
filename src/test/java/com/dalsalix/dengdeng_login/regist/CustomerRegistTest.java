/*
 * Walks customer registration: the phone is entered with a country picked from a list, then a code
 * is sent and read back from the server object. A password is then set and used to log in. The
 * other tests open the set-password screen directly with the registration extras. They check that
 * differing passwords keep submit unclickable and that a recreated screen still sends the code.
 */
package com.dalsalix.dengdeng_login.regist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.dalbedor.framelibrary.util.UserSession;
import com.dalsalix.dengdeng_login.LoginJobTest;
import com.dalsalix.dengdeng_login.login.ClientLoginActivity;

import org.junit.Test;

public class CustomerRegistTest extends LoginJobTest {
    private static final String PHONE = "13900139000";

    @Test
    public void registerAPhoneSetItsPasswordAndLogIn() {
        host.start(ClientLoginActivity.class);
        host.tap("tv_clientlogin_register");
        host.tap("tv_privacy_agree");
        host.type("cae_clientregist_account", PHONE);
        host.tap("rl_clientregist_selcountry");
        assertTrue(host.waitUntil(() -> shown("lv_countrysel_list")));
        // Row 0 of the country list is picked, and the asserted prefix +86 is what that pick sets.
        host.item("lv_countrysel_list", 0);
        // Lets 1.2 seconds pass, on the looper's clock and in real time, before the prefix is
        // read.
        host.waitFor(1.2);
        assertEquals("+86", text("tv_clientregist_phonecode"));
        host.tap("btn_clientregist");
        answer();
        assertTrue(host.current() instanceof ClientSetPwdActivity);

        host.tap("tv_clientsetpwd_sendcode");
        answer();
        host.type("et_clientsetpwd_code", server.lastCode(PHONE));
        host.type("ve_clientsetpwdpwd", "berry2024");
        host.type("ve_clientsetpwd_confirmpwd", "berry2024");
        host.tap("btn_clientsetpwd");
        answer();
        assertTrue(customerLogin(PHONE, "berry2024"));
        // After the login, the prefs hold the phone under name.
        assertEquals(PHONE, UserSession.getPrefs(host.app()).getString("name", null));
    }

    @Test
    public void passwordsThatDifferLeaveSubmitDisabled() {
        startSetPassword();
        host.type("et_clientsetpwd_code", "123456");
        host.type("ve_clientsetpwdpwd", "berry2024");
        host.type("ve_clientsetpwd_confirmpwd", "berry2025");
        // Submit is clickable only while the confirmation matches, and retyping the confirmation
        // turns it back on.
        assertFalse(host.find("btn_clientsetpwd").isClickable());
        host.type("ve_clientsetpwd_confirmpwd", "berry2024");
        assertTrue(host.find("btn_clientsetpwd").isClickable());
    }

    @Test
    public void aTurnedScreenStillSendsTheCodeToThePhone() {
        startSetPassword();
        // rotate recreates the screen from its saved state, so the phone must survive the
        // recreation for the code to reach it.
        host.rotate();
        host.tap("tv_clientsetpwd_sendcode");
        answer();
        assertNotNull(server.lastCode(PHONE));
    }

    private void startSetPassword() {
        Bundle bundle = new Bundle();
        bundle.putString("account", PHONE);
        bundle.putString("type", "reg");
        bundle.putString("tel_prefix", "86");
        // The extras go under BUNDLE, as AppHost.start puts them: account, type reg, phone prefix
        // 86 and region CN.
        bundle.putString("ga_code", "CN");
        host.start(ClientSetPwdActivity.class, bundle);
    }
}
