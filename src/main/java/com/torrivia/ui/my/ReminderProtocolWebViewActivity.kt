package com.torrivia.ui.my

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.config.EnvConfig
import com.torrivia.base.BaseAppCompatActivity

/**
 * Shows one of the documents the user agrees to, as a web page from the app's server. The "type"
 * extra chooses it: 1 the user agreement, 0 the privacy policy, 2 the third document of the
 * reminder dialog.
 */
class ReminderProtocolWebViewActivity : BaseAppCompatActivity() {
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getIntExtra("type", 0)
        webView = WebView(this)
        setContentView(webView)
        // Links inside the document open here rather than in a browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(EnvConfig.getInstance().baseUrl + "/protocol/" + type + ".html")
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
