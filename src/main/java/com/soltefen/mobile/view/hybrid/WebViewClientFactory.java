package com.soltefen.mobile.view.hybrid;

import android.webkit.WebViewClient;

/**
 * Wraps a web view's client in one that also serves the SDK's page hooks.
 */
public interface WebViewClientFactory {

    WebViewClient getProxy(WebViewClient base);
}
