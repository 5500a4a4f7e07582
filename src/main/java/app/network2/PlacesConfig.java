/*
 * Builds the shared OkHttp client for this API and exposes it, with the base URL, through an
 * anonymous ApiConfig. That ApiConfig's instance initialiser assembles the client. It adds a
 * shared SessionCookieJar, ApicAuthenticator, and application interceptors that run in the order
 * added: credentials, session, session credentials, header providers, auth retry and default
 * headers. It then adds network-level BASIC logging, TLS 1.2 backed by the system's trust checks,
 * and fixed timeouts. Companion.getInstance creates the PlacesConfig lazily with double-checked
 * locking, so callers going through it share one client.
 */
package app.network2;

import app.api.ApiConfig;
import app.auth.apic.ApicAuthenticator;
import app.auth.apic.CredentialsInterceptor;
import app.http.HeadersInterceptor;
import app.http.SessionCookieJar;
import app.session.SessionInterceptor;

import java.security.SecureRandom;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class PlacesConfig {
    public static final Companion Companion = new Companion(null);
    public static volatile PlacesConfig instance;
    /**
     * Field initialisers run in textual order, so this jar exists before apiConfig's initialiser
     * reads it. The same jar goes to SessionInterceptor and AuthRetryInterceptor, so a clear() in
     * the retry path drops cookies for every call made with this client.
     */
    public SessionCookieJar cookieJar = new SessionCookieJar();
    public final ApiConfig apiConfig = new ApiConfig() {
        // Built once, when the enclosing PlacesConfig is constructed, and returned by every
        // getClient call.
        public final OkHttpClient client;

        {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            SessionCookieJar cookieJar = PlacesConfig.this.cookieJar;
            Objects.requireNonNull(cookieJar, "cookieJar == null");
            builder.cookieJar(cookieJar);
            // OkHttp consults the authenticator for 401 responses inside chain.proceed, so the
            // response AuthRetryInterceptor sees is the one left after the authenticator has run.
            builder.authenticator(new ApicAuthenticator(ApiEnvironmentProvider.INSTANCE));
            CredentialsInterceptor credentialsInterceptor = new CredentialsInterceptor(ApiLanguageProvider.INSTANCE, 0);
            builder.addInterceptor(credentialsInterceptor);
            SessionInterceptor sessionInterceptor = new SessionInterceptor(PlacesConfig.this.cookieJar, SetsKt.setOf(new String[]{".*/login", ".*/login/refresh"}), SessionPathProvider.INSTANCE);
            builder.addInterceptor(sessionInterceptor);
            CredentialsInterceptor sessionCredentialsInterceptor = new CredentialsInterceptor(ApiHeaderProvider.INSTANCE, 1);
            builder.addInterceptor(sessionCredentialsInterceptor);
            // Header names are paired with provider functions rather than fixed values;
            // RequestIdProvider returns a new UUID on every invoke, while the others return
            // constants or configuration values.
            HeadersInterceptor headersInterceptor = new HeadersInterceptor(MapsKt.mapOf(new Pair[]{new Pair<>("User-Agent", UserAgentProvider.INSTANCE), new Pair<>("source", SourceProvider.INSTANCE), new Pair<>("x-unipol-canale", ChannelProvider.INSTANCE), new Pair<>("x-unipol-requestid", RequestIdProvider.INSTANCE), new Pair<>("x-unipol-tenant", DeviceIdProvider.INSTANCE), new Pair<>("x-unipol-idapp", TenantIdProvider.INSTANCE)}));
            builder.addInterceptor(headersInterceptor);
            AuthRetryInterceptor authRetryInterceptor = new AuthRetryInterceptor(PlacesConfig.this.cookieJar, SetsKt.setOf(".*/login"), UserSessionProvider.INSTANCE, ApicConfigProvider.INSTANCE);
            builder.addInterceptor(authRetryInterceptor);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // As a network interceptor, logging sees each request actually sent on the wire,
            // including the retries above, at BASIC level (request line and response status).
            builder.addNetworkInterceptor(loggingInterceptor);
            SSLSocketFactory socketFactory;
            TrustManager trustManager = new PlatformTrustManager();
            try {
                TrustManager[] trustManagers = {trustManager};
                // Fixes the protocol to TLS 1.2; if getInstance or init fails, a RuntimeException
                // is thrown, and building PlacesConfig fails rather than producing a client.
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, trustManagers, new SecureRandom());
                socketFactory = sslContext.getSocketFactory();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // The factory's trust decisions go through PlatformTrustManager, which is handed over
            // with it (the trust manager cannot be read back out of a factory on every platform).
            builder.sslSocketFactory(socketFactory, (X509TrustManager) trustManager);
            // Hostname checks go to PlatformHostnameVerifier, which rejects a null hostname or
            // session and otherwise uses the platform's default verifier.
            builder.hostnameVerifier(PlatformHostnameVerifier.INSTANCE);
            // A second HeadersInterceptor, built with no arguments, is added last, so it runs
            // after the retry logic.
            HeadersInterceptor defaultHeadersInterceptor = new HeadersInterceptor();
            builder.addInterceptor(defaultHeadersInterceptor);
            // 5 s to connect, 60 s to read.
            builder.connectTimeout(5L, TimeUnit.SECONDS);
            builder.readTimeout(60L, TimeUnit.SECONDS);
            this.client = builder.build();
        }

        @Override // app.api.ApiConfig
        public OkHttpClient getClient() {
            return this.client;
        }

        @Override // app.api.ApiConfig
        public String getBaseUrl() {
            // The setting it.nornevel.move.baseUrl points the app at another server, e.g. the
            // stand-in of stubs/server.
            return System.getProperty("it.nornevel.move.baseUrl", "https://api.example/");
        }
    };

    /** The shared instance, for Kotlin callers (which cannot reach the Companion field). */
    public static PlacesConfig getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Double-checked locking: the volatile read returns an existing instance without locking,
         * and inside the lock the field is read again so that two threads that both saw null
         * create only one PlacesConfig.
         */
        public final PlacesConfig getInstance() {
            PlacesConfig placesConfig = PlacesConfig.instance;
            if (placesConfig != null) {
                return placesConfig;
            }
            synchronized (this) {
                PlacesConfig current = PlacesConfig.instance;
                if (current != null) {
                    return current;
                }
                PlacesConfig created = new PlacesConfig();
                // Published only after the constructor, and with it the client, has finished; the
                // volatile write makes the complete object visible to other threads.
                PlacesConfig.instance = created;
                return created;
            }
        }
    }
}
