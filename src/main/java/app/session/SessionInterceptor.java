package app.session;

import java.io.IOException;
import java.util.Set;
import java.util.regex.Pattern;

import app.http.SessionCookieJar;

import kotlin.jvm.functions.Function0;

import okhttp3.Interceptor;
import okhttp3.Response;

import session.SessionProvider;

/**
 * Before a request goes out, makes sure the session is usable: an expired token is replaced by
 * signing in again (with a fresh cookie jar), one about to expire is renewed. Requests whose
 * path matches one of the patterns (the sign-in calls themselves) pass untouched.
 */
public final class SessionInterceptor implements Interceptor {
    public final SessionCookieJar cookieJar;
    public final Set<String> skipPatterns;
    public final Function0<? extends SessionProvider> sessionProvider;

    public SessionInterceptor(SessionCookieJar cookieJar, Set<String> skipPatterns, Function0<? extends SessionProvider> sessionProvider) {
        this.cookieJar = cookieJar;
        this.skipPatterns = skipPatterns;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String path = chain.request().url().encodedPath();
        for (String pattern : skipPatterns) {
            if (Pattern.compile(pattern).matcher(path).matches()) {
                return chain.proceed(chain.request());
            }
        }
        SessionProvider session = sessionProvider.invoke();
        synchronized (this) {
            if (Boolean.TRUE.equals(session.isExpired())) {
                cookieJar.clear();
                session.fetchToken();
            } else if (Boolean.TRUE.equals(session.isNearExpiry())) {
                session.refreshToken();
            }
        }
        return chain.proceed(chain.request());
    }
}
