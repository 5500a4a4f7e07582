package com.soltefen.mobile.webview.event;

import android.webkit.WebViewClient;

import com.soltefen.mobile.view.hybrid.WebViewClientFactory;

public class WebViewClientFactoryImpl implements WebViewClientFactory {
    @Override
    public WebViewClient getProxy(WebViewClient base) {
        return new ProxyWebViewClient(base);
    }
}
