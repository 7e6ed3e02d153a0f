/*
 * Reads mallUrl once in onCreate, turns a relative value into a backend address and loads it into
 * the web view; with no setting it shows a toast and stays on an empty page.
 */
package com.quanevan.tyty.common.activity;

import android.os.Bundle;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.config.PropertiesReader;
import com.quanevan.service.common.global.GlobalConfig;
import com.quanevan.tyty.common.R;

/**
 * The mall of mall-mode users: the mall web page named by the setting mallUrl of
 * /assets/InstConfig.properties (a relative one is a page of the backend, under BaseUrl), shown in
 * a web view. Back goes back in the page history first.
 */
public class MallActivity extends BaseActivity {

    private WebView webView;

    public static void launch(BaseActivity activity) {
        activity.startActivity(new Intent(activity, MallActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_mall);
        webView = findView(R.id.start_mall_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link clicks inside this web view instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = new PropertiesReader("/assets/InstConfig.properties").getString("mallUrl", null);
        if (TextUtils.isEmpty(url)) {
            showToast(getString(R.string.start_mall_unavailable));
        } else {
            // Only a value containing "://" counts as absolute; for example, "mall/index" becomes
            // BaseUrl + "mall/index", joined with no slash added.
            if (!url.contains("://")) {
                url = GlobalConfig.urls.BaseUrl + url; // a page of the backend
            }
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
