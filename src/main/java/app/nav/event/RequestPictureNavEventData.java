/*
 * Carries a request code, an optional flow string and a document flag for a picture request. The
 * parcel layout is an int, a string, then a 0/1 int, read back in the same order. Flow may be
 * null, which writeString and readString carry through.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;


public final class RequestPictureNavEventData extends NavEventData {

  public static final Parcelable.Creator<RequestPictureNavEventData> CREATOR = new Creator();
  public final int requestCode;
  public final String flow;
  public final boolean isForDocument;

  private static final class Creator implements Parcelable.Creator<RequestPictureNavEventData> {

    public RequestPictureNavEventData createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Arguments are evaluated left to right, so the reads match the write order; any nonzero
      // final int means true.
      return new RequestPictureNavEventData(parcel.readInt(), parcel.readString(), parcel.readInt() != 0);
    }

    public RequestPictureNavEventData[] newArray(int size) {
      return new RequestPictureNavEventData[size];
    }
  }

  public RequestPictureNavEventData(int requestCode, String flow, boolean isForDocument) {
    this.requestCode = requestCode;
    this.flow = flow;
    this.isForDocument = isForDocument;
  }

  public String toString() {
    return "RequestPictureNavEventData(requestCode=" + this.requestCode + ", flow=" + this.flow + ", isForDocument=" + this.isForDocument + ")";
  }

  public int hashCode() {
    // A null flow contributes 0; e.g. code 5, null flow and a true flag give (5*31+0)*31+1 = 4806.
    return ((this.requestCode * 31 + (this.flow == null ? 0 : this.flow.hashCode())) * 31) + (this.isForDocument ? 1 : 0);
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof RequestPictureNavEventData)) {
      return false;
    }
    RequestPictureNavEventData o = (RequestPictureNavEventData) other;

    if (this.requestCode != o.requestCode) {
      return false;
    }
    if (!Intrinsics.areEqual(this.flow, o.flow)) {
      return false;
    }
    return this.isForDocument == o.isForDocument;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeInt(this.requestCode);
    out.writeString(this.flow);
    out.writeInt(this.isForDocument ? 1 : 0);
  }
}
