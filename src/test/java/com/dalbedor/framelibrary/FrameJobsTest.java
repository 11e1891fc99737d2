/*
 * Exercises frame library screens end to end against the test server: a login sets the session
 * token, then the feedback screen is filled, submitted and checked on the server side, the picture
 * viewer is paged and rotated, the web page screen is given good and bad addresses, and the
 * screenshot dialog's event is caught. Most tests need signIn before any feedback is sent, and
 * fillFeedback leaves the screen with only the contact way empty.
 */
package com.dalbedor.framelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalbedor.baselibrary.mvp.base.BaseApi;
import com.dalbedor.framelibrary.feedback.FeedBackActivity;
import com.dalbedor.framelibrary.h5.ShowHtmlActivity;
import com.dalbedor.framelibrary.http.BaseHttpCallback;
import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.model.enentbean.EventBean;
import com.dalbedor.framelibrary.screenshot.FeedBackDialog;
import com.dalbedor.framelibrary.util.UserSession;
import com.dalsalix.dengdeng_server.host.AppTestBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The frame library's jobs: feedback, the picture viewer, the web page and the screenshot dialog. */
public class FrameJobsTest extends AppTestBase {

    /**
     * Reads the arguments as key then value pairs; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static Bundle bundle(String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        return bundle;
    }

    /**
     * Finds the view by its id name through the host and returns its text.
     */
    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Logs the merchant in through the app's http stack, which keeps the token. */
    private void signIn() {
        final Map<String, Object> map = new HashMap<>();
        map.put("key", "100100");
        map.put("account", "owner@noodle.example");
        map.put("password", "queue123");
        // The anonymous BaseApi sends the login from its instance initializer, so the request
        // starts as soon as the object is built.
        new BaseApi(this) {
            {
                getHttpUtils().url("https://www.app.example/m/login").params(map).execute(new BaseHttpCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                    }

                    @Override
                    protected void handleError(Exception e) {
                        // A failed login throws here, so a missing answer fails the test rather
                        // than leaving it waiting.
                        throw new AssertionError("no answer", e);
                    }
                });
            }
        };
        // The request runs asynchronously, so the test polls until the session holds a non-empty
        // token.
        assertTrue(host.waitUntil(() -> !UserSession.getToken().isEmpty()));
    }

    /** Feedback with a category, text and a picture, until only the contact way is missing. */
    private String fillFeedback() throws Exception {
        String path = host.picture("one", 0xFF20A060);
        host.start(FeedBackActivity.class);
        // Choosing category 1 sets the title that the server later receives.
        host.item("fl_feedback_item", 1);
        host.type("et_feedback", "The queue screen froze");
        host.item("gv_feedback_addpic", 0);
        host.item("grid", 1); // after the camera
        // Closes the picker with the one picture chosen, returning to the feedback screen.
        host.tap("btn_done");
        host.type("et_contact_name", "Ann");
        return path;
    }

    @Test
    public void feedbackReachesTheServerWithItsPictureAndShowsItsMessage() throws Exception {
        signIn();
        String path = fillFeedback();
        // The counter shows typed characters over the limit: "The queue screen froze" is 22
        // characters long, giving "22/200".
        assertEquals("22/200", text("tv_feedback_inputnum"));
        host.type("et_contact_way", "ann@example.com");
        host.tap("btn_feedback_submit");
        // The server records each submission in its state, so the test waits until the feedback
        // array is no longer empty.
        assertTrue(host.waitUntil(() -> !server.getState().getJSONArray("feedback").isEmpty()));
        JSONObject feedback = server.getState().getJSONArray("feedback").getJSONObject(0);
        // The expected title is the label of the child at index 1 of the category list, the one
        // chosen in fillFeedback.
        String suggestion = ((TextView) ((ViewGroup) host.find("fl_feedback_item")).getChildAt(1)).getText().toString();
        assertEquals(suggestion, feedback.getString("title"));
        assertEquals("The queue screen froze", feedback.getString("content"));
        assertEquals("ann@example.com", feedback.getString("tel"));
        JSONArray images = feedback.getJSONArray("images");
        assertEquals(1, images.size());
        long stored = 0;
        // Counts the bytes served at the stored image address and compares them with the local
        // file, so the picture must arrive unchanged in size.
        try (InputStream in = new URL(images.getString(0)).openStream()) {
            while (in.read() >= 0) {
                stored++;
            }
        }
        assertEquals(new File(path).length(), stored);
        // The thank-you text appears in a dialog after the server answers, so it is waited for
        // rather than read at once.
        assertTrue(host.waitUntil(() -> text("tv_dialog_tips").equals("Thank you for your feedback")));
    }

    @Test
    public void anEmptyContactWayLeavesSubmitDisabled() throws Exception {
        signIn();
        fillFeedback();
        host.tap("btn_feedback_submit");
        // A short wait gives any request started by the tap time to reach the server before the
        // empty feedback list is checked.
        host.waitFor(1);
        assertFalse(host.find("btn_feedback_submit").isClickable());
        assertTrue(server.getState().getJSONArray("feedback").isEmpty());
    }

    @Test
    public void feedbackKeepsItsPictureWhenTheScreenTurns() throws Exception {
        signIn();
        fillFeedback();
        // Turning the screen recreates the activity; the submission must still carry exactly one
        // image.
        host.rotate();
        host.type("et_contact_way", "ann@example.com");
        host.tap("btn_feedback_submit");
        assertTrue(host.waitUntil(() -> !server.getState().getJSONArray("feedback").isEmpty()));
        assertEquals(1, server.getState().getJSONArray("feedback").getJSONObject(0).getJSONArray("images").size());
    }

    @Test
    public void theViewerKeepsItsPicturesWhenTheScreenTurns() throws Exception {
        // The screen starts with a picture already given by path, so cell 0 of the grid is that
        // picture and tapping it opens the viewer.
        host.start(FeedBackActivity.class, bundle("path", host.picture("shot", 0xFF808080)));
        host.item("gv_feedback_addpic", 0);
        host.rotate();
        // After turning, the viewer must still show one picture of one.
        assertEquals("1/1", text("tv_bigphoto_page"));
    }

    @Test
    public void theViewerPagesThroughThePictures() throws Exception {
        String shot = host.picture("shot", 0xFF808080);
        new File(shot).setLastModified(1000000L);
        // The second picture is newer than the shot, so in the picker grid it comes first after
        // the camera.
        new File(host.picture("two", 0xFF3060C0)).setLastModified(2000000L);
        host.start(FeedBackActivity.class, bundle("path", shot));
        // With one picture shown, cell 1 opens the picker to add another.
        host.item("gv_feedback_addpic", 1);
        host.item("grid", 1); // after the camera
        host.tap("btn_done");
        // Tapping the second picture opens the viewer on it, hence "2/2"; paging to index 0 then
        // shows "1/2".
        host.item("gv_feedback_addpic", 1);
        assertEquals("2/2", text("tv_bigphoto_page"));
        host.page("tvp_bigphoto", 0);
        assertEquals("1/2", text("tv_bigphoto_page"));
        host.tap("iv_bigphoto_close");
        assertTrue(host.current() instanceof FeedBackActivity);
        // Closing the viewer returns to the feedback screen, whose grid now has three cells, one
        // more than the two pictures.
        assertEquals(3, ((GridView) host.find("gv_feedback_addpic")).getCount());
    }

    @Test
    public void aWebPageLoadsItsHttpAddress() {
        String url = server.getBaseUrl() + "/files/none";
        Activity page = host.start(ShowHtmlActivity.class, bundle("url", url, "title", "Help"));
        assertEquals("Help", text("bar_title"));
        assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());
        // For an http address the page is loaded and the error view stays hidden.
        assertFalse(page.findViewById(R.id.web_error).isShown());
    }

    @Test
    public void aNonHttpAddressShowsTheErrorView() {
        Activity page = host.start(ShowHtmlActivity.class, bundle("url", "ftp://files.example/a.html", "title", "Help"));
        // An ftp address is not loaded at all, and the error view is shown instead.
        assertNull(shadowOf(webView(page)).getLastLoadedUrl());
        assertTrue(host.find("web_error").isShown());
    }

    @Test
    public void aNewIntentOpensItsOwnPage() {
        host.start(ShowHtmlActivity.class, bundle("url", server.getBaseUrl() + "/files/a", "title", "Help"));
        String url = server.getBaseUrl() + "/files/b";
        // The page's arguments travel as a Bundle under the BUNDLE extra, the same form the bundle
        // helper builds for host.start.
        Intent intent = new Intent(host.app(), ShowHtmlActivity.class).putExtra("BUNDLE", bundle("url", url, "title", "Terms"));
        // FLAG_ACTIVITY_CLEAR_TOP targets the page already open; the test requires the new address
        // and title to be shown either way.
        Activity page = host.start(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());
        assertEquals("Terms", text("bar_title"));
    }

    /**
     * Finds the WebView as the parent of the error view, so it depends on the layout keeping
     * web_error directly inside it.
     */
    private static WebView webView(Activity activity) {
        return (WebView) activity.findViewById(R.id.web_error).getParent();
    }

    /**
     * Collects every EventBean posted on the bus while registered.
     */
    public static class Events {
        final List<EventBean> received = new ArrayList<>();

        @Subscribe
        public void on(EventBean event) {
            received.add(event);
        }
    }

    @Test
    public void theScreenshotDialogPostsTheFeedbackEvent() throws Exception {
        Events events = new Events();
        // Registered on the default bus and unregistered in finally, so a failed assertion does
        // not leave the subscriber receiving events in later tests.
        EventBus.getDefault().register(events);
        try {
            String shot = host.picture("shot", 0xFF808080);
            Activity dialog = host.start(FeedBackDialog.class, bundle("path", shot));
            host.tap("tv_feedback");
            assertEquals(1, events.received.size());
            // Exactly one event must arrive, with shot action 1, and the dialog must be closing or
            // gone after the tap.
            assertEquals(1, events.received.get(0).getShotAction());
            assertTrue(dialog.isFinishing() || dialog.isDestroyed());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void theScreenshotDialogWithoutAPictureTurnsWithTheScreen() {
        // Started without a path, the dialog must survive a screen turn and still be the current
        // activity.
        host.start(FeedBackDialog.class);
        host.rotate();
        assertTrue(host.current() instanceof FeedBackDialog);
    }
}
