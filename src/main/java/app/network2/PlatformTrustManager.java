/*
 * X509 trust manager that forwards client and server certificate checks, and the accepted-issuer
 * list, to the platform's default trust manager. That delegate is looked up once per instance,
 * when the field is initialised, from a TrustManagerFactory set up with the default key store.
 * PlacesConfig uses one instance both to initialise the TLS 1.2 context and as the trust manager
 * handed to OkHttp with the socket factory.
 */
package app.network2;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformTrustManager implements X509TrustManager {
    // Certificate checks are left to the system's default trust store.
    private final X509TrustManager systemTrustManager = findSystemTrustManager();

    /**
     * A null KeyStore makes the factory load the system trust store, and the first
     * X509TrustManager it returns is used. If the factory fails or offers no X509TrustManager, an
     * IllegalStateException is thrown, and constructing PlatformTrustManager fails with it.
     */
    private static X509TrustManager findSystemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No default X509TrustManager available");
    }

    @Override // javax.net.ssl.X509TrustManager
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
        this.systemTrustManager.checkClientTrusted(chain, authType);
    }

    @Override // javax.net.ssl.X509TrustManager
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
        // A CertificateException from the system delegate propagates unchanged and ends the
        // handshake for that connection.
        this.systemTrustManager.checkServerTrusted(chain, authType);
    }

    @Override // javax.net.ssl.X509TrustManager
    public X509Certificate[] getAcceptedIssuers() {
        return this.systemTrustManager.getAcceptedIssuers();
    }
}
