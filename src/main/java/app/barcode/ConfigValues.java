package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** The values RecordCreator reads: six ints (fields 2 to 7), a flag (8) and a string (9). */
public final class ConfigValues extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConfigValues> CREATOR = new RecordCreator();

    public final int[] values;
    public final boolean flag;
    public final String text;

    public ConfigValues(int v2, int v3, int v4, int v5, int v6, int v7, boolean flag, String text) {
        this.values = new int[] {v2, v3, v4, v5, v6, v7};
        this.flag = flag;
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        for (int i = 0; i < values.length; i++) {
            SafeParcelWriter.writeInt(parcel, i + 2, values[i]);
        }
        SafeParcelWriter.writeBoolean(parcel, 8, flag);
        SafeParcelWriter.writeString(parcel, 9, text, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
