/*
 * Zero-argument function returning the SessionManager singleton; PlacesConfig gives it to
 * SessionInterceptor together with the shared cookie jar and login path patterns.
 */
package app.network2;

import app.parking.SessionManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionPathProvider extends Lambda implements Function0 {
    public static final SessionPathProvider INSTANCE = new SessionPathProvider();

    public SessionPathProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return SessionManager.INSTANCE;
    }
}
