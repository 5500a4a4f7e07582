/*
 * Parcelable payload with no fields that still writes one int; the creator reads that int back and
 * returns a fresh instance.
 */
package app.nav.event;

import android.os.Parcel;

public final class MarkerNavEventData extends NavEventData {

    public static final Creator<MarkerNavEventData> CREATOR = new Creator<MarkerNavEventData>() {
        @Override
        public MarkerNavEventData createFromParcel(Parcel in) {
            // Consumes the marker value written by writeToParcel.
            in.readInt();

            return new MarkerNavEventData();
        }

        @Override
        public MarkerNavEventData[] newArray(int size) {
            return new MarkerNavEventData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Its value is discarded on read; only its presence keeps reads aligned.
        out.writeInt(1);
    }
}
