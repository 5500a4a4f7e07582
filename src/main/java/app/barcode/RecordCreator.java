package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecordCreator implements Parcelable.Creator<ConfigValues> {
    @Override
    public final ConfigValues createFromParcel(Parcel parcel) {
        int end = j5.c_2.v(parcel);
        String string = null;
        boolean flag = false;
        int r2 = 0, r3 = 0, r4 = 0, r5 = 0, r6 = 0, r7 = 0;
        // Reads field headers until the end offset returned by j5.c_2.v.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header hold the field id, from 2 to 9 here.
            switch (65535 & header) {
                case 2:
                    r2 = j5.c_2.r(parcel, header);
                    break;
                case 3:
                    r3 = j5.c_2.r(parcel, header);
                    break;
                case 4:
                    r4 = j5.c_2.r(parcel, header);
                    break;
                case 5:
                    r5 = j5.c_2.r(parcel, header);
                    break;
                case 6:
                    r6 = j5.c_2.r(parcel, header);
                    break;
                case 7:
                    r7 = j5.c_2.r(parcel, header);
                    break;
                case 8:
                    flag = j5.c_2.l(parcel, header);
                    break;
                case 9:
                    string = j5.c_2.f(parcel, header);
                    break;
                // Unknown ids are skipped, so fields missing from the parcel keep their defaults
                // of 0, false and null.
                default:
                    j5.c_2.u(parcel, header);
                    break;
            }
        }
        j5.c_2.k(parcel, end);
        return new ConfigValues(r2, r3, r4, r5, r6, r7, flag, string);
    }

    @Override
    public final ConfigValues[] newArray(int size) {
        return new ConfigValues[size];
    }
}
