/*
 * Covers the merchant login screen. A successful login posts exactly one login event on the
 * default EventBus and stores the token and the store code. A wrong password toasts and leaves the
 * token empty. Touching near the password field's right end reveals the text, and ticking remember
 * refills all three fields.
 */
package com.dalsalix.dengdeng_login.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.widget.TextView;

import com.dalbedor.framelibrary.model.enentbean.EventBean;
import com.dalbedor.framelibrary.util.UserPrefs;
import com.dalbedor.framelibrary.util.UserSession;
import com.dalsalix.dengdeng_login.LoginJobTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MerchantLoginTest extends LoginJobTest {

    /**
     * Subscriber that counts only EventBeans whose isLoginSuc is true; other events on the bus
     * leave the count alone.
     */
    public static class LoginEvents {
        int count;

        @Subscribe
        public void on(EventBean event) {
            if (event.isLoginSuc()) {
                count++;
            }
        }
    }

    @Test
    public void loginSavesTheTokenAndPostsTheEvent() {
        LoginEvents events = new LoginEvents();
        EventBus.getDefault().register(events);
        try {
            assertTrue(merchantLogin("100100", OWNER, "queue123"));
        } finally {
            // Unregistering in finally keeps this subscriber off the default bus even when the
            // login assertion fails.
            EventBus.getDefault().unregister(events);
        }
        assertEquals(1, events.count);
        assertTrue(UserPrefs.isLoggedIn());
        assertFalse(UserSession.getToken().isEmpty());
        // getKey returns the store code that was typed at login.
        assertEquals("100100", UserPrefs.getKey());
    }

    @Test
    public void wrongPasswordShowsTheRefusal() {
        assertFalse(merchantLogin("100100", OWNER, "queue999"));
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        assertTrue(UserSession.getToken().isEmpty());
    }

    @Test
    public void theEyeShowsThePasswordAsText() {
        host.start(ServerLoginActivity.class);
        host.type("lev_server_pwd", "queue123");
        // Touches at 97% of the width and half the height, the right end of the field. The input
        // type must then be plain text with the visible-password variation.
        host.touch("lev_server_pwd", 0.97f, 0.5f);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((TextView) host.find("lev_server_pwd")).getInputType());
    }

    @Test
    public void rememberRefillsAccountAndPassword() {
        // tv_remenber_pwd is tapped before typing, so the values refilled later come from this
        // login.
        assertTrue(merchantLogin("100100", OWNER, "queue123", "tv_remenber_pwd"));
        host.start(ServerLoginActivity.class);
        assertEquals("100100", text("cae_storecode"));
        assertEquals(OWNER, text("cae_account"));
        assertEquals("queue123", text("lev_server_pwd"));
    }
}
