/*
 * Rebuilds an ExperimentTokens object from a SafeParcelable-format parcel. validateObjectHeader
 * gives the end position of the object. Field headers are then read until that position, each
 * routed by its field id into one local. The locals are passed to the ExperimentTokens constructor
 * once the parcel has been checked to end exactly there.
 */
package app.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.phenotype.ExperimentTokens;

public final class FlagsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String stringValue = null;
        byte[] byteArray = null;
        byte[][] byteArrays4 = null;
        byte[][] byteArrays5 = null;
        byte[][] byteArrays6 = null;
        byte[][] byteArrays7 = null;
        int[] intArray = null;
        byte[][] byteArrays9 = null;

        // Each pass reads one field, and the SafeParcelReader call for that field advances the
        // parcel past it.
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of a header are the field id, so a header of 0x00100003 selects id
            // 3, a byte array. If an id appears twice, the later value overwrites the earlier one.
            switch(65535 & header) {
                case 2:
                    // Fields absent from the parcel stay null in the resulting ExperimentTokens.
                    stringValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    byteArray = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 4:
                    byteArrays4 = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                case 5:
                    byteArrays5 = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                case 6:
                    byteArrays6 = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                case 7:
                    byteArrays7 = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                case 8:
                    intArray = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 9:
                    byteArrays9 = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size rather than rejected, so extra
                    // fields from another writer don't stop the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Fails if reading did not stop exactly at end, which catches a field size that overran
        // the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order must match the ExperimentTokens constructor, ids 2 through 9 in sequence.
        return new ExperimentTokens(stringValue, byteArray, byteArrays4, byteArrays5, byteArrays6, byteArrays7, intArray, byteArrays9);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed as ExperimentTokens so arrays created by the Parcelable machinery hold the right
        // element type.
        return new ExperimentTokens[size];
    }
}
