/*
 * Lets OkHttp answer a 401 response by building a copy of the failed request that carries the
 * retry client id and secret from the current ApicConfig. The response body is read without
 * consuming it, and certain error codes in its JSON end the attempt. The number of responses
 * already in the chain caps how often this repeats. Any other status, missing retry credentials or
 * an exception yields null, which tells OkHttp to stop and deliver the response as it is.
 */
package app.auth.apic;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import credentials.Credentials;

import okio.Buffer;
import okio.BufferedSource;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.Authenticator;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;

public final class ApicAuthenticator implements Authenticator {

    /**
     * Invoked anew on each authenticate call, so the retry credentials come from whatever config
     * it returns at that moment.
     */
    public final Function0<ApicConfig> apicConfigProvider;

    public ApicAuthenticator(Function0<? extends ApicConfig> apicConfigProvider) {
        Intrinsics.checkNotNullParameter(apicConfigProvider, "apicConfigProvider");
        // The cast only narrows the wildcard type; the provider object is stored as given.
        this.apicConfigProvider = (Function0<ApicConfig>) apicConfigProvider;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        int i;
        int code = response.code();
        // Only status 401 is handled; returning null for any other code tells OkHttp not to retry
        // and to hand the response back to the caller.
        if (code != 401) {
            return null;
        }
        ResponseBody body = response.body();
        BufferedSource source = body == null ? null : body.source();
        boolean skipRetry = false;
        if (source != null) {
            // Buffers the whole body in memory so the error code can be read; the body stays
            // readable for later consumers because only a clone of the buffer is read below.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.getBuffer();
            // A body that is empty or not JSON is treated as one that carries no error code.
            JSONObject json;
            try {
                json = new JSONObject(buffer.clone().readString(StandardCharsets.UTF_8));
            } catch (org.json.JSONException e) {
                json = new JSONObject();
            }

            // optString yields an empty string for a missing key, which matches none of the codes
            // below, so a body without these keys still allows a retry.
            String errorCode = json.optString("errorCode");
            String codice = json.optString("codice");
            String stato = json.optString("stato");

            // Codici di errore per cui la richiesta non va ripetuta
            if (Intrinsics.areEqual("403003", errorCode) ||
                    Intrinsics.areEqual("401100", codice) ||
                    Intrinsics.areEqual("401000", codice) ||
                    Intrinsics.areEqual("401100", stato) ||
                    Intrinsics.areEqual("401000", stato)) {
                skipRetry = true;
            }
        }

        // A matching code returns null before the chain length or credentials are looked at.
        if (skipRetry) return null;

        // Lunghezza della catena di risposte precedenti, inclusa quella corrente
        Response priorResponse = response.priorResponse();
        for (i = 1; priorResponse != null; ++i) {
            priorResponse = priorResponse.priorResponse();
        }

        // i counts the current response plus all earlier ones: with no prior response i is 1, with
        // two prior responses it is 3 and a retry is still built, with three it is 4 and null
        // stops further attempts.
        if (i > 3) {
            return null;
        }

        try {
            // A null retry config means no retry; an exception from the provider or the config
            // ends in the catch below and also returns null.
            Credentials config = apicConfigProvider.invoke().getRetryCredentials();
            if (config != null) {
                Request request = response.request();
                Request.Builder newRequestBuilder = request.newBuilder();
                String clientId = config.clientId;
                // A missing id or secret is sent as an empty header value rather than left out,
                // and header replaces any value of that name the failed request already carried.
                if (clientId == null) {
                    clientId = "";
                }
                newRequestBuilder.header("x-ibm-client-id", clientId);
                String clientSecret = config.clientSecret;
                if (clientSecret == null) {
                    clientSecret = "";
                }
                newRequestBuilder.header("x-ibm-client-secret", clientSecret);
                return newRequestBuilder.build();
            }
        } catch (Exception ignored) {
        }

        return null;
    }

}
