/*
 * Wraps a required Parking as navigation event data. Unlike the parking access events, it writes
 * no presence flag: writeToParcel emits only the parking's own encoding, and CREATOR reads it
 * straight back with Parking.CREATOR. equals, hashCode and toString all defer to the parking.
 */
package app.nav.event;

import android.os.Parcel;

import java.util.Objects;

import it.nornevel.move.core.parking.model.Parking;

public final class ParkingConfirmBookingNavEventData extends NavEventData {

    public final Parking parking;

    public static final Creator<ParkingConfirmBookingNavEventData> CREATOR = new Creator<ParkingConfirmBookingNavEventData>() {
        @Override
        public ParkingConfirmBookingNavEventData createFromParcel(Parcel in) {
            // Reads the parking with no leading flag, matching writeToParcel.
            return new ParkingConfirmBookingNavEventData(Parking.CREATOR.createFromParcel(in));
        }

        @Override
        public ParkingConfirmBookingNavEventData[] newArray(int size) {
            return new ParkingConfirmBookingNavEventData[size];
        }
    };

    public ParkingConfirmBookingNavEventData(Parking parcheggio) {
        // Null is rejected here, which hashCode and writeToParcel depend on, since they call the
        // parking directly.
        Objects.requireNonNull(parcheggio, "parcheggio");
        this.parking = parcheggio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ParkingConfirmBookingNavEventData)) return false;
        ParkingConfirmBookingNavEventData that = (ParkingConfirmBookingNavEventData) o;
        return Objects.equals(this.parking, that.parking);
    }

    @Override
    public int hashCode() {
        return this.parking.hashCode();
    }

    @Override
    public String toString() {
        return "ParcheggioStrutturaConfirmBookingNavEventData(parcheggio=" + this.parking + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Objects.requireNonNull(out, "out");

        // The flags argument is passed through to the parking unchanged.
        this.parking.writeToParcel(out, i);
    }
}
