/*
 * Returns a fresh random UUID as a 36-character string on every invoke; PlacesConfig maps it to
 * the request-id header.
 */
package app.network2;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestIdProvider extends Lambda implements Function0 {
    public static final RequestIdProvider INSTANCE = new RequestIdProvider();

    public RequestIdProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return UUID.randomUUID().toString();
    }
}
