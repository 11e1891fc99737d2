/*
 * Shows a web page full-screen under a title bar, taking the page address and title from a bundle.
 * onCreate builds the layout and reads the bundle, and onNewIntent reads a new one into the same
 * activity. Both paths load only http or https addresses that isHttpUrl accepts, and otherwise
 * show the web view's error state. onSaveInstanceState keeps the current url and title so a
 * recreated activity reloads the same page, and onDestroy releases the web view.
 */
package com.dalbedor.framelibrary.h5;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbedor.baselibrary.base.BaseActivity;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.framelibrary.R;
import com.dalbedor.framelibrary.widget.LoadingWebView;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.net.URI;
import java.net.URISyntaxException;

public class ShowHtmlActivity extends BaseActivity {
    private String title;
    private String url;
    LoadingWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The web view is built in code and fills a vertical LinearLayout, so no layout resource
        // is inflated.
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        webView = new LoadingWebView(this);
        ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ll.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(ll);
        // Saved state comes first, so after recreation the last page shown is reloaded, even one
        // that arrived through onNewIntent, instead of the page from the launching intent.
        Bundle bundle = savedInstanceState;
        if (bundle == null) {
            bundle = getIntent().getBundleExtra("BUNDLE");
        }
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
            if (isHttpUrl(url)) {
                loadUrl();
            } else {
                webView.showError();
            }
        }
        // If neither bundle exists, title stays null and the bar is built without text.
        new ViewBuilder.Builder(this)
                .setTitle(title)
                .setLeftIcon(R.mipmap.back_white)
                .build();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the bundle stored under the key "BUNDLE" is read; any other extras on the intent
        // are ignored.
        Bundle bundle = intent.getBundleExtra("BUNDLE");
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
            ((TextView) findViewById(R.id.bar_title)).setText(title);
            if (isHttpUrl(url)) {
                loadUrl();
            } else {
                webView.showError();
            }
        }
        super.onNewIntent(intent);
    }

    private void loadUrl() {
        // The scheme is checked again here, so loadUrl is safe to call without the caller checking
        // first.
        if (isHttpUrl(url)) {
            webView.loadPage(url);
        } else {
            webView.showError();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys match the ones onCreate reads from savedInstanceState.
        outState.putString("url", url);
        outState.putString("title", title);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Releasing the web view before super.onDestroy frees it while the activity is still
            // being torn down.
            webView.release();
        }
        super.onDestroy();
    }

    public static boolean isHttpUrl(String url) {
        if (StringUtil.isEmpty(url)) {
            return false;
        }
        URI uri;
        try {
            // The URI constructor rejects malformed input, for example an address containing a
            // space, and such input returns false.
            uri = new URI(url);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return false;
        }
        if (uri.getHost() == null) {
            return false;
        }
        // scheme-relative URLs have a host but no scheme
        if (uri.getScheme() == null) {
            return false;
        }
        return uri.getScheme().equalsIgnoreCase("http")
                || uri.getScheme().equalsIgnoreCase("https");
    }
}
