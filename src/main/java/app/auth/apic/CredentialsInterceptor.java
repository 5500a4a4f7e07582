/*
 * Adds credentials to each request passing through this OkHttp interceptor, in one of two ways
 * fixed by the mode given at construction. Mode 0 reads an ApicConfig from the provider and sets
 * the client id and secret headers from its APIC credentials. Any other mode reads a
 * SessionProvider and sets a Bearer Authorization header from its token. The provider is invoked
 * on every request, so the current config or token is used each time.
 */
package app.auth.apic;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import credentials.Credentials;

import java.io.IOException;

import session.SessionProvider;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public final class CredentialsInterceptor implements Interceptor {

    public final Function0<ApicConfig> provider;
    /**
     * 0 selects the client id and secret headers; every other value selects the bearer-token
     * header.
     */
    public final int mode;

    public CredentialsInterceptor(Function0 provider, int mode) {
        this.mode = mode;
        // Both branches store the same provider; the mode only changes the parameter name a
        // failing null check reports.
        switch (mode) {
            case 1:
                Intrinsics.checkNotNullParameter(provider, "userSessionProvider");
                this.provider = provider;
                return;
            default:
                Intrinsics.checkNotNullParameter(provider, "apicConfigProvider");
                this.provider = provider;
                return;
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        switch (mode) {
            // Reached for every mode except 0; the order of the labels does not change which case
            // runs.
            default:
                Intrinsics.checkNotNullParameter(chain, "chain");
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();

                // In non-zero modes the provider must yield a SessionProvider whatever its declared
                // type, or this cast throws ClassCastException.
                SessionProvider tokenProvider = (SessionProvider) provider.invoke();
                String accessToken = tokenProvider.getToken();
                // With no token the request goes on without an Authorization header; when there is
                // one, header replaces any Authorization value already set.
                if (accessToken != null) {
                    builder.header("Authorization", "Bearer " + accessToken);
                }
                return chain.proceed(builder.build());

            case 0:
                Intrinsics.checkNotNullParameter(chain, "chain");
                Request request2 = chain.request();
                Request.Builder builder2 = request2.newBuilder();

                ApicConfig config = provider.invoke();
                Credentials creds = config.getApicCredentials();
                // Null credentials, or a null id or secret, leave that header off entirely,
                // whereas ApicAuthenticator sends an empty value in the same situation.
                if (creds != null) {
                    String clientId = creds.clientId;
                    if (clientId != null) {
                        builder2.header("x-ibm-client-id", clientId);
                    }
                    String clientSecret = creds.clientSecret;
                    if (clientSecret != null) {
                        builder2.header("x-ibm-client-secret", clientSecret);
                    }
                }
                return chain.proceed(builder2.build());
        }
    }
}
