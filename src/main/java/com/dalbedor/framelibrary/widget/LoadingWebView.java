/*
 * Puts two overlay children inside the WebView itself. One is a bar that the page client shows
 * between page start and finish and the chrome client fills with progress. The other is an error
 * view raised on a main-frame load error. loadPage remembers the address so a tap on the error
 * view can load it again, and release tears all of this down.
 */
package com.dalbedor.framelibrary.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalbedor.framelibrary.R;

/**
 * A WebView with a loading bar along its top while a page loads, and an error view
 * (web_error, "tap to try again") in place of a page that could not be loaded.
 */
public class LoadingWebView extends WebView {
    private final ProgressBar progressBar;
    private final TextView errorView;
    /**
     * Last address given to loadPage; null until then.
     */
    private String url;

    public LoadingWebView(Context context) {
        this(context, null);
    }

    public LoadingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setId(R.id.web_progress);
        progressBar.setMax(100);
        progressBar.setVisibility(GONE);
        // Three density-independent pixels high, pinned at 0,0; at density 2.0 that is 6 pixels.
        addView(progressBar, new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (3 * getResources().getDisplayMetrics().density), 0, 0));
        errorView = new TextView(context);
        errorView.setId(R.id.web_error);
        errorView.setText(R.string.web_error);
        errorView.setGravity(Gravity.CENTER);
        // Added after the bar and with an opaque background, so while shown it covers both the
        // page and the bar.
        errorView.setBackgroundColor(Color.WHITE);
        errorView.setVisibility(GONE);
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadPage();
            }
        });
        addView(errorView, new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0, 0));
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Reset to 0 so the previous page's final value is not shown at the start.
                progressBar.setProgress(0);
                progressBar.setVisibility(VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Leaves the error view alone, so a page that failed keeps showing it after it
                // finishes.
                progressBar.setVisibility(GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showError();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failed images, scripts and other sub-resources leave the page shown.
                if (request.isForMainFrame()) {
                    showError();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }
        });
    }

    public void loadPage(String url) {
        this.url = url;
        // Hidden before the new load so a retry shows the page again; onReceivedError brings it
        // back if this load fails too.
        errorView.setVisibility(GONE);
        loadUrl(url);
    }

    /** Loads the last page asked for again, hiding the error view; with none, the error view stays. */
    public void reloadPage() {
        if (url != null) {
            loadPage(url);
        }
    }

    public void showError() {
        progressBar.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
    }

    /** Stops loading and frees the page; the view is not used afterwards. */
    public void release() {
        stopLoading();
        // Clients are removed before destroy so no further callback reaches the progress bar or
        // error view.
        setWebViewClient(null);
        setWebChromeClient(null);
        removeAllViews();
        destroy();
    }
}
