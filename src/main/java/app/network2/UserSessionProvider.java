/*
 * Zero-argument function returning the SessionManager singleton, which AuthRetryInterceptor
 * invokes to read the current token and to refresh the session.
 */
package app.network2;

import app.parking.SessionManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserSessionProvider extends Lambda implements Function0 {
    public static final UserSessionProvider INSTANCE = new UserSessionProvider();

    public UserSessionProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return SessionManager.INSTANCE;
    }
}
