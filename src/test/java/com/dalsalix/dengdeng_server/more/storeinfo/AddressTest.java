package com.dalsalix.dengdeng_server.more.storeinfo;

import com.dalsalix.dengdeng_server.host.AppTestBase;
import com.dalsalix.dengdeng_server.host.LoggedIn;

import org.junit.Test;

public class AddressTest extends AppTestBase {

    @Test
    public void debug() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        LoggedIn.home(host);
        host.tap("more");
        host.tap("ll_store_info");
        host.waitFor(1);
        host.tap("mim_storenameaddress");
        host.waitFor(3); for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) { if (e.getKey().getName().startsWith("pool")) { System.out.println("DBG THREAD " + e.getKey()); for (StackTraceElement s : e.getValue()) System.out.println("DBG   " + s); } }
        System.out.println("DBG " + host.screen());
    }
}
