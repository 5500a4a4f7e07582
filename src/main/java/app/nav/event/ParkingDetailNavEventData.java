/*
 * Wraps a required Parking as navigation event data whose Parcel form is exactly the parking's own
 * encoding, with no flag before it. CREATOR rebuilds the parking with Parking.CREATOR and passes
 * it to the constructor, which rejects null; equals, hashCode and toString all defer to the
 * parking.
 */
package app.nav.event;

import android.os.Parcel;

import java.util.Objects;

import it.nornevel.move.core.parking.model.Parking;

public final class ParkingDetailNavEventData extends NavEventData {

    public final Parking parking;

    public static final Creator<ParkingDetailNavEventData> CREATOR = new Creator<ParkingDetailNavEventData>() {
        @Override
        public ParkingDetailNavEventData createFromParcel(Parcel in) {
            // Must consume the same bytes that writeToParcel produced, so a flag added on one side
            // needs a matching read here.
            return new ParkingDetailNavEventData(Parking.CREATOR.createFromParcel(in));
        }

        @Override
        public ParkingDetailNavEventData[] newArray(int size) {
            return new ParkingDetailNavEventData[size];
        }
    };

    public ParkingDetailNavEventData(Parking parcheggio) {
        super();
        // This null check is what allows the direct calls in hashCode and writeToParcel.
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
        if (!(o instanceof ParkingDetailNavEventData)) return false;
        ParkingDetailNavEventData that = (ParkingDetailNavEventData) o;
        return Objects.equals(this.parking, that.parking);
    }

    @Override
    public int hashCode() {
        return this.parking.hashCode();
    }

    @Override
    public String toString() {
        return "ParcheggioStrutturaDetailNavEventData(parcheggio=" + this.parking + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Objects.requireNonNull(out, "out");

        this.parking.writeToParcel(out, i);
    }
}
