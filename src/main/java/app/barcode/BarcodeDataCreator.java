package app.barcode;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// Reads {@link BarcodeData} from a parcel.
public final class BarcodeDataCreator implements Parcelable.Creator {
  public BarcodeDataCreator() {
    super();
  }
  
  @Override
  public final Object createFromParcel(final Parcel parcel) {
    // The end position bounds the loop; fields are read until it is reached.
    final int end = SafeParcelReader.validateObjectHeader(parcel);
    Point[] points = null;
    int format = 0;
    ContactPart contactPart = null;
    EmailPart emailPart = null;
    PhonePart phonePart = null;
    SmsPart smsPart = null;
    WifiPart wifiPart = null;
    UrlPart urlPart = null;
    GeoPointPart geoPointPart = null;
    CalendarPart calendarPart = null;
    DriverPart driverPart = null;
    int valueType = 0;
    String displayValue = null;
    String rawValue = null;
    byte[] rawBytes = null;
    while (parcel.dataPosition() < end) {
      final int header = parcel.readInt();
      // The low 16 bits of the header carry the field id; the rest is left to the helpers.
      switch (65535 & header) {
        default: {
          // Unknown ids are skipped, so newer writers with extra fields stay readable.
          SafeParcelReader.skipUnknownField(parcel, header);
          continue;
        }
        case 15: {
          driverPart = SafeParcelReader.createParcelable(parcel, header, DriverPart.CREATOR);
          continue;
        }
        case 14: {
          calendarPart = SafeParcelReader.createParcelable(parcel, header, CalendarPart.CREATOR);
          continue;
        }
        case 13: {
          geoPointPart = SafeParcelReader.createParcelable(parcel, header, GeoPointPart.CREATOR);
          continue;
        }
        case 12: {
          urlPart = SafeParcelReader.createParcelable(parcel, header, UrlPart.CREATOR);
          continue;
        }
        case 11: {
          wifiPart = SafeParcelReader.createParcelable(parcel, header, WifiPart.CREATOR);
          continue;
        }
        case 10: {
          smsPart = SafeParcelReader.createParcelable(parcel, header, SmsPart.CREATOR);
          continue;
        }
        case 9: {
          phonePart = SafeParcelReader.createParcelable(parcel, header, PhonePart.CREATOR);
          continue;
        }
        case 8: {
          emailPart = SafeParcelReader.createParcelable(parcel, header, EmailPart.CREATOR);
          continue;
        }
        case 7: {
          contactPart = SafeParcelReader.createParcelable(parcel, header, ContactPart.CREATOR);
          continue;
        }
        case 6: {
          // Ids here differ from Barcode's: value type is 6, points 5, raw bytes 4.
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
        // Case 1 is last and falls out of the switch, which also continues the loop.
        case 1: {
          format = SafeParcelReader.readInt(parcel, header);
        }
      }
    }
    // Checks the read position landed exactly at the end of the object.
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Fields missing from the parcel keep their defaults: zero or null.
    return new BarcodeData(format, displayValue, rawValue, rawBytes, points, valueType, contactPart, emailPart, phonePart, smsPart, wifiPart, urlPart, geoPointPart, calendarPart, driverPart);
  }
  
  @Override
  public final Object[] newArray(final int n) {
    return new BarcodeData[n];
  }
}
