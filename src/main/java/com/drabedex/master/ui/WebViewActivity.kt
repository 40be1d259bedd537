/*
 * Shows a web page in a WebView under a title bar with a back button. start packs the title and
 * URL into the launching Intent. onCreate attaches the layout through the lazy binding, configures
 * the WebView and loads the URL, and onDestroy tears the WebView down. The binding is the one
 * shared handle to the views, so it must be created in onCreate before any of them are touched.
 */
package com.drabedex.master.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.drabedex.master.databinding.ActivityWebviewBinding
import unnamed.StringTable
import unnamed.setDebouncedClick

class WebViewActivity : AppCompatActivity() {

    companion object {
        private val TITLE_KEY = StringTable.decode("")
        private val LOAD_DATA_KEY = StringTable.decode("")

        fun start(context: Context, title: String, url: String) {

            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(TITLE_KEY, title)
            intent.putExtra(LOAD_DATA_KEY, url)
            // A non-Activity context, such as the application context, has no task to join, so
            // Android requires FLAG_ACTIVITY_NEW_TASK there.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Stops loading and detaches the chrome client, putting a plain WebViewClient in place, so
     * pending work and client callbacks are cut off before destroy is called.
     */
    private fun destroyWebView() = with(binding.webView) {
        stopLoading()
        clearHistory()
        webChromeClient = null
        webViewClient = WebViewClient()
        removeAllViews()
        destroy()
    }

    /**
     * Inflating also calls setContentView, so the first access decides when the layout is
     * attached, and NONE skips locking for this main-thread-only value.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWebviewBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(webView: WebView) {
        with(webView.settings) {
            allowFileAccess = true
            setGeolocationEnabled(true)
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            domStorageEnabled = true
            // Pages served over HTTPS will not load HTTP subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        with(webView) {
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Reading the binding here forces inflation and setContentView before any view is used.
        val binding = binding
        binding.ivBack.setDebouncedClick {
            finish()
        }
        binding.tvTitle.text = intent.getStringExtra(TITLE_KEY) ?: ""
        initWebView(binding.webView)
        // A missing extra falls back to an empty URL, as the title does above.
        val url = intent.getStringExtra(LOAD_DATA_KEY) ?: ""
        binding.webView.run {
            loadUrl(url)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyWebView()
    }

}
