/*
 * Rebuilds ConfigValues from a SafeParcel. validateObjectHeader gives the end offset, each field
 * header is read and dispatched on its id, unknown ids are skipped, and the collected values are
 * passed to the constructor.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RecordCreator implements Parcelable.Creator<ConfigValues> {
    @Override
    public final ConfigValues createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String string = null;
        boolean flag = false;
        // Fields 2 to 7 are ints; any that are absent stay 0, just as flag stays false and string
        // stays null.
        int r2 = 0, r3 = 0, r4 = 0, r5 = 0, r6 = 0, r7 = 0;
        // Reads field headers until the end offset returned by SafeParcelReader.v.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id, and each read call takes the whole
            // header to find the field's size.
            switch (65535 & header) {
                case 2:
                    r2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    r3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    r4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    r5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    r6 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    r7 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    string = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Skipping by the header's size keeps the position aligned for the next field.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset; SafeParcelReader throws if it did
        // not.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 2 through 9; e.g. a parcel holding only field 8 = true yields
        // ConfigValues(0, 0, 0, 0, 0, 0, true, null).
        return new ConfigValues(r2, r3, r4, r5, r6, r7, flag, string);
    }

    @Override
    public final ConfigValues[] newArray(int size) {
        return new ConfigValues[size];
    }
}
