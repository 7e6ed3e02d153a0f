/*
 * Shows a web page in a full-screen activity, using an X5WebViewHelper, with the URL and an
 * optional title read from intent extras. The companion start picks the activity class through
 * PortChooser and passes only the URL. onCreate prepares the window, then setupViews builds the
 * helper and loads the page. Back presses from the system key or the on-screen button step back
 * through web history first. The activity closes only when no earlier page remains, and onDestroy
 * releases the helper.
 */
package com.quanevan.tyty.inst.ui.opw.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.quanevan.common.UI.activity.BaseActivity
import com.quanevan.tyty.common.customView.ColorFiltImageView
import com.quanevan.tyty.common.ui.common.X5WebViewHelper
import com.quanevan.tyty.commonqp.PortChooser
import com.quanevan.tyty.inst.R
import com.quanevan.tyty.qpinst.ui.opw.ui.WebViewActivityPort

open class WebViewActivity : BaseActivity() {

    /**
     * Assigned in setupViews during onCreate, so every override that uses it must run after
     * onCreate has finished.
     */
    protected lateinit var x5WebviewHelper: X5WebViewHelper

    companion object {
        /**
         * Only "web_view_url" is set here, so a page opened this way keeps the title text from its
         * layout.
         */
        fun start(activity: BaseActivity, url: String) {
            val intent = Intent(activity, PortChooser.chooseActivityClass(WebViewActivity::class.java, WebViewActivityPort::class.java))
            intent.putExtra("web_view_url", url)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before any content is set, which is why this comes
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        setContentView(R.layout.activity_web_view_layout)
        // Resizing for the soft keyboard keeps focused page inputs in view, and the keyboard
        // starts hidden.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        setupViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (x5WebviewHelper != null) {
            x5WebviewHelper.handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        if (x5WebviewHelper.canGoBack()) {
            x5WebviewHelper.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper is released after the base class has done its own teardown.
        x5WebviewHelper.destroy()
    }

    private fun setupViews() {
        var url = intent.getStringExtra("web_view_url")
        var title = intent.getStringExtra("web_view_title")
        x5WebviewHelper = X5WebViewHelper(this, R.id.webViewParent, R.id.contentWebview).apply {
            // A null or empty URL still creates the helper, but no page is loaded.
            if (!TextUtils.isEmpty(url)) {
                loadUrl(url)
            }
        }
        // Behaves like onBackPressed, except that it calls finish directly instead of the default
        // back handling.
        findViewById<ColorFiltImageView>(R.id.backBtn).setOnClickListener {
            if (x5WebviewHelper.canGoBack()) {
                x5WebviewHelper.goBack()
            } else {
                finish()
            }
        }
        if (!TextUtils.isEmpty(title)) {
            findViewById<TextView>(R.id.title_tv).apply { text = title }
        }
    }
}
