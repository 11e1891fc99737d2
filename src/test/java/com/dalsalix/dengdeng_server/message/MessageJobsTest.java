/*
 * Tests the message list, message paging and clearing, and the notification and jpush-open paths
 * into those screens. Each test gets the stub's state reset and a new AppHost from AppTestBase.
 * Most tests log in through `LoggedIn.home` first, then drive views by id. The tests check both
 * what is shown and the stub server's JSON state, which they also change under the state object's
 * lock.
 */
package com.dalsalix.dengdeng_server.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.dalsalix.dengdeng_server.host.AppTestBase;
import com.dalsalix.dengdeng_server.host.LoggedIn;
import com.dalsalix.dengdeng_server.splash.SplashActivity;

import org.junit.Test;

import java.util.Arrays;

/** Messages, message detail, and the pushes whose taps lead to them. */
public class MessageJobsTest extends AppTestBase {

    /**
     * The data part of each push here: a queue entry with link `notice` and unity_id 1.
     */
    private static final String QUEUE = "{\"queue\":{\"link\":\"notice\",\"unity_id\":1}}";

    /** The stand-in's messages of the type, at the store of the merchant. */
    private int messagesOfType(int type) {
        // Counts every message in the array whose `type` matches, whatever its `store_id`. The
        // count is taken under the same monitor the paging test holds while adding messages.
        synchronized (server.getState()) {
            int n = 0;
            for (Object o : server.getState().getJSONArray("messages")) {
                if (((JSONObject) o).getIntValue("type") == type) n++;
            }
            return n;
        }
    }

    @Test
    public void listShowsTheTypesAndDeleteRemovesOne() {
        // The reset state gives one type-1 row (store notices) and two type-2 rows. Swiping row 0
        // shows its delete button, and tapping it removes every type-1 message on the stub.
        LoggedIn.home(host);
        host.tap("message");
        assertTrue(host.waitUntil(() -> host.texts("tv_itemnotification_storename")
                .equals(Arrays.asList("Store notices", "System messages"))));
        assertEquals(Arrays.asList("Holiday hours", "Statistics"), host.texts("tv_title"));

        host.swipe("sdl_itemnotification#0");
        host.tap("tv_swipedelitem#0");
        assertTrue(host.waitUntil(() -> host.texts("tv_itemnotification_storename").equals(Arrays.asList("System messages"))));
        assertEquals(0, messagesOfType(1));
        assertEquals(2, messagesOfType(2));
    }

    @Test
    public void detailPagesAndClearEmptiesIt() {
        synchronized (server.getState()) {
            // Adds twelve type-2 messages, ids 101 to 112, with `ctime` rising with `i`, so `Tip
            // 12` is the newest and shows in the first page.
            for (int i = 1; i <= 12; i++) {
                JSONObject m = new JSONObject();
                m.put("id", 100 + i);
                m.put("store_id", 1);
                m.put("type", 2);
                m.put("title", "Tip " + i);
                m.put("content", "Tip number " + i);
                m.put("ctime", String.format("2024-06-%02d 10:00:00", i));
                m.put("look", 0);
                server.getState().getJSONArray("messages").add(m);
            }
        }
        LoggedIn.home(host);
        host.tap("message");
        assertTrue(host.waitUntil(() -> host.texts("tv_itemnotification_storename").size() == 2));
        // Row 1 is the type-2 (system) entry.
        host.tap("ll_notification_item#1");
        assertTrue(host.current() instanceof MessageDetailActivity);
        assertTrue(host.waitUntil(() -> host.texts("tv_itemnoticedetailtext_title").contains("Tip 12")));

        // Two upward drags reach the list's end and load the next page. The 12 added messages plus
        // the two type-2 messages already in the state give 14 rows.
        host.drag("recyclerview", -1500);
        host.drag("recyclerview", -400);
        assertTrue(host.waitUntil(() -> host.rows("recyclerview") == 14));

        // The right bar button clears the type. The wait needs both the stub's type-2 count at
        // zero and the empty view shown.
        host.tap("bar_textright");
        assertTrue(host.waitUntil(() -> messagesOfType(2) == 0 && host.texts("emptyView").size() == 1));
        assertEquals(0, ((MessageDetailActivity) host.current()).getAdapter().getItemCount());
    }

    @Test
    public void queuePushPostsANotificationWhoseTapOpensMessages() throws Exception {
        LoggedIn.home(host);
        // Only a push with a `notification` block posts a notification; its title becomes the
        // `android.title` extra.
        host.push("{\"notification\":{\"title\":\"Store notices\",\"body\":\"Holiday hours\"},\"data\":" + QUEUE + "}");
        assertEquals(1, host.notifications().size());
        assertEquals("Store notices", host.notifications().get(0).getNotification().extras.getString("android.title"));

        host.tapNotification();
        assertTrue(host.current() instanceof MessageActivity);
        // The tap passes the merchant id to the messages screen as the string "1".
        assertEquals("1", host.current().getIntent().getBundleExtra("BUNDLE").getString("merchant_id"));
        assertTrue(host.waitUntil(() -> host.texts("tv_itemnotification_storename").size() == 2));
    }

    @Test
    public void dataOnlyPushPostsNothing() throws Exception {
        // There is no login, and only data is sent, so nothing is posted.
        host.push("{\"data\":" + QUEUE + "}");
        assertEquals(0, host.notifications().size());
    }

    @Test
    public void jpushOpenAfterAMemoryTrimAndHomeStillStartsTheSplash() {
        LoggedIn.home(host);
        // Home shows first, then the memory trim; the jpush open still lands on the splash screen.
        host.app().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        host.home();
        host.jpushOpened(QUEUE);
        assertTrue(host.current() instanceof SplashActivity);
    }

    @Test
    public void jpushOpenInTheBackgroundStartsTheSplashWithTheLink() {
        host.jpushOpened(QUEUE);
        assertTrue(host.current() instanceof SplashActivity);
        Bundle bundle = host.current().getIntent().getBundleExtra("BUNDLE");
        assertEquals("notice", bundle.getString("link"));
        // unity_id is the number 1 in the JSON but reaches the bundle as the string "1".
        assertEquals("1", bundle.getString("unity_id"));
    }
}
