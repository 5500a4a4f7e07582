/*
 * Pairs an optional Parking with a required vehicle plate string as navigation event data. The
 * Parcel layout is an int presence flag, then the parking's own encoding only when the flag is 1,
 * then the plate string. CREATOR reads the same three parts in that order. equals and hashCode
 * accept a null parking but rely on the plate being non-null.
 */
package app.nav.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import it.nornevel.move.core.parking.model.Parking;

public final class ParkingAccessNavEventData extends NavEventData {

    public final Parking parking;
    public final String vehiclePlate;


    public static final Parcelable.Creator<ParkingAccessNavEventData> CREATOR = new Parcelable.Creator<ParkingAccessNavEventData>() {
        @Override
        public ParkingAccessNavEventData createFromParcel(Parcel in) {
            // The parking is read in its own statement before the plate, so the plate string is
            // taken from after the parking's bytes.
            Parking parking = in.readInt() == 0 ? null : Parking.CREATOR.createFromParcel(in);
            return new ParkingAccessNavEventData(parking, in.readString());
        }

        @Override
        public ParkingAccessNavEventData[] newArray(int size) {
            return new ParkingAccessNavEventData[size];
        }
    };

    public ParkingAccessNavEventData(Parking parking, String vehiclePlate) {
        Objects.requireNonNull(vehiclePlate, "vehiclePlate");
        this.parking = parking;
        this.vehiclePlate = vehiclePlate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ParkingAccessNavEventData)) return false;
        ParkingAccessNavEventData that = (ParkingAccessNavEventData) o;
        return Objects.equals(this.parking, that.parking) && Objects.equals(this.vehiclePlate, that.vehiclePlate);
    }

    @Override
    public int hashCode() {
        int parkingHashCode = (this.parking == null) ? 0 : this.parking.hashCode();
        // Example: with no parking and plate "AB", the result is 0 * 31 + "AB".hashCode() = 2081.
        return parkingHashCode * 31 + this.vehiclePlate.hashCode();
    }

    @Override
    public String toString() {
        return "ParcheggioStrutturaParkingAccessNavEventData(parcheggio=" + this.parking + ", vehiclePlate=" + this.vehiclePlate + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Objects.requireNonNull(out, "out");

        if (this.parking == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.parking.writeToParcel(out, i);
        }
        // Written last so that it follows the flag and any parking, matching the read order.
        out.writeString(this.vehiclePlate);
    }
}
