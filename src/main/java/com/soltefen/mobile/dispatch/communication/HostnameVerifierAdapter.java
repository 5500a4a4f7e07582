/*
 * Keeps the platform's default hostname check on HTTPS connections while recording failures. adapt
 * installs a new SessionHostVerifier on each HttpsURLConnection and leaves other connections
 * unchanged. The verifier returns the default verifier's answer unchanged. On a failed check it
 * logs a warning and sets "httpsHostVerified" to false in the shared session config; nothing here
 * ever sets that flag to true.
 */
package com.soltefen.mobile.dispatch.communication;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.communication.SSLTrustAdapter;

import java.net.HttpURLConnection;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HostnameVerifierAdapter implements SSLTrustAdapter {

    public static final Logger LOG = LogFactory.getLogger(HostnameVerifierAdapter.class);
    public final ConfigNode sessionConfig;

    public HostnameVerifierAdapter(ConfigNode sessionConfig) {
        this.sessionConfig = sessionConfig;
    }

    public static Logger getLogger() {
        return LOG;
    }

    @Override
    public Object getConnectionManager() {
        return null;
    }

    @Override
    public void adapt(HttpURLConnection connection) {

        HostnameVerifier verifier;

        // Each connection gets its own verifier, and all of them write to the same sessionConfig.
        if (connection instanceof HttpsURLConnection) {
            verifier = new SessionHostVerifier(sessionConfig);

            ((HttpsURLConnection) connection).setHostnameVerifier(verifier);
        }
    }


    public static class SessionHostVerifier implements HostnameVerifier {

        public final ConfigNode sessionConfig;

        public SessionHostVerifier(ConfigNode sessionConfig) {
            this.sessionConfig = sessionConfig;
        }

        @Override
        public boolean verify(String host, SSLSession sslSession) {
            // The default verifier is fetched on each call, so a later
            // HttpsURLConnection.setDefaultHostnameVerifier takes effect for connections already
            // adapted.
            HostnameVerifier verifier = HttpsURLConnection.getDefaultHostnameVerifier();
            boolean verified = verifier.verify(host, sslSession);

            if (!verified) {
                getLogger().log('w', "Failed verifying host %s using DefaultHostnameVerifier", host);
                sessionConfig.setBoolean("httpsHostVerified", Boolean.FALSE);
            }
            return verified;
        }
    }
}
