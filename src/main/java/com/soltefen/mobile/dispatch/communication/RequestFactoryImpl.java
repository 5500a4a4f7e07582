package com.soltefen.mobile.dispatch.communication;

import android.content.Context;
import android.text.TextUtils;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.KeyProvider;
import com.soltefen.mobile.service.communication.SSLTrustAdapter;

import java.net.URL;

/**
 * Makes the HTTP client of the server transport: with the SDK's user agent, the given timeout
 * and the challenge key; HTTPS connections are pinned to the configured certificate asset
 * ("certificateAsset") when there is one, else checked with the platform's host verifier.
 */
public class RequestFactoryImpl implements ClientFactory {

    public static final String CERTIFICATE_ASSET_KEY = "certificateAsset";

    public final String userAgent;
    public final ConfigListener configListener;
    public final Context context;
    public final KeyProvider keyProvider;
    public final ConfigNode config;

    public RequestFactoryImpl(String userAgent, ConfigListener configListener, Context context,
                              KeyProvider keyProvider, ConfigNode config) {
        this.userAgent = userAgent;
        this.configListener = configListener;
        this.context = context;
        this.keyProvider = keyProvider;
        this.config = config;
    }

    /**
     * @param timeout connect and read timeout, in milliseconds
     * @param url     the server's address
     */
    @Override
    public CommunicationClient createClient(int timeout, String url) {
        String certificate = config.getValue(CERTIFICATE_ASSET_KEY, (String) null);
        SSLTrustAdapter trustAdapter = url != null && url.startsWith("https") && !TextUtils.isEmpty(certificate)
                ? new CertificateSslAdapter(context, certificate)
                : new HostnameVerifierAdapter(config);
        return new HttpCommunicationClient(trustAdapter, new RequestConfig(userAgent, timeout, keyProvider),
                configListener, new HttpCommunicationClient.UrlFactory() {
            @Override
            public URL createUrl(String spec) throws java.net.MalformedURLException {
                return new URL(spec);
            }
        });
    }
}
