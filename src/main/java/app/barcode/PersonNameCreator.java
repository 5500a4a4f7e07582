package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads back a PersonName: its seven strings are fields 2 to 8, in the order it writes them. */
public final class PersonNameCreator implements Parcelable.Creator<PersonName> {
    @Override
    public PersonName createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String[] values = new String[7];
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (field >= 2 && field <= 8) {
                values[field - 2] = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PersonName(values[0], values[1], values[2], values[3], values[4], values[5], values[6]);
    }

    @Override
    public PersonName[] newArray(int size) {
        return new PersonName[size];
    }
}
