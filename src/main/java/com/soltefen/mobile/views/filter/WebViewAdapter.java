package com.soltefen.mobile.views.filter;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soltefen.mobile.errors.ConfigurationException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.task.UiThreadExecutor;
import com.soltefen.mobile.view.hybrid.InjectionSettings;
import com.soltefen.mobile.view.hybrid.WebViewClientFactory;
import com.soltefen.mobile.views.ViewUtils;
import com.soltefen.mobile.webview.internal.WebViewInternals;
import com.soltefen.mobile.webview.event.WebEventHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The WebViewAdapter is responsible for injecting our JsBridge and for keeping track of those webviews for
 * analysis.
 */
public class WebViewAdapter extends AbstractViewFilter {

    public static final Logger LOGGER = LogFactory.getLogger(WebViewAdapter.class);
    public static final String JS_BRIDGE_NAME = "eyeViewJsBridge";

    public final UiThreadExecutor dispatcher;
    public List<Integer> adaptedViewHashes;
    public WebViewClientFactory clientFactory;
    public boolean injectInternals;
    public final WebEventHandler eventReporter;

    public WebViewAdapter(WebEventHandler eventReporter, UiThreadExecutor dispatcher) {
        super(WebView.class);
        this.dispatcher = dispatcher;
        this.eventReporter = eventReporter;
        this.adaptedViewHashes = new ArrayList<>();
        this.injectInternals = false;
        this.clientFactory = InjectionSettings.getFactory();
    }

    public WebViewAdapter(WebViewClientFactory clientFactory, WebEventHandler eventReporter, boolean injectInternals, UiThreadExecutor dispatcher) {
        this(eventReporter, dispatcher);
        this.injectInternals = injectInternals;
        this.clientFactory = clientFactory;
    }

    private WebViewClient getInternalClient(WebView webView) {
        try {
            return WebViewInternals.getWebViewClient(webView);
        } catch (ConfigurationException e) {
           LOGGER.log('e',"exception %s when trying to get internal webview client",e.getMessage());
           return null;
        }
    }

    @Override
    public boolean isRegistered(View view) {
        return adaptedViewHashes.contains(view.hashCode());
    }

    /**
     * {@inheritDoc}
     */
    @SuppressLint("AddJavascriptInterface")
    @Override
    public boolean register(View view) {
        final WebView webView = (WebView) view;
        LOGGER.log('d', "Adapting webView %s", ViewUtils.getEmptyText(webView));
        if (adaptedViewHashes.contains(webView.hashCode())) {
            LOGGER.log('d', "already adapted");
            return false;
        }
        if (injectInternals && !WebViewInternals.isReflectionReady()) {
            // check to verify that we've got the reflection already initialized with appropriate
            // classLoader (by provider)
            WebViewInternals.initReflectionFrom(webView);
        }
        adaptedViewHashes.add(webView.hashCode());
        dispatcher.post(new UiThreadExecutor.Action() {
            @Override
            public void run() {
                WebViewClient original = getInternalClient(webView);
                webView.setWebViewClient(clientFactory.getProxy(original));
                LOGGER.log('d', "added WebViewClient");
                webView.addJavascriptInterface(new JsBridge(webView, eventReporter), JS_BRIDGE_NAME);
                LOGGER.log('d', "%s Bridge added to webview %d", JS_BRIDGE_NAME, webView.hashCode());
            }
        });
        return true;
    }

    // The actual JsBridge object that will be added as JavaScriptInterface on the webview
    public final class JsBridge {
        public final WeakReference<WebView> viewRef;
        public final WebEventHandler eventReporter;

        public JsBridge(WebView webView, WebEventHandler eventReporter) {
            this.viewRef = new WeakReference<>(webView);
            this.eventReporter = eventReporter;
        }

        @JavascriptInterface
        public void onEvent(String jsonStr) {
            if (null != jsonStr) {
                eventReporter.onEvent(jsonStr, viewRef.get());
            }
        }
    }
}
