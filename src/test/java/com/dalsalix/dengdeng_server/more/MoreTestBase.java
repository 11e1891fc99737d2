package com.dalsalix.dengdeng_server.more;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalbedor.framelibrary.widget.MeItemMore;
import com.dalsalix.dengdeng_server.host.AppTestBase;
import com.dalsalix.dengdeng_server.host.LoggedIn;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** Steps the settings tests share: the merchant logged in on Home, then More with the store shown. */
abstract class MoreTestBase extends AppTestBase {

    protected void openMore() {
        LoggedIn.home(host);
        host.tap("more");
        assertTrue(host.waitUntil(() -> "100100".equals(content("mim_storecode"))));
    }

    protected String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The value a settings row shows. */
    protected String content(String id) {
        return ((MeItemMore) host.find(id)).getContentView().getText().toString();
    }

    protected boolean shown(String id) {
        try {
            host.find(id);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Store 100100 as the stand-in keeps it. */
    protected JSONObject store() {
        return server.getState().getJSONArray("stores").getJSONObject(0);
    }

    /** The stand-in's answer status for a merchant path asked with the given token (as another device would). */
    protected int status(String path, String token) throws IOException {
        URL url = new URL(server.getBaseUrl() + path + "?token=" + URLEncoder.encode(token, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            return JSON.parseObject(new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next()).getIntValue("status");
        } finally {
            connection.disconnect();
        }
    }
}
