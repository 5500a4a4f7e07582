/*
 * Retries an OkHttp call once after an authentication failure. Paths that fully match a
 * noAuthPatterns regex pass straight through. For other calls, a 401 or 403 whose JSON body
 * carries one of the listed error codes is resent with a Bearer token. A one-permit semaphore
 * serialises the token work: a call that finds the permit free clears the cookie jar and refreshes
 * the session, while a call that finds it taken waits, then reuses the token that refresh
 * produced. The body is read through a cloned buffer, so a response returned unchanged keeps its
 * body for the caller.
 */
package app.network2;

import app.auth.apic.ApicConfig;
import app.http.SessionCookieJar;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import session.SessionProvider;

public final class AuthRetryInterceptor implements Interceptor {
    public final SessionCookieJar cookieJar;
    public final Function0<ApicConfig> apicConfigProvider;
    /**
     * Single permit, so at most one thread is inside the parse-and-refresh block at a time; its
     * free-permit count also tells a caller whether a refresh is already under way.
     */
    public Semaphore refreshLock;
    public final Set<String> noAuthPatterns;
    public final Function0<SessionProvider> userSessionProvider;

    /**
     * The providers are stored rather than invoked, so the session is looked up at retry time, not
     * when the interceptor is built.
     */
    public AuthRetryInterceptor(SessionCookieJar cookieJar, Set<String> noAuthPatterns, Function0<? extends SessionProvider> userSessionProvider, Function0<? extends ApicConfig> apicConfigProvider) {
        Intrinsics.checkNotNullParameter(cookieJar, "cookieJar");
        Intrinsics.checkNotNullParameter(userSessionProvider, "userSessionProvider");
        Intrinsics.checkNotNullParameter(apicConfigProvider, "apicConfigProvider");
        this.cookieJar = cookieJar;
        this.noAuthPatterns = noAuthPatterns;
        this.userSessionProvider = (Function0<SessionProvider>) userSessionProvider;
        this.apicConfigProvider = (Function0<ApicConfig>) apicConfigProvider;
        this.refreshLock = new Semaphore(1);
    }

    /**
     * Sends the request once and returns that response unless it is a 401 or 403 with a body. In
     * that case the permit is taken, the body is parsed, and either the original response or the
     * result of a single retry is returned. Any throwable, checked or not, reaches the caller
     * through rethrow.
     */
    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(chain, "chain");
            String path = chain.request().url().encodedPath();
            // Each pattern is compiled again on every request; the first full match sends the
            // untouched request and returns its response with no auth handling.
            for (String pattern : this.noAuthPatterns) {
                Intrinsics.checkNotNullParameter(pattern, "pattern");
                if (Pattern.compile(pattern).matcher(path).matches()) {
                    Response response = chain.proceed(chain.request());
                    Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(chain.request())");
                    return response;
                }
            }
            Response response = chain.proceed(chain.request());
            ResponseBody responseBody = response.body();
            if (!response.isSuccessful()) {
                int code = response.code();
                // A 401 or 403 without a body is returned as is, since there is no error code to
                // inspect.
                if ((code == 403 || code == 401) && responseBody != null) {
                    // No free permit means another request is already refreshing the session.
                    boolean containsTokenException = this.refreshLock.availablePermits() == 0;
                    // The permit is acquired after the check, so a caller that found it taken
                    // blocks here until the refresh ends and then only reads the new token; an
                    // InterruptedException from acquire is passed on through rethrow.
                    this.refreshLock.acquire();
                    Request.Builder builder;
                    try {
                        BufferedSource source = responseBody.source();
                        Intrinsics.checkNotNullExpressionValue(source, "responseBody.source()");
                        // Buffers the whole body; reading a clone leaves the source buffer intact,
                        // so a response returned later still delivers its body.
                        source.request(Long.MAX_VALUE);
                        Buffer buffer = source.getBuffer();
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(buffer.clone().readString(StandardCharsets.UTF_8));
                        } catch (JSONException e) {
                            // A body that is not JSON is not treated as a token error, and the
                            // original response is returned; the finally block still releases the
                            // permit.
                            return response;
                        }
                        // optString returns a default for a missing key, and that default never
                        // equals any of the codes checked below.
                        String errorCode = jsonObject.optString("errorCode");
                        String codice = jsonObject.optString("codice");
                        String stato = jsonObject.optString("stato");
                        // Any one of these values in errorCode, codice or stato triggers a retry;
                        // e.g. {"codice":"401000"} is retried, while {"codice":"500"} returns the
                        // original response.
                        if (Intrinsics.areEqual("403003", errorCode) || Intrinsics.areEqual("401100", codice) || Intrinsics.areEqual("401000", codice) || Intrinsics.areEqual("401100", stato) || Intrinsics.areEqual("401000", stato)) {
                            Request request = response.request();
                            Objects.requireNonNull(request);
                            builder = request.newBuilder();
                            // A caller that waited on another call's refresh reuses the current
                            // token instead of refreshing a second time.
                            if (containsTokenException) {
                                builder.header("Authorization", "Bearer " + this.userSessionProvider.invoke().getToken());
                            } else {
                                // The first failing caller clears the shared cookie jar, then
                                // refreshes the session and reads the resulting token, all while
                                // holding the permit.
                                this.cookieJar.clear();
                                SessionProvider session = this.userSessionProvider.invoke();
                                session.refreshToken();
                                String accessToken = session.getToken();
                                // Without a token the request is still retried, with no token
                                // added here.
                                if (accessToken != null) {
                                    builder.header("Authorization", "Bearer " + accessToken);
                                }
                            }
                        } else {
                            return response;
                        }
                    } finally {
                        // Runs on every exit from the block, including the early returns and any
                        // exception from parsing or refreshing, so later calls are not left
                        // waiting on the permit.
                        this.refreshLock.release();
                    }
                    // The retry runs after the permit is released, so waiting calls can proceed;
                    // its response is returned whatever its status, so this interceptor resends a
                    // request at most once.
                    Response retried = chain.proceed(builder.build());
                    Intrinsics.checkNotNullExpressionValue(retried, "chain.proceed(newRequest.build())");
                    return retried;
                }
            }
            return response;
        } catch (Throwable thrown) {
            // rethrow always throws thrown itself; the throw keyword only gives the statement a
            // form Java accepts, and the RuntimeException is never created.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions on unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic casts are erased at run time, so the original throwable object is thrown without
        // wrapping.
        throw (T) thrown;
    }
}
