/*
 * Parcelable wrapper around one immutable int, written in SafeParcel format as field 1 and rebuilt
 * through CREATOR.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntValueParcelable extends AbstractSafeParcelable {
  /**
   * Android requires this creator to rebuild instances from a Parcel; IntValueCreator does the
   * reading.
   */
  public static final Parcelable.Creator<IntValueParcelable> CREATOR =
      new IntValueCreator();

  public final int value;

  public IntValueParcelable(int value) {
    this.value = value;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Opens a header that SafeParcelWriter.finishObjectHeader closes after the fields are written.
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    int value = this.value;
    // Field 1 holds the single int.
    SafeParcelWriter.writeInt(parcel, 1, value);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
