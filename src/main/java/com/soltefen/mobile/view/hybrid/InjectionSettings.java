package com.soltefen.mobile.view.hybrid;

import com.soltefen.mobile.webview.event.WebViewClientFactoryImpl;

/**
 * The web view client factory the web view adapter uses unless it is given another.
 */
public final class InjectionSettings {

    private static WebViewClientFactory factory = new WebViewClientFactoryImpl();

    private InjectionSettings() {
    }

    public static WebViewClientFactory getFactory() {
        return factory;
    }
}
