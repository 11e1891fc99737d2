/*
 * Tests the merchant home screen after LoggedIn.home signs in and opens it. It covers the group
 * cards and their colours, the number keypad, and calling a number and its record in the server
 * state. It also covers notice links, expired sessions, the call record list and the screenshot
 * feedback dialog. lastCall reads the newest entry of the server's calls array.
 */
package com.dalsalix.dengdeng_server.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalbedor.framelibrary.screenshot.FeedBackDialog;
import com.dalsalix.dengdeng_login.login.ServerLoginActivity;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.home.callRecord.CallRecordActivity;
import com.dalsalix.dengdeng_server.host.AppTestBase;
import com.dalsalix.dengdeng_server.host.LoggedIn;
import com.dalsalix.dengdeng_server.message.MessageActivity;

import org.junit.Test;

public class HomeTest extends AppTestBase {

    @Test
    public void showsTheGroupsAndCallingAdvancesTheNumberAndLogsIt() {
        LoggedIn.home(host);
        // The first group starts at 012; after one call the same group shows 013, as a later test
        // checks.
        assertEquals("012", text("number_now"));
        ViewGroup cards = (ViewGroup) host.find("llf_group_home");
        assertEquals(2, cards.getChildCount());
        // cardColour reads each card's colour from its GradientDrawable background.
        assertEquals(Color.parseColor("#43A047"), cardColour(cards, 0));
        assertEquals(Color.parseColor("#1E88E5"), cardColour(cards, 1));

        // Selecting the second card switches number_now to that group's current number, 005.
        host.item("llf_group_home", 1);
        assertEquals("005", text("number_now"));
        host.tap("number_seven");
        host.tap("call");
        // Typing 7 and then calling makes number_now 007. The call is logged with group 2 and num
        // 7, not with the 005 the group held before.
        assertTrue(host.waitUntil(() -> "007".equals(text("number_now"))));
        assertEquals(host.app().getString(R.string.tips_request_suc), text("tv_dialog_tips"));
        assertEquals(String.format(host.app().getString(R.string.text_ph_waitnum), 2), text("tv_waitting_group"));
        JSONObject call = lastCall();
        assertEquals(2, call.getIntValue("group_id"));
        assertEquals(7, call.getIntValue("num"));
    }

    @Test
    public void aDigitPastTheNumberLengthIsIgnored() {
        LoggedIn.home(host);
        // next_number holds at most three digits: taps 1, 2 and 3 fill it, and the fourth tap
        // leaves it at 123.
        for (String key : new String[]{"number_one", "number_two", "number_three", "number_four"}) {
            host.tap(key);
        }
        assertEquals("123", text("next_number"));
    }

    @Test
    public void keysBeforeTheNumbersArriveChangeNothing() {
        LoggedIn.home(host);
        synchronized (server.getState()) { // the stand-in answers the new screen's load only afterwards
            host.rotate();
            host.tap("number_one");
            host.tap("add");
        }
        // Keys pressed before any number has loaded leave next_number at its initial 0.
        assertEquals("0", text("next_number"));
    }

    @Test
    public void aNoticeLinkOpensMessagesWithTheStore() {
        LoggedIn.home(host);
        Bundle link = new Bundle();
        link.putString("link", "notice");
        link.putString("unity_id", "1");
        // Starting HomeActivity with link notice and a unity_id leads to MessageActivity, which
        // receives the id as merchant_id in its BUNDLE extras.
        host.start(HomeActivity.class, link);
        assertTrue(host.current() instanceof MessageActivity);
        assertEquals("1", host.current().getIntent().getBundleExtra("BUNDLE").getString("merchant_id"));
    }

    @Test
    public void anExpiredLoginOpensTheLogin() {
        LoggedIn.home(host);
        server.reset(); // the stand-in forgets the session: its token answers 400
        host.tap("call");
        // The call is answered 400, and the app goes back to ServerLoginActivity.
        assertTrue(host.waitUntil(() -> host.current() instanceof ServerLoginActivity));
    }

    @Test
    public void callRecordsListTheCallsMadeAndARowCallsAgain() {
        LoggedIn.home(host);
        host.tap("call");
        assertTrue(host.waitUntil(() -> "013".equals(text("number_now"))));
        // Dismisses the call's tip dialog so the record button can be reached.
        host.tap("btn_registed_ensure");

        host.tap("call_record_store");
        assertTrue(host.current() instanceof CallRecordActivity);
        assertTrue(host.waitUntil(() -> shown("number")));
        // Rows are newest first: the call just made, 013, is at index 0 and the earlier 012 is at
        // index 1.
        assertEquals("013", text("number#0"));
        assertEquals("012", text("number#1"));

        // Calling from row 1 calls number 12 again, and the home screen shows 012 once it is back
        // on top.
        host.tap("call_list#1");
        assertTrue(host.waitUntil(() -> shown("btn_registed_ensure")));
        assertEquals(12, lastCall().getIntValue("num"));
        host.tap("btn_registed_ensure");
        host.back();
        assertTrue(host.current() instanceof HomeActivity);
        assertTrue(host.waitUntil(() -> "012".equals(text("number_now"))));
    }

    @Test
    public void aScreenshotOpensTheDialogAndShareReachesTheShareSheet() throws Exception {
        LoggedIn.home(host);
        // screenshot inserts a media store row and notifies observers, and the app answers by
        // opening FeedBackDialog.
        String path = host.screenshot();
        assertTrue(host.current() instanceof FeedBackDialog);

        host.tap("tv_share");
        // The share tap leaves the app, so its chooser intent is the last one AppHost recorded in
        // outside.
        Intent sheet = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        Intent send = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared Uri must resolve, through the media store's DATA column, to the screenshot's
        // file path.
        try (Cursor row = host.app().getContentResolver().query(picture, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(path, row.getString(0));
        }
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private boolean shown(String id) {
        try {
            host.find(id);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Each card's background must be a GradientDrawable, or the cast fails.
     */
    private static int cardColour(ViewGroup cards, int index) {
        return ((GradientDrawable) cards.getChildAt(index).getBackground()).getColor().getDefaultColor();
    }

    /**
     * The newest call is the last element of the calls array; an empty array gives index -1 and
     * the lookup fails.
     */
    private static JSONObject lastCall() {
        JSONArray calls = server.getState().getJSONArray("calls");
        return calls.getJSONObject(calls.size() - 1);
    }
}
