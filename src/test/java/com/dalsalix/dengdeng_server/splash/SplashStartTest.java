package com.dalsalix.dengdeng_server.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dalsalix.dengdeng_server.host.AppTestBase;

import org.junit.Test;

public class SplashStartTest extends AppTestBase {

    @Test
    public void launcherWithStorageGrantedShowsTheGuide() {
        Intent launcher = host.app().getPackageManager().getLaunchIntentForPackage(host.app().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        host.start(SplashActivity.class);
        host.answerPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        host.waitFor(4);

        assertTrue(host.current() instanceof IndicatorActivity);
        assertEquals(0, ((ViewPager) host.find("vp")).getCurrentItem());
    }
}
