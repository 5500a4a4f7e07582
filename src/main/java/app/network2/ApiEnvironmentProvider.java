/*
 * Zero-argument function that always returns the FeatureFlags singleton; PlacesConfig hands it to
 * ApicAuthenticator as that authenticator's configuration source.
 */
package app.network2;

import app.config.FeatureFlags;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiEnvironmentProvider extends Lambda implements Function0 {
    public static final ApiEnvironmentProvider INSTANCE = new ApiEnvironmentProvider();

    public ApiEnvironmentProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return FeatureFlags.INSTANCE;
    }
}
