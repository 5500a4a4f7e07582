/*
 * Parcelable payload holding an optional BluLinesItem, a LatLng, a flag and a city code. The item
 * is guarded by an int presence marker, the LatLng goes through writeParcelable with its class
 * tag, and the flag is stored as 1 or 0. The creator reads them back in the same sequence.
 * Equality and hashing cover all four fields and tolerate nulls.
 */
package app.nav.event;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import it.nornevel.move.core.parking.model.BluLinesItem;

import java.util.Objects;

public final class ParkingDetailNavEventData2 extends NavEventData {

    public final BluLinesItem item;
    public final LatLng latLng;
    public final boolean requestTalloncino;
    public final String cityCode;

    public ParkingDetailNavEventData2(BluLinesItem item, LatLng latLng, boolean requestTalloncino, String cityCode) {
        this.item = item;
        this.latLng = latLng;
        this.requestTalloncino = requestTalloncino;
        this.cityCode = cityCode;
    }

    public static final Creator<ParkingDetailNavEventData2> CREATOR = new Creator<ParkingDetailNavEventData2>() {
        @Override
        public ParkingDetailNavEventData2 createFromParcel(Parcel in) {
            // Arguments evaluate left to right: the presence int, then the item if that int was
            // nonzero, then the LatLng, the flag int and the string.
            return new ParkingDetailNavEventData2(
                in.readInt() == 0 ? null : BluLinesItem.CREATOR.createFromParcel(in),
                in.readParcelable(ParkingDetailNavEventData2.class.getClassLoader()),
                in.readInt() != 0,
                in.readString()
            );
        }

        @Override
        public ParkingDetailNavEventData2[] newArray(int size) {
            return new ParkingDetailNavEventData2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        BluLinesItem value = item;

        // A 0 marker means null and a 1 marker is followed by the item's own fields; for example a
        // null item writes just 0, and the next value is the LatLng.
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            value.writeToParcel(out, flags);
        }

        // writeParcelable also records the class name and handles a null LatLng, so no separate
        // marker is needed.
        out.writeParcelable(latLng, flags);
        out.writeInt(requestTalloncino ? 1 : 0);
        out.writeString(cityCode);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ParkingDetailNavEventData2)) return false;

        ParkingDetailNavEventData2 that = (ParkingDetailNavEventData2) other;

        if (!Objects.equals(item, that.item)) return false;
        if (!Objects.equals(latLng, that.latLng)) return false;
        if (requestTalloncino != that.requestTalloncino) return false;
        return Objects.equals(cityCode, that.cityCode);
    }

    @Override
    public int hashCode() {
        // item, latLng and cityCode are null-guarded here.
        int result = item != null ? item.hashCode() : 0;
        result = 31 * result + (latLng != null ? latLng.hashCode() : 0);
        result = 31 * result + (requestTalloncino ? 1 : 0);
        result = 31 * result + (cityCode != null ? cityCode.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ParkingDetailNavEventData(item=" + item +
            ", latLng=" + latLng +
            ", requestTalloncino=" + requestTalloncino +
            ", cityCode=" + cityCode + ")";
    }
}
