/*
 * Object handed to page JavaScript, whose three annotated methods relay close, result and
 * token-expired events to a Callback. The WebView calls JavaScript interface methods on a
 * background thread, so each method posts its call to a main-looper Handler. The callback
 * therefore runs later, in posting order, on the UI thread.
 */
package com.quanevan.tyty.common.ui.common;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * Object a web page calls through the JavaScript interface: close the page, hand over a result
 * (JSON), or report an expired token. The callback runs on the main thread.
 */
public class WebJsBridge {

    public interface Callback {
        void onClose();

        void onResult(String json);

        void onTokenExpired(String json);
    }

    private final Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WebJsBridge(Callback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void closeForAndroid() {
        handler.post(callback::onClose);
    }

    @JavascriptInterface
    public void resultForAndroid(final String json) {
        handler.post(() -> callback.onResult(json));
    }

    @JavascriptInterface
    public void tokenExpiredForAndroid(final String json) {
        handler.post(() -> callback.onTokenExpired(json));
    }
}
