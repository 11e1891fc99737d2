/*
 * Drives the customer's forgotten-password and change-password screens. forgotPassword requests a
 * code, reads the real one back from the server object, types it or a corrupted copy, and returns
 * the tip text. changePassword logs in, changes the password and proves the change by logging in
 * with the new one.
 */
package com.dalsalix.dengdeng_login.forget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalsalix.dengdeng_login.LoginJobTest;
import com.dalsalix.dengdeng_login.login.ClientLoginActivity;
import com.dalsalix.dengdeng_server.R;

import org.junit.Test;

public class CustomerPasswordTest extends LoginJobTest {

    @Test
    public void forgotPasswordWithTheCode() {
        assertEquals(string(R.string.text_tips_sendpwd_suc), forgotPassword(false));
    }

    @Test
    public void aWrongCodeIsRefused() {
        assertEquals(string(R.string.tips_request_err), forgotPassword(true));
    }

    @Test
    public void changePassword() {
        // Logs in with the old password first, so the later login with the new one shows the
        // change took.
        assertTrue(customerLogin(CUSTOMER, "queue123"));
        host.start(ClientRevisePwdActivity.class);
        host.type("ve_revisepwd_oldpwd", "queue123");
        host.type("ve_revisepwd_newpwd", "queue456");
        host.type("ve_revisepwd_confirmpwd", "queue456");
        host.tap("btn_revisepwd");
        answer();
        assertEquals(string(R.string.text_tips_revisesuc), text("tv_dialog_tips"));
        host.tap("btn_registed_ensure");
        assertTrue(customerLogin(CUSTOMER, "queue456"));
    }

    /** Asks for a code, confirms it (or a wrong one) and returns the tip shown. */
    private String forgotPassword(boolean wrongCode) {
        host.start(ClientLoginActivity.class);
        host.tap("tv_clientlogin_forgetpwd");
        host.type("et_clientforgetpwd_phone", CUSTOMER);
        host.tap("tv_clientforgetpwd_sendcode");
        answer();
        // lastCode reads the code the server issued for this phone once the send request has been
        // answered.
        String code = server.lastCode(CUSTOMER);
        // The wrong code replaces every occurrence of the code's sixth character with '1', or with
        // '2' if that character was '1', so it always differs from the real code. For example,
        // 483915 becomes 483911. The code needs at least six characters.
        host.type("cae_clientforgetpwd_code", wrongCode ? code.replace(code.charAt(5), code.charAt(5) == '1' ? '2' : '1') : code);
        host.tap("btn_clientforgetpwd_confirm");
        answer();
        return text("tv_dialog_tips");
    }
}
