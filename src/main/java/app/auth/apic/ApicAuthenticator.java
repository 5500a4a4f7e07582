package app.auth.apic;

import a6.l0_2;

import credentials.Credentials;

import im.f_2;
import im.h_2;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import wl.a0_2;
import wl.b_2;
import wl.e0_2;
import wl.g0_2;
import wl.h0_2;

/**
 * Answers a 401 with one more attempt that carries the retry client id and secret. Returning null
 * means no retry.
 */
public final class ApicAuthenticator implements b_2 {

    public final hj.a_2<ApicConfig> apicConfigProvider;

    public ApicAuthenticator(hj.a_2<? extends ApicConfig> apicConfigProvider) {
        l0_2.e(apicConfigProvider, "apicConfigProvider");
        this.apicConfigProvider = (hj.a_2<ApicConfig>) apicConfigProvider;
    }

    @Override
    public a0_2 a(h0_2 route, e0_2 response) throws IOException {
        int i;
        int code = response.e0;
        if (code != 401) {
            return null;
        }
        g0_2 body = response.i0;
        h_2 source = body == null ? null : body.d();
        boolean skipRetry = false;
        if (source != null) {
            source.g(Long.MAX_VALUE);
            f_2 buffer = source.M();
            // A body that is not JSON throws here, outside the try below, so the exception
            // propagates instead of returning null.
            JSONObject json = new JSONObject(buffer.clone().w0(StandardCharsets.UTF_8));

            String errorCode = json.optString("errorCode");
            String codice = json.optString("codice");
            String stato = json.optString("stato");

            // Codici di errore per cui la richiesta non va ripetuta
            if (l0_2.a("403003", errorCode) ||
                    l0_2.a("401100", codice) ||
                    l0_2.a("401000", codice) ||
                    l0_2.a("401100", stato) ||
                    l0_2.a("401000", stato)) {
                skipRetry = true;
            }
        }

        if (skipRetry) return null;

        // Lunghezza della catena di risposte precedenti, inclusa quella corrente
        e0_2 priorResponse = response.l0;
        // Counts the current response plus its priors. A first response gives 1, and two prior
        // responses give 3.
        for (i = 1; priorResponse != null; ++i) {
            priorResponse = priorResponse.l0;
        }

        // Stops once four responses are chained, so at most three retries are sent.
        if (i > 3) {
            return null;
        }

        try {
            Credentials config = apicConfigProvider.invoke().getRetryCredentials();
            if (config != null) {
                a0_2 request = response.c0;
                a0_2.a_2 newRequestBuilder = new a0_2.a_2(request);
                String clientId = config.clientId;
                // A null id or secret still sends the header, with an empty value.
                if (clientId == null) {
                    clientId = "";
                }
                newRequestBuilder.b("x-ibm-client-id", clientId);
                String clientSecret = config.clientSecret;
                if (clientSecret == null) {
                    clientSecret = "";
                }
                newRequestBuilder.b("x-ibm-client-secret", clientSecret);
                return newRequestBuilder.a();
            }
        } catch (Exception ignored) {
        }

        return null;
    }

}
