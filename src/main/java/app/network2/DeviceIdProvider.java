/*
 * Supplies the tenant request header. It returns the tenant from FeatureFlags when that value is
 * set and non-empty, and otherwise the tenant stored in preferences, read through the application
 * context.
 */
package app.network2;

import app.config.FeatureFlags;

import it.nornevel.move.core.MobApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ui.PreferencesHelper;

public final class DeviceIdProvider extends Lambda implements Function0 {
    public static final DeviceIdProvider INSTANCE = new DeviceIdProvider();

    public DeviceIdProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        FeatureFlags featureFlags = FeatureFlags.INSTANCE;
        String tenant = FeatureFlags.tenant;
        // Without a configured tenant the stored one is used.
        boolean useStoredTenant = false;
        // E.g. null or "" falls back to the stored tenant, while " " (a single space) is returned
        // as the tenant.
        if (tenant == null || tenant.length() == 0) {
            useStoredTenant = true;
        }
        return useStoredTenant ? PreferencesHelper.INSTANCE.getTenant(MobApplication.Companion.getContext()) : FeatureFlags.tenant;
    }
}
