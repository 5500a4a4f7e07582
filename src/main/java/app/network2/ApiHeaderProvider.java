/*
 * Zero-argument function returning the SessionManager singleton; PlacesConfig passes it to the
 * second CredentialsInterceptor, the one constructed with 1.
 */
package app.network2;

import app.parking.SessionManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiHeaderProvider extends Lambda implements Function0 {
    public static final ApiHeaderProvider INSTANCE = new ApiHeaderProvider();

    public ApiHeaderProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return SessionManager.INSTANCE;
    }
}
