package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntValueParcelable extends j5.a_2 {
  public static final Parcelable.Creator<IntValueParcelable> CREATOR =
      new IntValueCreator();

  public final int value;

  public IntValueParcelable(int value) {
    this.value = value;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Opens a header that j5.d_2.o closes after the fields are written; 20293 is passed unchanged.
    int start = j5.d_2.l(parcel, 20293);
    int value = this.value;
    // Field 1 header with a 4-byte payload, matching the single int written next.
    j5.d_2.m(parcel, 1, 4);
    parcel.writeInt(value);
    j5.d_2.o(parcel, start);
  }
}
