/*
 * Checks under Robolectric that the running application is a LoginApplication whose OkHttpClient
 * has 20-second connect, read and write timeouts, retries failed connections and has
 * LogInterceptor first. It also checks that attaching a base context applies the language stored
 * through LanguageUtil.
 */
package com.dalsalix.dengdeng_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalbedor.baselibrary.base.BaseApplication;
import com.dalbedor.baselibrary.http.LogInterceptor;
import com.dalbedor.baselibrary.util.LanguageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class LoginApplicationTest {

    @Test
    public void startsWithItsHttpClient() {
        // Robolectric creates the application class the manifest names, so the cast and instanceof
        // check show that the tests run against LoginApplication.
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertTrue(app instanceof LoginApplication);
        OkHttpClient client = app.getOkHttpClient();
        assertEquals(20000, client.connectTimeoutMillis());
        assertEquals(20000, client.readTimeoutMillis());
        assertEquals(20000, client.writeTimeoutMillis());
        assertTrue(client.retryOnConnectionFailure());
        // Index 0 pins the order: LogInterceptor must come before any other application
        // interceptor.
        assertTrue(client.interceptors().get(0) instanceof LogInterceptor);
    }

    @Test
    public void appliesTheStoredLanguageWhenAttached() {
        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        LanguageUtil.setLanguage(base, 2);
        LoginApplication app = new LoginApplication();
        // attachBaseContext is protected, so it is called by reflection. The instance is fresh and
        // never attached, and the language 2 is already stored in the context handed to it.
        ReflectionHelpers.callInstanceMethod(app, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, base));
        assertEquals(Locale.TRADITIONAL_CHINESE, app.getResources().getConfiguration().getLocales().get(0));
        assertEquals("TW", LanguageUtil.getLanguage(app));
    }
}
