/*
 * Opens the URL passed in the "data" extra in a WebView with JavaScript and DOM storage on. The
 * back button first walks the page history.
 */
package com.dalneren.gurdwarabanglasahib.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.DALNEREN.GurdwaraBanglaSahib.databinding.ActivityLiveVideoGurbaniBinding;

import java.util.Objects;

public final class LiveVideoActivity extends AppCompatActivity {

    public ActivityLiveVideoGurbaniBinding binding;

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding =  DataBindingUtil.setContentView(this, R.layout.activity_live_video_gurbani);

        String url = getIntent().getStringExtra("data");

        webView = binding.webView;
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);

        ProgressBar progressBar = binding.progressBar;
        progressBar.setVisibility(View.GONE);

        // A missing "data" extra fails here with a NullPointerException, before anything loads.
        Objects.requireNonNull(url);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history. Only when no history is left does it call
        // BackPressHandler and clear the cache; the true argument clears disk files as well.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            BackPressHandler.handle();
            webView.clearCache(true);
        }
    }
}
