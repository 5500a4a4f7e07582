/*
 * Writes a field number, then the Boolean as an int: 1 for true, 0 for false.
 */
package app.parcel;

import android.os.Parcel;

public final class BooleanParcelWriter {
    public static void write(Parcel parcel, int number, Boolean value) {
        parcel.writeInt(number);
        parcel.writeInt(value.booleanValue() ? 1 : 0);
    }
}
