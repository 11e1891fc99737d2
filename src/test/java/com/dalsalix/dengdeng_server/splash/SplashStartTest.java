/*
 * Drives the app's start-up from the splash through the host helper and checks where it leads: the
 * storage permission answer, the guide pager, login and home, and the update dialogs that a
 * release in the server's state calls up. Tests that set a release write it before starting the
 * splash. Every read or write of the server's shared state JSON here holds that object's lock.
 */
package com.dalsalix.dengdeng_server.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalbedor.framelibrary.util.ConfigPrefs;
import com.dalbedor.framelibrary.util.NewUserFlag;
import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.home.HomeActivity;
import com.dalsalix.dengdeng_server.host.AppTestBase;
import com.dalsalix.dengdeng_server.host.LoggedIn;

import org.junit.Test;

public class SplashStartTest extends AppTestBase {

    @Test
    public void launcherWithStorageGrantedShowsTheGuide() {
        // The launcher intent of the package resolves to SplashActivity, so the start-up tested
        // below is the one a user gets from the launcher.
        Intent launcher = host.app().getPackageManager().getLaunchIntentForPackage(host.app().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        host.start(SplashActivity.class);
        host.answerPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        host.waitFor(4);

        assertTrue(host.current() instanceof IndicatorActivity);
        // The guide opens on its first page, index 0.
        assertEquals(0, ((ViewPager) host.find("vp")).getCurrentItem());
        // Granting storage registers this install once: the server holds exactly one device, whose
        // token is the install's JPush registration id.
        JSONObject state = server.getState();
        synchronized (state) {
            JSONArray devices = state.getJSONArray("devices");
            assertEquals(1, devices.size());
            assertEquals(JPushInterface.getRegistrationID(host.app()), devices.getJSONObject(0).getString("device_token"));
        }
    }

    @Test
    public void leavingTheSplashBeforeTheServerAnswersOpensNothing() {
        host.start(SplashActivity.class);
        synchronized (server.getState()) { // the stand-in answers once the splash is gone
            host.answerPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
            host.back();
        }
        host.waitFor(4);
        // A null current activity means nothing was opened after the splash was closed.
        assertNull(host.current());
    }

    @Test
    public void lastSwipeOfTheGuideOpensTheLogin() {
        host.start(IndicatorActivity.class);
        // Three swipes move from page 0 to page 3, the last page, and the user still counts as new
        // there.
        for (int page = 1; page < 4; page++) {
            host.swipe("vp");
        }
        assertEquals(3, ((ViewPager) host.find("vp")).getCurrentItem());
        assertTrue(NewUserFlag.isNewUser());

        // One more swipe past the last page leaves the guide for login and clears the new-user
        // flag.
        host.swipe("vp");

        assertTrue(host.current() instanceof ServerLoginActivity);
        assertFalse(NewUserFlag.isNewUser());
    }

    @Test
    public void loginFromTheSplashOpensHomeAndTheNextStartGoesStraightThere() {
        // Storage is granted up front and the user is marked as not new, so the splash asks
        // nothing and skips the guide.
        shadowOf(host.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConfigPrefs.setNewUser(false);
        host.start(SplashActivity.class);
        assertTrue(host.waitUntil(() -> host.current() instanceof ServerLoginActivity));

        LoggedIn.submit(host);
        assertTrue(host.waitUntil(() -> host.current() instanceof HomeActivity));
        // The first home activity is kept so the second start passes only when a different
        // HomeActivity instance is current.
        Activity home = host.current();

        host.start(SplashActivity.class);
        assertTrue(host.waitUntil(() -> host.current() instanceof HomeActivity && host.current() != home));
    }

    @Test
    public void newerReleaseShowsTheUpdateDialog() {
        // The release is set before the splash starts, so its check sees 9.9.9 with is_force 0,
        // unlike the forced case below, which sets 1.
        release("9.9.9", 0);
        host.start(SplashActivity.class);
        host.answerPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        assertTrue(host.waitUntil(() -> shows("dialog_update_tips")));
        assertEquals("Calls are faster and the statistics show every day of the month.",
                ((TextView) host.find("dialog_update_tips")).getText().toString());

        host.tap("tv_ensure_update");

        // The first intent in host.outside must be the store link for this package.
        assertEquals("market://details?id=" + host.app().getPackageName(), host.outside.get(0).getDataString());
        // Opening the store does not stop start-up; the splash still goes on to the guide.
        assertTrue(host.waitUntil(() -> host.current() instanceof IndicatorActivity));
    }

    @Test
    public void backOnTheUpdateDialogGoesOn() {
        release("9.9.9", 0);
        host.start(SplashActivity.class);
        host.answerPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        assertTrue(host.waitUntil(() -> shows("dialog_update_tips")));

        // Back on the dialog lets start-up continue to the guide just as confirming does.
        host.back();

        assertTrue(host.waitUntil(() -> host.current() instanceof IndicatorActivity));
    }

    @Test
    public void storageAllowedInTheSettingsGoesOnOnReturn() {
        host.start(SplashActivity.class);
        host.answerPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        host.tap("tv_dialogensure_confirm");
        // Going home and then starting the splash with CLEAR_TOP acts out leaving for the settings
        // page and coming back, with storage granted in between.
        host.home(); // the settings page covers the app
        shadowOf(host.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.start(new Intent(host.app(), SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)); // back to the app

        // On return the splash asks for storage again, seen as a prompt line in the host's screen
        // text.
        assertTrue(host.screen().contains("-- permission prompt: " + Manifest.permission.WRITE_EXTERNAL_STORAGE));
        host.answerPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        assertTrue(host.waitUntil(() -> host.current() instanceof IndicatorActivity));
    }

    @Test
    public void deniedStorageShowsTheQuitOrSettingsDialog() {
        host.start(SplashActivity.class);
        host.answerPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);

        assertEquals(host.app().getString(R.string.text_tip_to_open_storage_permission),
                ((TextView) host.find("tv_dialogensure_title")).getText().toString());
        host.tap("tv_dialogensure_confirm");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, host.outside.get(0).getAction());
        // A denied permission registers no device.
        synchronized (server.getState()) {
            assertTrue(server.getState().getJSONArray("devices").isEmpty());
        }
    }

    @Test
    public void forcedReleaseShowsTheTipThatOnlyOpensTheStore() {
        release("9.9.9", 1);
        host.start(SplashActivity.class);
        host.answerPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // A forced release shows the update dialog with an exit icon.
        assertTrue(host.waitUntil(() -> shows("iv_update_exit")));

        host.tap("iv_update_exit");
        host.back();
        // Closing that dialog and pressing back still leaves a tip on screen.
        assertTrue(shows("tv_dialog_tips"));
        host.tap("btn_registed_ensure");

        assertEquals("market://details?id=" + host.app().getPackageName(), host.outside.get(0).getDataString());
        // After the tip's button opens the store, no activity of the app is current.
        assertNull(host.current());
    }

    /**
     * Writes the version and force flag into the server state's release record under its lock;
     * callers run it before starting the splash.
     */
    private static void release(String version, int isForce) {
        JSONObject state = server.getState();
        synchronized (state) {
            state.getJSONObject("release").put("version", version);
            state.getJSONObject("release").put("is_force", isForce);
        }
    }

    /**
     * host.find throws IllegalArgumentException when no view has the id, which turns into false;
     * any other exception passes through.
     */
    private boolean shows(String id) {
        try {
            host.find(id);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
