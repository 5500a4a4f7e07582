/*
 * Makes HTTPS connections trust one CA certificate read from the app's assets. On its first call,
 * adapt builds the SSL socket factory through createSslContext and caches it in socketFactory. It
 * then installs that factory on each HttpsURLConnection. For hosts whose name contains
 * "localhost", it also swaps the hostname verifier for a PinnedHostVerifier of that same host. The
 * asset named in the constructor must exist and hold an X.509 certificate.
 */
package com.soltefen.mobile.dispatch.communication;

import android.content.Context;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.communication.SSLTrustAdapter;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class CertificateSslAdapter implements SSLTrustAdapter {

    public final String certificateAsset;
    public final Context context;
    public static final Logger LOG = LogFactory.getLogger(CertificateSslAdapter.class);
    public SSLSocketFactory socketFactory;

    public CertificateSslAdapter(Context context, String certificateFile) {
        certificateAsset = certificateFile;
        this.context = context;
    }

    /**
     * Each listed failure is logged by kind and then ends in the RuntimeException below, so the
     * method never returns null; runtime exceptions not in the list leave it directly.
     */
    private SSLContext createSslContext() {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = new BufferedInputStream(context.getAssets().open(certificateAsset));
            Certificate ca;
            try {
                ca = cf.generateCertificate(caInput);
            } finally {
                // Closes the asset stream whether or not parsing succeeds.
                caInput.close();
            }
            // Create a KeyStore containing our trusted CAs
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) initializes an empty keystore, which setCertificateEntry requires;
            // the certificate becomes its only entry, under alias "ca".
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);
            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);
            // Create an SSLContext that uses our TrustManager
            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; a null random source makes
            // the context use the default one.
            sslContext.init(null, tmf.getTrustManagers(), null);

            return sslContext;
        } catch (CertificateException ex) {
            LOG.log('e', "Failed validating certificate", ex);
        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e1) {
            LOG.log('e', "could not generate ssl context for certificate %s due to exception", certificateAsset, e1);
        } catch (FileNotFoundException fex) {
            // Caught before the broader IOException, which would otherwise take it; this is the
            // case of a missing asset name.
            LOG.log('e', "Can't locate certificate %s", certificateAsset);
        } catch (IOException e) {
            LOG.log('e', "Exception when trying to create ssl context", e);
        }
        // Reached only after one of the logged failures above.
        throw new RuntimeException("e");
    }

        @Override
    public void adapt(HttpURLConnection connection) {

        // The factory is built on the first call even for plain HTTP connections; if building
        // fails, the exception leaves adapt and the field stays null, so the next call tries
        // again.
        if(socketFactory == null) {
            socketFactory = createSslContext().getSocketFactory();
        }

        if (connection instanceof HttpsURLConnection) {
            HttpsURLConnection hcon = (HttpsURLConnection) connection;
            hcon.setSSLSocketFactory(socketFactory);
            // A substring test on the connection's own host name.
            if(connection.getURL().getHost().contains("localhost")) {
                hcon.setHostnameVerifier(new PinnedHostVerifier(connection.getURL().getHost()));
            }
        }
    }

    @Override
    public Object getConnectionManager() {
        return null;
    }
}
