package com.qualeren.ai.base.base;

import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Readies a WebView for the in-app browser: scripts and page storage on, the given clients set. */
public final class edinburghshire_2 {
    private edinburghshire_2() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void benzoate(WebView webView, WebViewClient client, WebChromeClient chromeClient) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        webView.setWebViewClient(client);
        webView.setWebChromeClient(chromeClient);
    }
}
