package app.analytics2;

import a6.g9_2;

public final class LongValueSupplier
    implements PrivacyClickListener
{

    public LongValueSupplier()
    {
    }

    @Override
    public final Object get()
    {
        // Reading the flag makes sure ConfigFlags is initialized
        ConfigFlag<Long> flag = ConfigFlags.baseFlag;
        // Boxed as Long because get() returns Object; the value comes from b().
        return Long.valueOf(g9_2.d0.zza().b());
    }

    public static final LongValueSupplier INSTANCE = new LongValueSupplier();
}
