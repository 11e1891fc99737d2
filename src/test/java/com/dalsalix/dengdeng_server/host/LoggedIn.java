package com.dalsalix.dengdeng_server.host;

import android.widget.TextView;

import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.home.HomeActivity;

/** A logged-in start for tests: the stand-in's merchant logs in on the login screen, then Home opens. */
public final class LoggedIn {

    private LoggedIn() {
    }

    /** Logs in as store 100100's owner and waits for Home to show the store; returns Home. */
    public static HomeActivity home(AppHost host) {
        host.start(ServerLoginActivity.class);
        submit(host);
        if (!host.waitUntil(() -> !(host.current() instanceof ServerLoginActivity))) {
            throw new AssertionError("the login did not go through:\n" + host.screen());
        }
        if (!(host.current() instanceof HomeActivity)) {
            host.start(HomeActivity.class); // no splash underneath to open Home on the login event
        }
        if (!host.waitUntil(() -> host.current() instanceof HomeActivity
                && ((TextView) host.find("store_name")).getText().length() > 0)) {
            throw new AssertionError("Home did not open after the login:\n" + host.screen());
        }
        return (HomeActivity) host.current();
    }

    /** Types store 100100's owner into the open login screen and taps log in. */
    public static void submit(AppHost host) {
        host.type("cae_storecode", "100100");
        host.type("cae_account", "owner@noodle.example");
        host.type("lev_server_pwd", "queue123");
        host.tap("btn_sreverlogin");
    }
}
