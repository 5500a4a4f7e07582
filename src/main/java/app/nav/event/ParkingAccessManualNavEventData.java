/*
 * Wraps an optional Parking as navigation event data. writeToParcel writes an int presence flag
 * first, 0 for null and 1 otherwise, then the parking's own encoding when one is present. CREATOR
 * reads the flag and calls Parking.CREATOR only when it is nonzero. equals and hashCode both treat
 * a null parking as a valid value.
 */
package app.nav.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import it.nornevel.move.core.parking.model.Parking;

public final class ParkingAccessManualNavEventData extends NavEventData {

    /**
     * May be null; the constructor does no check.
     */
    public final Parking parking;

    public static final Parcelable.Creator<ParkingAccessManualNavEventData> CREATOR = new Parcelable.Creator<ParkingAccessManualNavEventData>() {
        @Override
        public ParkingAccessManualNavEventData createFromParcel(Parcel in) {
            // A leading 0 marks a missing parking
            Parking parking = in.readInt() == 0 ? null : Parking.CREATOR.createFromParcel(in);
            return new ParkingAccessManualNavEventData(parking);
        }

        @Override
        public ParkingAccessManualNavEventData[] newArray(int size) {
            return new ParkingAccessManualNavEventData[size];
        }
    };

    public ParkingAccessManualNavEventData(Parking parking) {
        this.parking = parking;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ParkingAccessManualNavEventData)) return false;
        ParkingAccessManualNavEventData that = (ParkingAccessManualNavEventData) o;
        return Objects.equals(this.parking, that.parking);
    }

    @Override
    public int hashCode() {
        // A null parking hashes to 0, so two instances without a parking are equal and share a
        // hash.
        return (this.parking == null) ? 0 : this.parking.hashCode();
    }

    @Override
    public String toString() {
        return "ParcheggioStrutturaParkingAccessManualNavEventData(parcheggio=" + this.parking + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Objects.requireNonNull(out, "out");

        // This flag must stay in step with the check in CREATOR, where any nonzero value means a
        // parking follows.
        if (this.parking == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.parking.writeToParcel(out, i);
        }
    }
}
