/*
 * Writes an optional binder interface to a parcel, putting a null binder in its place when none is
 * given so the slot always exists.
 */
package app.barcode;

import android.os.IInterface;
import android.os.Parcel;

// Helpers for writing to parcels.
public final class ParcelUtils
{
    public static final int DEFAULT_FLAGS = 0;

    static {
        ParcelUtils.class.getClassLoader();
    }

    public static void writeInterfaceOrNull(final Parcel parcel, final IInterface iInterface) {
        if (iInterface == null) {
            parcel.writeStrongBinder(null);
        }
        else {
            parcel.writeStrongBinder(iInterface.asBinder());
        }
    }
}
