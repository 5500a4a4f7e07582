/*
 * Hostname check for TLS connections that rejects a null hostname or session and otherwise defers
 * to HttpsURLConnection's default verifier.
 */
package app.network2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PlatformHostnameVerifier implements HostnameVerifier {
    public static final PlatformHostnameVerifier INSTANCE = new PlatformHostnameVerifier();

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        return hostname != null && session != null && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
