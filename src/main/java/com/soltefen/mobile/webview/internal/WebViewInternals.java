package com.soltefen.mobile.webview.internal;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soltefen.mobile.errors.ConfigurationException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.lang.reflect.Field;

public class WebViewInternals {

    public static final Logger LOGGER = LogFactory.getLogger(WebViewInternals.class);
    public static Field providerField;
    public static Field contentsClientAdapterField;
    public static Field webViewClientField;
    public static boolean reflectionReady;

    static {
        initReflection(Thread.currentThread().getContextClassLoader());
    }

    public static WebViewClient getWebViewClient(WebView webView){
        ensureInitialized();
        try {
            Object mProvider = providerField.get(webView);
            Object mContentsClientAdapter = contentsClientAdapterField.get(mProvider);
            Object mWebViewClient = webViewClientField.get(mContentsClientAdapter);
            if (mWebViewClient != null && mWebViewClient.getClass().getSimpleName().equals("NullWebViewClient"))
                return null;
            return (WebViewClient) mWebViewClient;
        } catch (Exception e) {
            throw new ConfigurationException(e.getMessage());
        }
    }

    public static void ensureInitialized() throws ConfigurationException {
        if (!reflectionReady) {
            throw new ConfigurationException("Failed to initialize WebView internals reflection fields");
        }
    }

    public static void initReflection(ClassLoader classLoader) {
        try {
            Class webViewClazz = WebView.class;
            providerField = webViewClazz.getDeclaredField("mProvider");
            providerField.setAccessible(true);

            Class webViewChromiumClazz = Class.forName("com.android.webview.chromium.WebViewChromium", false, classLoader);
            contentsClientAdapterField = webViewChromiumClazz.getDeclaredField("mContentsClientAdapter");
            contentsClientAdapterField.setAccessible(true);

            Class clientAdapterClazz = Class.forName("com.android.webview.chromium.WebViewContentsClientAdapter", false, classLoader);
            webViewClientField = clientAdapterClazz.getDeclaredField("mWebViewClient");
            webViewClientField.setAccessible(true);
            reflectionReady = true;
        } catch (Exception e) {
            LOGGER.log('e', "Failed to initialize webview reflection fields.", e);
        }
    }

    public static void initReflectionFrom(WebView webView) {
        try {
            Class webViewClazz = WebView.class;
            providerField = webViewClazz.getDeclaredField("mProvider");
            providerField.setAccessible(true);
            Object provider = providerField.get(webView);
            initReflection(provider.getClass().getClassLoader());
        } catch (Exception e) {
            LOGGER.log('e', "Failed to initialize webview reflection fields.", e);
        }
    }

    public static boolean isReflectionReady() {
        return reflectionReady;
    }
}
