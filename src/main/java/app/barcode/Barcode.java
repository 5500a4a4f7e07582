/*
 * Holds one decoded barcode: format and value type codes, display and raw text, raw bytes, corner
 * points, an escape flag and nine typed payload slots. writeToParcel flattens these into a
 * SafeParcelable object with field ids 2 to 17. BarcodeCreator reads those ids back and calls the
 * full constructor. Ids, field types and constructor argument order must therefore change together
 * in both files.
 */
package app.barcode;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.mlkit_vision_barcode.zzk;
import com.google.android.gms.internal.mlkit_vision_barcode.zzl;
import com.google.android.gms.internal.mlkit_vision_barcode.zzm;
import com.google.android.gms.internal.mlkit_vision_barcode.zzn;
import com.google.android.gms.internal.mlkit_vision_barcode.zzo;
import com.google.android.gms.internal.mlkit_vision_barcode.zzq;
import com.google.android.gms.internal.mlkit_vision_barcode.zzr;
import com.google.android.gms.internal.mlkit_vision_barcode.zzs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzt;

// Parcelable barcode result with its typed payloads.
public final class Barcode extends AbstractSafeParcelable {
  /**
   * Android uses this static CREATOR to rebuild a Barcode when reading one out of a Parcel.
   */
  public static final Parcelable.Creator<Barcode> CREATOR = new BarcodeCreator();
  public int format;
  public String displayValue;
  public String rawValue;
  public byte[] rawBytes;
  public int valueType;
  public Point[] cornerPoints;
  public boolean isEscaped;
  public zzn contactInfo;
  public zzq email;
  public zzr phone;
  public zzt sms;
  public zzs wifi;
  public zzo url;
  public zzk geoPoint;
  public zzl calendarEvent;
  public zzm driverLicense;

  @Override
  public final void writeToParcel(final Parcel parcel, final int flags) {
    // The start offset is kept so finishObjectHeader can patch in the total length after every
    // field is written; a reader uses that length to find where this object ends.
    final int start = SafeParcelWriter.beginObjectHeader(parcel);
    final int formatValue = this.format;
    // Fixed-size ints are written with a header of id and length 4 before the raw value.
    SafeParcelWriter.writeInt(parcel, 2, formatValue);
    // The false argument leaves a null value out of the parcel instead of writing a null entry, so
    // BarcodeCreator keeps its null default for that id.
    SafeParcelWriter.writeString(parcel, 3, this.displayValue, false);
    SafeParcelWriter.writeString(parcel, 4, this.rawValue, false);
    final int valueTypeValue = this.valueType;
    SafeParcelWriter.writeInt(parcel, 5, valueTypeValue);
    SafeParcelWriter.writeTypedArray(parcel, 6, this.cornerPoints, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 7, this.contactInfo, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 8, this.email, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 9, this.phone, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 10, this.sms, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 11, this.wifi, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 12, this.url, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 13, this.geoPoint, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 14, this.calendarEvent, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 15, this.driverLicense, flags, false);
    SafeParcelWriter.writeByteArray(parcel, 16, this.rawBytes, false);
    // The boolean goes out as an int under id 17: 1 for true, 0 for false. BarcodeCreator reads it
    // back with readBoolean.
    final int escapedFlag = this.isEscaped ? 1 : 0;
    SafeParcelWriter.writeInt(parcel, 17, escapedFlag);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  public Barcode() {
  }

  /**
   * Arguments come in the order BarcodeCreator passes them, with rawBytes and isEscaped last
   * rather than in field order. Arrays and payload objects are stored as given, not copied.
   */
  public Barcode(final int format, final String displayValue, final String rawValue, final int valueType, final Point[] cornerPoints, final zzn contactInfo, final zzq email, final zzr phone, final zzt sms, final zzs wifi, final zzo url, final zzk geoPoint, final zzl calendarEvent, final zzm driverLicense, final byte[] rawBytes, final boolean isEscaped) {
    this.format = format;
    this.displayValue = displayValue;
    this.rawBytes = rawBytes;
    this.rawValue = rawValue;
    this.valueType = valueType;
    this.cornerPoints = cornerPoints;
    this.isEscaped = isEscaped;
    this.contactInfo = contactInfo;
    this.email = email;
    this.phone = phone;
    this.sms = sms;
    this.wifi = wifi;
    this.url = url;
    this.geoPoint = geoPoint;
    this.calendarEvent = calendarEvent;
    this.driverLicense = driverLicense;
  }
}
