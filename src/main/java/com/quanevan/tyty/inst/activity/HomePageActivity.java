/*
 * Hosts a WebView built in code as the whole content, loads the address returned by pageUrl, and
 * sends the back key through the page history first.
 */
package com.quanevan.tyty.inst.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * A web page opened inside the app (activity notices and other pages given by URL).
 */
public class HomePageActivity extends BaseActivity {
    public static final String EXTRA_URL = "kUrl";

    protected WebView webView;

    public static void startWithUrl(Context context, String url) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, links open inside this WebView rather than being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // Subclasses override pageUrl to build the address from their own extras.
        String url = pageUrl();
        // A null URL, from a missing extra or a subclass returning null, leaves a blank page.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * The page to show; subclasses build it from their own extras.
     */
    protected String pageUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history; the activity closes only from the first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
