package com.dalsalix.dengdeng_login;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalsalix.dengdeng_login.login.ClientLoginActivity;
import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.host.AppTestBase;

/** Steps the login module's tests share: a user filling the screens and waiting for the stand-in. */
public abstract class LoginJobTest extends AppTestBase {
    protected static final String OWNER = "owner@noodle.example";
    protected static final String CUSTOMER = "13800138000";

    /** Logs in as the merchant, tapping the given views first; true when the screen closed (logged in). */
    protected boolean merchantLogin(String code, String account, String password, String... tapsFirst) {
        host.start(ServerLoginActivity.class);
        for (String id : tapsFirst) {
            host.tap(id);
        }
        host.type("cae_storecode", code);
        host.type("cae_account", account);
        host.type("lev_server_pwd", password);
        host.tap("btn_sreverlogin");
        answer();
        return !(host.current() instanceof ServerLoginActivity);
    }

    /** Logs in as the customer on the shown (else a new) login screen; true when it closed. */
    protected boolean customerLogin(String phone, String password) {
        if (!(host.current() instanceof ClientLoginActivity)) {
            host.start(ClientLoginActivity.class);
        }
        host.type("cae_clientlogin_account", phone);
        host.type("ve_clientlogin_pwd", password);
        host.tap("btn_clientlogin");
        return host.waitUntil(() -> !(host.current() instanceof ClientLoginActivity));
    }

    /** Waits until the loading dialog of a request is gone, the stand-in having answered. */
    protected void answer() {
        assertTrue(host.waitUntil(() -> !shown("dialog_progress")));
    }

    protected boolean shown(String id) {
        try {
            host.find(id);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    protected String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    protected String string(int resId) {
        return host.app().getString(resId);
    }
}
