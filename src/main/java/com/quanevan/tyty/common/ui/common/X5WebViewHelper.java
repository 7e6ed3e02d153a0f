/*
 * Owns one WebView for an activity: it reuses the view with the given id, or creates one and
 * inserts it into the parent when none exists. The constructor applies the JavaScript and DOM
 * storage settings and installs a WebViewClient. That client reads the loaded listener at each
 * page finish, so setOnLoadedListener may be called before or after loading starts. destroy must
 * be the last call on the helper.
 */
package com.quanevan.tyty.common.ui.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view of a page: found by id in the activity, or made and put into the parent view.
 * Tells a listener when a page has finished loading.
 */
public class X5WebViewHelper {

    public interface OnLoadedListener {
        void onLoaded();
    }

    private final WebView webView;
    private OnLoadedListener loadedListener;

    public X5WebViewHelper(Activity activity, int parentId, int webViewId) {
        this(activity, parentId, webViewId, true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebViewHelper(Activity activity, int parentId, int webViewId, boolean javaScriptEnabled) {
        WebView found = activity.findViewById(webViewId);
        // parentId is only read on this path, so it must name a ViewGroup in the activity whenever
        // no view with webViewId exists.
        if (found == null) {
            found = new WebView(activity);
            found.setId(webViewId);
            ViewGroup parent = activity.findViewById(parentId);
            // Index 0 makes the new web view the parent's first child, ahead of any existing
            // children.
            parent.addView(found, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        webView = found;
        webView.getSettings().setJavaScriptEnabled(javaScriptEnabled);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadedListener != null) {
                    loadedListener.onLoaded();
                }
            }
        });
    }

    public WebView getWebView() {
        return webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void reload() {
        webView.reload();
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object bridge, String name) {
        // Turns JavaScript on even when the constructor passed false, so the added bridge can be
        // reached by the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(bridge, name);
    }

    public void setOnLoadedListener(OnLoadedListener listener) {
        this.loadedListener = listener;
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    /**
     * Results of pickers the page opened; nothing to hand back for a plain web view.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Takes the web view off the screen and frees it.
     */
    public void destroy() {
        // Detaching first keeps the parent from holding a destroyed view.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
