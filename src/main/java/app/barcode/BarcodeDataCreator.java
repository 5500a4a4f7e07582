/*
 * Rebuilds a zzyb with the same loop as BarcodeCreator: find the object's end from its header,
 * dispatch each field header on its low 16 bits, skip unknown ids, then check that the read ended
 * exactly at the end. Its id map differs. Format is 1, displayValue 2, rawValue 3, rawBytes 4,
 * corner points 5 and valueType 6. The nine payload parts take ids 7 to 15, and there is no escape
 * flag.
 */
package app.barcode;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxr;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxt;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxu;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxv;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxx;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxy;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxz;
import com.google.android.gms.internal.mlkit_vision_barcode.zzya;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyb;

// Reads {@link zzyb} from a parcel.
public final class BarcodeDataCreator implements Parcelable.Creator {
  public BarcodeDataCreator() {
    super();
  }
  
  @Override
  public final Object createFromParcel(final Parcel parcel) {
    final int end = SafeParcelReader.validateObjectHeader(parcel);
    // Each local keeps its default, null or 0, when its id never appears; a repeated id keeps only
    // the last value read.
    Point[] points = null;
    int format = 0;
    zzxu contactPart = null;
    zzxx emailPart = null;
    zzxy phonePart = null;
    zzya smsPart = null;
    zzxz wifiPart = null;
    zzxv urlPart = null;
    zzxr geoPointPart = null;
    zzxs calendarPart = null;
    zzxt driverPart = null;
    int valueType = 0;
    String displayValue = null;
    String rawValue = null;
    byte[] rawBytes = null;
    while (parcel.dataPosition() < end) {
      final int header = parcel.readInt();
      // 65535 is 0xFFFF, the mask that keeps the field id; a header of 0x00040006, for example,
      // selects id 6, valueType.
      switch (65535 & header) {
        // Every case ends with continue, which jumps straight back to the loop test; case 1
        // reaches the same point by falling off the end of the switch.
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          continue;
        }
        case 15: {
          driverPart = SafeParcelReader.createParcelable(parcel, header, zzxt.CREATOR);
          continue;
        }
        case 14: {
          calendarPart = SafeParcelReader.createParcelable(parcel, header, zzxs.CREATOR);
          continue;
        }
        case 13: {
          geoPointPart = SafeParcelReader.createParcelable(parcel, header, zzxr.CREATOR);
          continue;
        }
        case 12: {
          urlPart = SafeParcelReader.createParcelable(parcel, header, zzxv.CREATOR);
          continue;
        }
        case 11: {
          wifiPart = SafeParcelReader.createParcelable(parcel, header, zzxz.CREATOR);
          continue;
        }
        case 10: {
          smsPart = SafeParcelReader.createParcelable(parcel, header, zzya.CREATOR);
          continue;
        }
        case 9: {
          phonePart = SafeParcelReader.createParcelable(parcel, header, zzxy.CREATOR);
          continue;
        }
        case 8: {
          emailPart = SafeParcelReader.createParcelable(parcel, header, zzxx.CREATOR);
          continue;
        }
        case 7: {
          contactPart = SafeParcelReader.createParcelable(parcel, header, zzxu.CREATOR);
          continue;
        }
        case 6: {
          valueType = SafeParcelReader.readInt(parcel, header);
          continue;
        }
        case 5: {
          points = SafeParcelReader.createTypedArray(parcel, header, Point.CREATOR);
          continue;
        }
        case 4: {
          rawBytes = SafeParcelReader.createByteArray(parcel, header);
          continue;
        }
        case 3: {
          rawValue = SafeParcelReader.createString(parcel, header);
          continue;
        }
        case 2: {
          displayValue = SafeParcelReader.createString(parcel, header);
          continue;
        }
        case 1: {
          format = SafeParcelReader.readInt(parcel, header);
        }
      }
    }
    // Throws unless exactly the bytes announced in the header were consumed.
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Arguments go in field id order, 1 through 15, which is the order the zzyb constructor takes
    // here.
    return new zzyb(format, displayValue, rawValue, rawBytes, points, valueType, contactPart, emailPart, phonePart, smsPart, wifiPart, urlPart, geoPointPart, calendarPart, driverPart);
  }
  
  @Override
  public final Object[] newArray(final int n) {
    // Allocates a zzyb array of length n with null entries.
    return new zzyb[n];
  }
}
