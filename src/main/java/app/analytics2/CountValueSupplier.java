/*
 * A stateless FlagValueSupplier whose get() reads a fresh value on every call and returns it boxed
 * as a Long. INSTANCE is one shared instance, and no state is kept between calls.
 */
package app.analytics2;

import a6.g9_2;

import com.google.android.gms.measurement.internal.ConfigFlag;
import com.google.android.gms.measurement.internal.ConfigFlags;
import com.google.android.gms.measurement.internal.FlagValueSupplier;

public final class CountValueSupplier
    implements FlagValueSupplier
{

    public CountValueSupplier()
    {
    }

    @Override
    public final Object get()
    {
        // Reading the flag makes sure ConfigFlags is initialized
        ConfigFlag<Long> flag = ConfigFlags.baseFlag;
        return Long.valueOf(g9_2.d0.zza().m());
    }

    public static final CountValueSupplier INSTANCE = new CountValueSupplier();
}
