/*
 * A one-argument function that casts its argument to Number, ignores the value and returns
 * ParkingCache.CACHE_TTL (600000 ms). loadParkings passes it to getCached.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CacheTtlProvider extends Lambda implements Function1 {
    public static final CacheTtlProvider INSTANCE = new CacheTtlProvider();

    public CacheTtlProvider() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).longValue();
        return Long.valueOf(ParkingCache.CACHE_TTL);
    }
}
