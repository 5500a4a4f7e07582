/*
 * A stateless FlagValueSupplier whose get() reads a fresh value on each call and returns it as an
 * Integer.
 */
package app.analytics2;

import a6.g9_2;

import com.google.android.gms.measurement.internal.ConfigFlag;
import com.google.android.gms.measurement.internal.ConfigFlags;
import com.google.android.gms.measurement.internal.FlagValueSupplier;

public final class IntValueSupplier
    implements FlagValueSupplier
{

    public IntValueSupplier()
    {
    }

    @Override
    public final Object get()
    {
        // Reading the flag makes sure ConfigFlags is initialized
        ConfigFlag<Long> flag = ConfigFlags.baseFlag;
        // If x() yields a long, the cast keeps only its low 32 bits, so 4294967297 becomes 1.
        return Integer.valueOf((int)g9_2.d0.zza().x());
    }

    public static final IntValueSupplier INSTANCE = new IntValueSupplier();
}
