/*
 * A stateless FlagValueSupplier whose get() reads a fresh value on every call and returns it boxed
 * as a Long. INSTANCE is one shared instance, and nothing is cached.
 */
package app.analytics2;

import a6.d9_2;

import com.google.android.gms.measurement.internal.ConfigFlag;
import com.google.android.gms.measurement.internal.ConfigFlags;
import com.google.android.gms.measurement.internal.FlagValueSupplier;

public final class ValueSupplier
    implements FlagValueSupplier
{

    public ValueSupplier()
    {
    }

    @Override
    public final Object get()
    {
        // Reading the flag makes sure ConfigFlags is initialized
        ConfigFlag<Long> flag = ConfigFlags.baseFlag;
        return Long.valueOf(d9_2.d0.c0.zza().zza());
    }

    public static final ValueSupplier INSTANCE = new ValueSupplier();
}
