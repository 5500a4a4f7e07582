/*
 * Zero-argument function returning the FeatureFlags singleton; PlacesConfig passes it to the first
 * CredentialsInterceptor, the one constructed with 0.
 */
package app.network2;

import app.config.FeatureFlags;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiLanguageProvider extends Lambda implements Function0 {
    public static final ApiLanguageProvider INSTANCE = new ApiLanguageProvider();

    public ApiLanguageProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return FeatureFlags.INSTANCE;
    }
}
