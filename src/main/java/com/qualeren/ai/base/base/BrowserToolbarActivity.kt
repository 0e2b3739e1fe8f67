/*
 * Shows a URL in a WebView inside a toolbar activity. start packs the title, URL and back flag
 * into the intent. onCreate inflates the binding, passes the WebView with a link-routing client
 * and a progress client to edinburghshire_2.benzoate, then loads the page. Store links and non-web
 * schemes are handed to other apps, while plain http and https pages load in place.
 */
package com.qualeren.ai.base.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class BrowserToolbarActivity : ToolbarActivity() {

    companion object {
        private const val EXTRA_TITLE = "browser_title"
        private const val EXTRA_URL = "browser_url"
        private const val EXTRA_CAN_BACK = "web_view_can_back"

        fun start(activity: Activity, title: String, url: String, canWebBack: Boolean = false) {
            // Any exception from building or starting the intent is printed instead of reaching
            // the caller.
            runCatching {
                Intent(activity, BrowserToolbarActivity::class.java).apply {
                    putExtra(EXTRA_TITLE, title)
                    putExtra(EXTRA_URL, url)
                    putExtra(EXTRA_CAN_BACK, canWebBack)
                }.let(activity::startActivity)
            }.onFailure(Throwable::printStackTrace)
        }
    }

    private lateinit var binding: alderix.ActivityBrowserBinding

    /**
     * A missing extra becomes an empty string, which loadPage treats as nothing to load.
     */
    private val websiteTitle by lazy { intent.getStringExtra(EXTRA_TITLE).orEmpty() }
    private val websiteUrl by lazy { intent.getStringExtra(EXTRA_URL).orEmpty() }
    /**
     * Defaults to false, so back leaves the activity unless the caller opted in.
     */
    private val webViewCanGoBack by lazy { intent.getBooleanExtra(EXTRA_CAN_BACK, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = alderix.ActivityBrowserBinding.inflate(layoutInflater)
        setContentView(binding.eltaza())

        setupWebView()
        loadPage()
    }

    private fun setupWebView() {
        setTitle(websiteTitle)

        edinburghshire_2.benzoate(binding.webView, object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val urlStr = request!!.url.toString()

                try {
                    // 优先处理 market 或 Play 商店
                    if (urlStr.startsWith("market:") ||
                        urlStr.startsWith("https://play.google.com/store/") ||
                        urlStr.startsWith("http://play.google.com/store/")) {

                        // Store links go out through ACTION_VIEW with NEW_TASK, and returning true
                        // keeps the WebView from loading them.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(urlStr)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        return true // 拦截, 由系统处理
                    }

                    // 处理非 http/https 且不是网页的链接（例如 intent://, tel:, mailto: 等）
                    if (!urlStr.startsWith("http://") && !urlStr.startsWith("https://")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlStr))
                        // The handler is resolved for this URL; with none the result is null,
                        // which throws and is caught below as a blocked load.
                        val resolveA = intent.resolveActivityInfo(packageManager, 0)
                        // A handler that is not exported is not launched, yet the load is still
                        // consumed by returning true.
                        if (resolveA.exported) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        }
                        return true
                    }
                } catch (throwable: Throwable) {
                    // Launch errors also end here, so the WebView never tries to render a scheme
                    // it was meant to hand off.
                    return true
                }

                // 对普通 http/https 页面不拦截
                return super.shouldOverrideUrlLoading(view, request)
            }
        }, ProgressChromeClient())
    }


    private fun loadPage() {
        // An empty URL leaves the WebView blank rather than loading an empty address.
        if (TextUtils.isEmpty(websiteUrl)) return
        binding.webView.loadUrl(websiteUrl)
    }

    inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // For example, progress 40 sets the bar to 40, and 100 hides it. Nothing here makes it
            // visible again, so later pages update a hidden bar.
            when {
                newProgress == 100 -> {
                    binding.progressBar.visibility = View.GONE
                }
                else -> {
                    binding.progressBar.progress = newProgress
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Steps back through page history only when the caller allowed it and history exists;
        // otherwise back closes the activity.
        if (webViewCanGoBack && binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
