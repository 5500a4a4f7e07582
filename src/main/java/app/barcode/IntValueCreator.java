package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads back an IntValueParcelable: its single int is field 1. */
public final class IntValueCreator implements Parcelable.Creator<IntValueParcelable> {
    @Override
    public IntValueParcelable createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                value = SafeParcelReader.readInt(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntValueParcelable(value);
    }

    @Override
    public IntValueParcelable[] newArray(int size) {
        return new IntValueParcelable[size];
    }
}
