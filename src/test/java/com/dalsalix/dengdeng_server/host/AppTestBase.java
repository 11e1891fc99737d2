package com.dalsalix.dengdeng_server.host;

import com.dalbedor.baselibrary.base.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Base of the jobs' tests: the server stand-in on a free loopback port (its state fresh for each
 * test), the app pointed at it, and the host that runs the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;
    protected AppHost host;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StubServer.start(0, null);
            System.setProperty(BaseApplication.SERVER_URL_PROPERTY, server.getBaseUrl());
        }
    }

    @Before
    public void freshServerAndHost() {
        server.reset();
        host = new AppHost();
    }

    /**
     * The app goes to the background and its process ends, so that the next test starts with no
     * activity in front and none of this test's screens still listening.
     */
    @After
    public void leaveTheApp() {
        host.home();
        host.closeAll();
    }
}
