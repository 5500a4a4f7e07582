package com.soltefen.mobile.webview.event;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

public class ProxyWebViewClient extends WebViewClient {
    public static final Logger LOGGER = LogFactory.getLogger(ProxyWebViewClient.class);

    public WebViewClient delegate;

    public ProxyWebViewClient(WebViewClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        LOGGER.log('d', "doUpdateVisitedHistory %s", url);
        if (null != this.delegate) {
            this.delegate.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        LOGGER.log('d', "onFormResubmission");
        if (null != this.delegate) {
            this.delegate.onFormResubmission(view, dontResend, resend);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        LOGGER.log('d', "onLoadResource %s", url);
        if (null != this.delegate) {
            this.delegate.onLoadResource(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        LOGGER.log('d', "onPageFinished %s", url);
        // Inject the detection script into the loaded page
        if (null != view) {
            view.loadUrl("javascript: (function(e,t){var c={detectionScriptURI:\"js/detector-android.js\", debugMode : true},d=t.createElement(\"script\");d.src=c.detectionScriptURI,d.type=\"text/javascript\",d.id=\"_cls_detector\";var i=t.getElementsByTagName(\"head\")[0];i.appendChild(d),e._config=c}(window,document));");
        }
        if (null != this.delegate) {
            this.delegate.onPageFinished(view, url);
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LOGGER.log('d', "onPageStarted %s", url);
        if (null != this.delegate) {
            this.delegate.onPageStarted(view, url, favicon);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        LOGGER.log('d', "onReceivedClientCertRequest");
        if (null != this.delegate) {
            this.delegate.onReceivedClientCertRequest(view, request);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        LOGGER.log('d', "onReceivedError [errorCode : %d; description : %s; failingUrl : %s]", errorCode, description, failingUrl);
        if (null != this.delegate) {
            this.delegate.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        LOGGER.log('d', "onReceivedHttpAuthRequest [host : %s; realm : %s]", host, realm);
        if (null != this.delegate) {
            this.delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        LOGGER.log('d', "onReceivedLoginRequest [realm %s; account : %s; args : %s]", realm, account, args);
        if (null != this.delegate) {
            this.delegate.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (null != this.delegate) {
            this.delegate.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        LOGGER.log('d', "onScaleChanged");
        if (null != this.delegate) {
            this.delegate.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        LOGGER.log('d', "onTooManyRedirects");
        if (null != this.delegate) {
            this.delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        LOGGER.log('d', "onUnhandledKeyEvent");
        if (null != this.delegate) {
            this.delegate.onUnhandledKeyEvent(view, event);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        LOGGER.log('d', "shouldInterceptRequest");
        return null != this.delegate ?
                this.delegate.shouldInterceptRequest(view, request) :
                null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        LOGGER.log('d', "shouldInterceptRequest %s", url);
        return null != this.delegate ?
                this.delegate.shouldInterceptRequest(view, url) :
                null;
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        LOGGER.log('d', "shouldOverrideKeyEvent");
        return null != this.delegate
                ? this.delegate.shouldOverrideKeyEvent(view, event)
                : false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LOGGER.log('d', "shouldOverrideUrlLoading %s", url);
        return null != this.delegate
                ? this.delegate.shouldOverrideUrlLoading(view, url)
                : false;
    }
}
