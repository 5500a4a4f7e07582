/*
 * Rebuilds a Barcode from the layout Barcode.writeToParcel produces. It reads the object header to
 * learn where the object ends, then reads one field header at a time up to that point. Each field
 * goes to a reader chosen by its id. Finally it checks that reading stopped exactly at the end and
 * passes every collected value to the full Barcode constructor. Fields may arrive in any order,
 * and ids absent from the parcel leave their defaults.
 */
package app.barcode;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_barcode.zzk;
import com.google.android.gms.internal.mlkit_vision_barcode.zzl;
import com.google.android.gms.internal.mlkit_vision_barcode.zzm;
import com.google.android.gms.internal.mlkit_vision_barcode.zzn;
import com.google.android.gms.internal.mlkit_vision_barcode.zzo;
import com.google.android.gms.internal.mlkit_vision_barcode.zzq;
import com.google.android.gms.internal.mlkit_vision_barcode.zzr;
import com.google.android.gms.internal.mlkit_vision_barcode.zzs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzt;

// Reads {@link Barcode} from a parcel.
public final class BarcodeCreator implements Parcelable.Creator {
    public BarcodeCreator() {
        super();
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Returns the offset just past this object, taken from the length stored in its header;
        // the loop must not read beyond it.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // These are the defaults for any id the parcel lacks: 0 for ints, null for strings, arrays
        // and payloads, and false for isEscaped.
        int format = 0;
        String displayValue = null;
        String rawValue = null;
        int valueType = 0;
        Point[] cornerPoints = null;
        zzn contactInfo = null;
        zzq email = null;
        zzr phone = null;
        zzt sms = null;
        zzs wifi = null;
        zzo url = null;
        zzk geoPointInfo = null;
        zzl calendarEventInfo = null;
        zzm driverLicenseInfo = null;
        byte[] rawBytes = null;
        boolean isEscaped = false;
        while (parcel.dataPosition() < end) {
            // Each field header packs the field id in its low 16 bits and the payload size above
            // them; for example, 0x00040011 is id 17 with 4 bytes.
            final int header = parcel.readInt();
            switch (0xFFFF & header) {
                default:
                    // An id not listed here is skipped by its stated size, so unknown fields do
                    // not stop the read. A repeated id simply overwrites the earlier value.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 17:
                    // Barcode writes this as an int of 0 or 1, and readBoolean turns any nonzero
                    // value into true.
                    isEscaped = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 16:
                    rawBytes = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 15:
                    driverLicenseInfo = SafeParcelReader.createParcelable(parcel, header, zzm.CREATOR);
                    break;
                case 14:
                    calendarEventInfo = SafeParcelReader.createParcelable(parcel, header, zzl.CREATOR);
                    break;
                case 13:
                    geoPointInfo = SafeParcelReader.createParcelable(parcel, header, zzk.CREATOR);
                    break;
                case 12:
                    url = SafeParcelReader.createParcelable(parcel, header, zzo.CREATOR);
                    break;
                case 11:
                    wifi = SafeParcelReader.createParcelable(parcel, header, zzs.CREATOR);
                    break;
                case 10:
                    sms = SafeParcelReader.createParcelable(parcel, header, zzt.CREATOR);
                    break;
                case 9:
                    phone = SafeParcelReader.createParcelable(parcel, header, zzr.CREATOR);
                    break;
                case 8:
                    email = SafeParcelReader.createParcelable(parcel, header, zzq.CREATOR);
                    break;
                case 7:
                    contactInfo = SafeParcelReader.createParcelable(parcel, header, zzn.CREATOR);
                    break;
                case 6:
                    cornerPoints = SafeParcelReader.createTypedArray(parcel, header, Point.CREATOR);
                    break;
                case 5:
                    valueType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    rawValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    displayValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    format = SafeParcelReader.readInt(parcel, header);
                    break;
            }
        }
        // Throws if the loop ended anywhere other than the recorded end, which catches a field
        // whose size overran the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Barcode(format, displayValue, rawValue, valueType, cornerPoints, contactInfo, email, phone, sms, wifi, url, geoPointInfo, calendarEventInfo, driverLicenseInfo, rawBytes, isEscaped);
    }

    @Override
    public final Object[] newArray(final int n) {
        // Allocates a Barcode array of length n whose entries start out null, as
        // Parcelable.Creator requires.
        return new Barcode[n];
    }
}
