/*
 * Shows a web page whose URL comes from the "data" extra of the launching intent, with JavaScript,
 * DOM storage, a wide viewport in overview mode and built-in zoom. Pressing back clears
 * WebCacheHelper's cache and the WebView cache before leaving.
 */
package com.dalneren.gurdwarabanglasahib.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.DALNEREN.GurdwaraBanglaSahib.R;

import app.databinding.ActivityViewHukamnamaBinding;

public final class ViewHukamnamaActivity extends AppCompatActivity {

    public WebView webView;

    public ActivityViewHukamnamaBinding binding;

    /**
     * Back clears the caches, then leaves this activity.
     */
    @Override
    public void onBackPressed() {
        WebCacheHelper.clearCache();
        webView.clearCache(true);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_hukamnama);

        // getStringExtra returns null when the extra is absent.
        String url = getIntent().getStringExtra("data");

        webView = binding.webView;
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The progress bar is hidden at once and is not tied to page loading.
        binding.progressBar.setVisibility(View.GONE);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl(url);
    }
}
