/*
 * Tests the More screen and what it opens: the store's status and number length, business hours,
 * e-mail change, about, language and sign-out. Each test reaches More through `openMore`. Each
 * checks the shown text against string resources or the stub server's stored store and account.
 * Because the language screen changes the JVM default locale, `restoreLocale` puts it back after
 * every test.
 */
package com.dalsalix.dengdeng_server.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.dalbedor.framelibrary.h5.ShowHtmlActivity;
import com.dalbedor.framelibrary.util.UserPrefs;
import com.dalbedor.framelibrary.util.UserSession;
import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.home.HomeActivity;
import com.dalsalix.dengdeng_server.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;

import java.util.Locale;

/** The settings hub (More) and the screens it opens: business hours, e-mail, about, language, sign out. */
public class MoreJobsTest extends MoreTestBase {
    /**
     * JUnit makes a new instance for each test, so this holds the locale in effect before that
     * test.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale); // the language screen sets the JVM's default
    }

    @Test
    public void moreShowsTheStoreAndASwitchChangesIt() {
        openMore();
        // The reset store has number length 3 and is open.
        assertEquals("3", content("mim_callnum_len"));
        assertEquals(host.app().getString(R.string.text_storeopen), text("business_status_tv"));

        host.tap("view_business_status_switch");
        assertTrue(host.waitUntil(() -> host.app().getString(R.string.text_storeclose).equals(text("business_status_tv"))));
        // The switch closes the store on the stub and leaves `is_public` at 1.
        assertEquals(0, store().getIntValue("status"));
        assertEquals(1, store().getIntValue("is_public"));
    }

    @Test
    public void numberLengthFourReachesHome() {
        openMore();
        host.tap("mim_callnum_len");
        host.drag("mpv_sellen", -60); // the wheel turned one on: 3 to 4
        host.tap("iv_exit");
        assertTrue(host.waitUntil(() -> "4".equals(content("mim_callnum_len"))));
        assertEquals(4, store().getIntValue("num_len"));

        host.back();
        assertTrue(host.current() instanceof HomeActivity);
        // With length 4, Home shows the current number as `0012`, zero-padded to four digits.
        assertTrue(host.waitUntil(() -> "0012".equals(text("number_now"))));
    }

    @Test
    public void businessHoursAreSaved() {
        openMore();
        host.tap("mim_business_time");
        // The editor opens with the stored hours.
        assertEquals("Mon-Sun 10:00-21:00", text("EditText"));
        host.type("EditText", "Mon-Fri 09:00-18:00");
        host.tap("bar_textright");
        assertTrue(host.waitUntil(() -> "Mon-Fri 09:00-18:00".equals(store().getString("open_time"))));
    }

    @Test
    public void emptyBusinessHoursAreNotSent() {
        openMore();
        host.tap("mim_business_time");
        host.type("EditText", "");
        host.tap("bar_textright");
        // After a second with no tips dialog, the stored hours are unchanged: an empty entry is
        // never sent.
        host.waitFor(1);
        assertFalse(shown("tv_dialog_tips"));
        assertEquals("Mon-Sun 10:00-21:00", store().getString("open_time"));
    }

    @Test
    public void emailChangesWithThePasswordOnly() {
        openMore();
        host.tap("mim_reviseemail");
        host.type("cae_reviseemail_account", "new@noodle.example");
        // A wrong password gets the request-error tip and leaves the stored e-mail alone. The
        // retry below uses the login password, `queue123`.
        host.type("ve_reviseemail_code", "queue999");
        host.tap("btn_reviseemail");
        assertTrue(host.waitUntil(() -> shown("tv_dialog_tips")));
        assertEquals(host.app().getString(R.string.tips_request_err), text("tv_dialog_tips"));
        host.tap("btn_registed_ensure");
        assertEquals("owner@noodle.example", server.getState().getJSONArray("accounts").getJSONObject(0).getString("email"));

        host.type("ve_reviseemail_code", "queue123");
        host.tap("btn_reviseemail");
        assertTrue(host.waitUntil(() -> shown("tv_dialog_tips")));
        assertEquals(host.app().getString(R.string.text_revise_email_suc), text("tv_dialog_tips"));
        // `#1` would be a second tips dialog; only one answer should show one.
        assertFalse(shown("tv_dialog_tips#1")); // one answer, one dialog
        assertEquals("new@noodle.example", server.getState().getJSONArray("accounts").getJSONObject(0).getString("email"));
        host.tap("btn_registed_ensure");
        assertTrue(host.current() instanceof MoreActivity);
    }

    @Test
    public void aboutOpensThePrivacyPolicy() {
        openMore();
        host.tap("mim_about");
        assertEquals("1.0.0", content("mim_verson"));
        host.tap("mim_privacy_policy");
        assertTrue(host.current() instanceof ShowHtmlActivity);
        assertEquals(host.app().getString(R.string.text_privacy_policy), text("bar_title"));
        // About shows the version, and the privacy row opens an HTML screen whose WebView loads
        // the policy path.
        assertTrue(((WebView) host.find("LoadingWebView")).getUrl().contains("/TC/way/show/policy"));
    }

    @Test
    public void traditionalChineseAfterTheRestart() {
        openMore();
        host.tap("mim_language_setting");
        host.tap("tv_language_tw");
        host.back();
        // After picking Traditional Chinese and leaving, the restart question appears in that
        // language.
        assertEquals("語言已變更，是否重新啟動應用程式？", text("tv_dialogensure_title"));
        host.tap("tv_dialogensure_confirm");
        assertTrue(host.current() instanceof SplashActivity);

        host.start(MoreActivity.class);
        // After the restart, More shows the open status in the chosen language.
        assertTrue(host.waitUntil(() -> "營業中".equals(text("business_status_tv"))));
    }

    @Test
    public void signOutEndsTheLogin() throws Exception {
        openMore();
        String token = UserSession.getToken();
        host.tap("sign_out");
        assertTrue(host.waitUntil(() -> host.current() instanceof ServerLoginActivity));
        assertFalse(UserPrefs.isLoggedIn());
        assertEquals("", UserSession.getToken());
        // After sign-out, the token that was in use gets status 400 from the stub.
        assertEquals(400, status("/m/index/getInfo", token));
    }

    @Test
    public void anExpiredLoginOpensTheLoginAndLeavingMoreDoesNot() throws Exception {
        openMore();
        // Leaving More with a valid login goes back to Home, not to the login.
        host.back();
        assertTrue(host.current() instanceof HomeActivity);

        host.tap("more");
        assertTrue(host.waitUntil(() -> "100100".equals(content("mim_storecode"))));
        // Logging out over HTTP with the app's own token ends the login behind its back. The next
        // request from More, made by the tap below, sends the app to the login screen.
        status("/m/user/logout", UserSession.getToken()); // the login ended on another device
        host.tap("view_ifadd_zero");
        assertTrue(host.waitUntil(() -> host.current() instanceof ServerLoginActivity));
    }
}
