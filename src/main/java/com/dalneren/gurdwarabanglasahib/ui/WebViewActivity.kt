/*
 * Shows a full-screen WebView with either a URL from the "data" extra or an HTML string from
 * "dataHtml", with JavaScript and DOM storage turned on. ProgressWebViewClient keeps link clicks
 * inside the view and hides the progress bar when a page finishes. Back moves through WebView
 * history before the activity is left.
 */
package com.dalneren.gurdwarabanglasahib.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityWebViewBinding
import com.DALNEREN.GurdwaraBanglaSahib.R
import com.dalneren.gurdwarabanglasahib.util.isBlankNullEmpty

class WebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    private lateinit var binding: ActivityWebViewBinding

    /**
     * The bar is made visible when the client is built and hidden in onPageFinished; nothing here
     * shows it again for later pages.
     */
    class ProgressWebViewClient(private val binding: ActivityWebViewBinding) : WebViewClient() {

        init {
            binding.progressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.progressBar.visibility = View.GONE
        }

        /**
         * Returning true after loadUrl keeps every clicked link in this WebView instead of handing
         * it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack()
        else {
            super.onBackPressed()
            // The cache is cleared only on the back press that leaves the activity, once there is
            // no more history.
            webView.clearCache(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        actionBar?.hide()

        // using databinding
        binding = DataBindingUtil.setContentView<ActivityWebViewBinding>(
            this,
            R.layout.activity_web_view
        ) as ActivityWebViewBinding

        val data = intent.extras?.getString("data", "")
        val dataHtml = intent.extras?.getString("dataHtml", "")

        webView = binding.webView
        // The ProgressWebViewClient constructor on the next line sets the bar back to VISIBLE
        // straight away.
        binding.progressBar.visibility = View.GONE
        webView.webViewClient = ProgressWebViewClient(binding)
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.domStorageEnabled = true

        // Both casts need a non-null extras bundle; with no extras, data is null and the cast
        // throws. Wide viewport and zoom are turned on only for the URL case.
        if (!isBlankNullEmpty(data as String)) {
            webView.settings.useWideViewPort = true
            webView.settings.builtInZoomControls = true
            webView.loadUrl(data)
        }
        // If both extras are non-blank, this loadData runs after loadUrl, so the HTML replaces the
        // URL load.
        if (!isBlankNullEmpty(dataHtml as String)) webView.loadData(dataHtml, "text/html", "UTF-8")
    }
}
