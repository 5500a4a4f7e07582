/*
 * Zero-argument function returning the FeatureFlags singleton, which PlacesConfig gives to
 * AuthRetryInterceptor as its apicConfigProvider.
 */
package app.network2;

import app.config.FeatureFlags;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApicConfigProvider extends Lambda implements Function0 {
    public static final ApicConfigProvider INSTANCE = new ApicConfigProvider();

    public ApicConfigProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return FeatureFlags.INSTANCE;
    }
}
