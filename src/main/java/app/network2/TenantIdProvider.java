/*
 * Always returns the fixed string "YOUR_APP_ID"; PlacesConfig maps it to the app-id request
 * header, not the tenant header.
 */
package app.network2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TenantIdProvider extends Lambda implements Function0 {
    public static final TenantIdProvider INSTANCE = new TenantIdProvider();

    public TenantIdProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return "YOUR_APP_ID";
    }
}
