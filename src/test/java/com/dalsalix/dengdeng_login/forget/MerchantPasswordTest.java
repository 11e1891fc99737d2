/*
 * Exercises the merchant's forgotten-password and change-password flows. A known store code gets
 * the email tip, while another code gets a toast and no dialog. A change is confirmed by logging
 * in with the new password, and a mismatched confirmation is stopped before any request goes out.
 */
package com.dalsalix.dengdeng_login.forget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalsalix.dengdeng_login.LoginJobTest;
import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MerchantPasswordTest extends LoginJobTest {

    @Test
    public void forgotPasswordForAKnownEmailShowsTheTip() {
        forgotPassword("100100");
        assertEquals(string(R.string.text_tips_sendemai_suc), text("tv_dialog_tips"));
    }

    @Test
    public void forgotPasswordWithAnotherStoreCodeIsRefused() {
        forgotPassword("123456");
        // A refused code shows no tip dialog; the server's message arrives as a toast instead.
        assertFalse(shown("tv_dialog_tips"));
        assertEquals("Unknown store code", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordThenLoginWithTheNewOne() {
        assertTrue(merchantLogin("100100", OWNER, "queue123"));
        changePassword("queue123", "queue456", "queue456");
        answer();
        assertEquals(string(R.string.text_tips_revisesuc), text("tv_dialog_tips"));
        host.tap("btn_registed_ensure");
        // Confirming the success dialog closes the revise screen.
        assertFalse(host.current() instanceof ServerRevisePwdActivity);
        assertTrue(merchantLogin("100100", OWNER, "queue456"));
    }

    @Test
    public void newPasswordUnlikeConfirmShowsTheToast() {
        // No login precedes this, so the mismatch must be caught on the screen itself. The absent
        // progress dialog shows that no request went out.
        changePassword("queue123", "queue456", "queue457");
        assertEquals(string(R.string.text_tip_pwdarediffer), ShadowToast.getTextOfLatestToast());
        assertFalse(shown("dialog_progress"));
    }

    private void forgotPassword(String code) {
        host.start(ServerLoginActivity.class);
        // The merchant login screen uses the same id for its forget link as the customer screen.
        host.tap("tv_clientlogin_forgetpwd");
        host.type("cae_serverforgetpwd_email", OWNER);
        host.type("cae_serverforgetpwd_code", code);
        host.tap("btn_serverforgetpwd_confirm");
        // Both outcomes wait out the progress dialog, so the tip or toast is in place when the
        // caller checks.
        answer();
    }

    private void changePassword(String old, String changed, String confirm) {
        host.start(ServerRevisePwdActivity.class);
        host.type("ve_revisepwd_oldpwd", old);
        host.type("ve_revisepwd_newpwd", changed);
        host.type("ve_revisepwd_confirmpwd", confirm);
        host.tap("btn_revisepwd");
    }
}
