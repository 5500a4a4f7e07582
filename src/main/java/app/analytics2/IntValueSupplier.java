package app.analytics2;

import a6.g9_2;

public final class IntValueSupplier
    implements PrivacyClickListener
{

    public IntValueSupplier()
    {
    }

    @Override
    public final Object get()
    {
        // Reading the flag makes sure ConfigFlags is initialized
        ConfigFlag<Long> flag = ConfigFlags.baseFlag;
        // Narrowed to int before boxing, so callers receive an Integer rather than a Long.
        return Integer.valueOf((int)g9_2.d0.zza().x());
    }

    public static final IntValueSupplier INSTANCE = new IntValueSupplier();
}
