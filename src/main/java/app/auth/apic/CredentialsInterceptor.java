package app.auth.apic;

import a6.l0_2;

import am.f_2;

import credentials.Credentials;

import java.io.IOException;

import session.TokenProvider;

import wl.a0_2;
import wl.e0_2;
import wl.u_2;

/**
 * With mode 0 it adds the client id and secret from ApicConfig. Any other mode adds a bearer
 * token.
 */
public final class CredentialsInterceptor implements u_2 {

    public final hj.a_2<ApicConfig> provider;
    public final int mode;

    public CredentialsInterceptor(hj.a_2 provider, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                l0_2.e(provider, "userSessionProvider");
                this.provider = provider;
                return;
            default:
                l0_2.e(provider, "apicConfigProvider");
                this.provider = provider;
                return;
        }
    }

    @Override
    public e0_2 intercept(u_2.a_2 chain) throws IOException {
        switch (mode) {
            default:
                l0_2.e(chain, "chain");
                f_2 realChain = (f_2) chain;
                a0_2 request = realChain.f;
                a0_2.a_2 builder = new a0_2.a_2(request);

                // In non-zero modes the provider must yield a TokenProvider whatever its declared
                // type, or this cast throws ClassCastException.
                TokenProvider tokenProvider = (TokenProvider) provider.invoke();
                String accessToken = tokenProvider.getAccessToken();
                // Without a token the request goes out with no Authorization header.
                if (accessToken != null) {
                    builder.b("Authorization", "Bearer " + accessToken);
                }
                return realChain.b(builder.a(), realChain.b, realChain.c, realChain.d);

            case 0:
                l0_2.e(chain, "chain");
                f_2 realChain2 = (f_2) chain;
                a0_2 request2 = realChain2.f;
                a0_2.a_2 builder2 = new a0_2.a_2(request2);

                ApicConfig config = provider.invoke();
                Credentials creds = config.getApicCredentials();
                if (creds != null) {
                    String clientId = creds.clientId;
                    // Here a null value omits its header, whereas the retry path sends it empty.
                    if (clientId != null) {
                        builder2.b("x-ibm-client-id", clientId);
                    }
                    String clientSecret = creds.clientSecret;
                    if (clientSecret != null) {
                        builder2.b("x-ibm-client-secret", clientSecret);
                    }
                }
                return realChain2.b(builder2.a(), realChain2.b, realChain2.c, realChain2.d);
        }
    }
}
