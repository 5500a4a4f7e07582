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
import okhttp3.internal.Util;
import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Holds one shared API client; obtain it through Companion.getInstance so all callers share one
 * cookie jar.
 */
public final class PlacesConfig {
    public static final Companion Companion = new Companion(null);
    public static volatile PlacesConfig instance;
    /**
     * Must be declared before apiConfig: field initializers run in order, and the client below
     * reads this jar while being built.
     */
    public SessionCookieJar cookieJar = new SessionCookieJar();
    public final ApiConfig apiConfig = new ApiConfig() {
        public final OkHttpClient client;

        {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            SessionCookieJar cookieJar = PlacesConfig.this.cookieJar;
            Objects.requireNonNull(cookieJar, "cookieJar == null");
            builder.h = cookieJar;
            builder.p = new ApicAuthenticator(ApiEnvironmentProvider.INSTANCE);
            CredentialsInterceptor credentialsInterceptor = new CredentialsInterceptor(ApiLanguageProvider.INSTANCE, 0);
            builder.d.add(credentialsInterceptor);
            SessionInterceptor sessionInterceptor = new SessionInterceptor(PlacesConfig.this.cookieJar, SetsKt.o(new String[]{".*/login", ".*/login/refresh"}), SessionPathProvider.INSTANCE);
            builder.d.add(sessionInterceptor);
            CredentialsInterceptor sessionCredentialsInterceptor = new CredentialsInterceptor(ApiHeaderProvider.INSTANCE, 1);
            builder.d.add(sessionCredentialsInterceptor);
            HeadersInterceptor headersInterceptor = new HeadersInterceptor(MapsKt.B(new Pair[]{new Pair<>("User-Agent", UserAgentProvider.INSTANCE), new Pair<>("source", SourceProvider.INSTANCE), new Pair<>("x-unipol-canale", ChannelProvider.INSTANCE), new Pair<>("x-unipol-requestid", RequestIdProvider.INSTANCE), new Pair<>("x-unipol-tenant", DeviceIdProvider.INSTANCE), new Pair<>("x-unipol-idapp", TenantIdProvider.INSTANCE)}));
            builder.d.add(headersInterceptor);
            AuthRetryInterceptor authRetryInterceptor = new AuthRetryInterceptor(PlacesConfig.this.cookieJar, SetsKt.n(".*/login"), UserSessionProvider.INSTANCE, ApicConfigProvider.INSTANCE);
            builder.d.add(authRetryInterceptor);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.e0 = 1;
            builder.e.add(loggingInterceptor);
            SSLSocketFactory socketFactory;
            try {
                // Sockets use a TLS 1.2 context whose trust decisions go through
                // PlatformTrustManager.
                TrustManager[] trustManagers = {new PlatformTrustManager()};
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, trustManagers, new SecureRandom());
                socketFactory = sslContext.getSocketFactory();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            Objects.requireNonNull(socketFactory, "sslSocketFactory == null");
            builder.k = socketFactory;
            Platform platform = Platform.a;
            // The trust manager is taken back out of the socket factory; if the platform cannot
            // extract it, building the client fails.
            X509TrustManager platformTrustManager = platform.o(socketFactory);
            if (platformTrustManager == null) {
                throw new IllegalStateException("Unable to extract the trust manager on " + platform + ", sslSocketFactory is " + socketFactory.getClass());
            }
            builder.l = platform.c(platformTrustManager);
            builder.m = PlatformHostnameVerifier.INSTANCE;
            HeadersInterceptor defaultHeadersInterceptor = new HeadersInterceptor();
            builder.d.add(defaultHeadersInterceptor);
            // Durations of 5 s and 60 s; checkDuration rejects negative values.
            builder.v = Util.checkDuration("timeout", 5L, TimeUnit.SECONDS);
            builder.w = Util.checkDuration("timeout", 60L, TimeUnit.SECONDS);
            this.client = new OkHttpClient(builder);
        }

        @Override // app.api.ApiConfig
        public OkHttpClient getClient() {
            return this.client;
        }

        @Override // app.api.ApiConfig
        public String getBaseUrl() {
            return "https://api.example/";
        }
    };

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * The volatile read skips the lock once an instance exists; the re-check under the lock
         * stops two racing threads from each building a client.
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
                PlacesConfig.instance = created;
                return created;
            }
        }
    }
}
