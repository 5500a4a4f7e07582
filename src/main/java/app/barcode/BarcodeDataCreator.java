package app.barcode;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

// Reads {@link BarcodeData} from a parcel.
public final class BarcodeDataCreator implements Parcelable.Creator {
  public BarcodeDataCreator() {
    super();
  }
  
  @Override
  public final Object createFromParcel(final Parcel parcel) {
    // The end position bounds the loop; fields are read until it is reached.
    final int end = j5.c_2.v(parcel);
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
          j5.c_2.u(parcel, header);
          continue;
        }
        case 15: {
          driverPart = j5.c_2.e(parcel, header, DriverPart.CREATOR);
          continue;
        }
        case 14: {
          calendarPart = j5.c_2.e(parcel, header, CalendarPart.CREATOR);
          continue;
        }
        case 13: {
          geoPointPart = j5.c_2.e(parcel, header, GeoPointPart.CREATOR);
          continue;
        }
        case 12: {
          urlPart = j5.c_2.e(parcel, header, UrlPart.CREATOR);
          continue;
        }
        case 11: {
          wifiPart = j5.c_2.e(parcel, header, WifiPart.CREATOR);
          continue;
        }
        case 10: {
          smsPart = j5.c_2.e(parcel, header, SmsPart.CREATOR);
          continue;
        }
        case 9: {
          phonePart = j5.c_2.e(parcel, header, PhonePart.CREATOR);
          continue;
        }
        case 8: {
          emailPart = j5.c_2.e(parcel, header, EmailPart.CREATOR);
          continue;
        }
        case 7: {
          contactPart = j5.c_2.e(parcel, header, ContactPart.CREATOR);
          continue;
        }
        case 6: {
          // Ids here differ from Barcode's: value type is 6, points 5, raw bytes 4.
          valueType = j5.c_2.r(parcel, header);
          continue;
        }
        case 5: {
          points = j5.c_2.i(parcel, header, Point.CREATOR);
          continue;
        }
        case 4: {
          rawBytes = j5.c_2.b(parcel, header);
          continue;
        }
        case 3: {
          rawValue = j5.c_2.f(parcel, header);
          continue;
        }
        case 2: {
          displayValue = j5.c_2.f(parcel, header);
          continue;
        }
        // Case 1 is last and falls out of the switch, which also continues the loop.
        case 1: {
          format = j5.c_2.r(parcel, header);
        }
      }
    }
    // Checks the read position landed exactly at the end of the object.
    j5.c_2.k(parcel, end);
    // Fields missing from the parcel keep their defaults: zero or null.
    return new BarcodeData(format, displayValue, rawValue, rawBytes, points, valueType, contactPart, emailPart, phonePart, smsPart, wifiPart, urlPart, geoPointPart, calendarPart, driverPart);
  }
  
  @Override
  public final Object[] newArray(final int n) {
    return new BarcodeData[n];
  }
}
