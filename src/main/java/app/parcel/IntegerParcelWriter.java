/*
 * Writes a field number, then the Integer's int value, to the parcel as two ints.
 */
package app.parcel;

import android.os.Parcel;

public final class IntegerParcelWriter {
    public static void write(Parcel parcel, int number, Integer value) {
        parcel.writeInt(number);
        parcel.writeInt(value.intValue());
    }
}
