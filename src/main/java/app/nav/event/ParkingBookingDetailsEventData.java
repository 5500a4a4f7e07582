/*
 * Parcelable navigation payload pairing a non-null Parking with an ActiveBookingItem booking.
 * Equality and hashing cover both fields. The parcel form writes the parking's body and then the
 * booking's, and the creator decodes them in that order through each type's CREATOR.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import it.nornevel.move.core.parking.model.ActiveBookingItem;
import it.nornevel.move.core.parking.model.Parking;


public final class ParkingBookingDetailsEventData extends NavEventData {


    public final Parking parcheggio;

    public final ActiveBookingItem prenotazione;

    /**
     * Android finds this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ParkingBookingDetailsEventData> CREATOR = new ParkingBookingDetailsCreator();

    public ParkingBookingDetailsEventData(Parking parcheggio, ActiveBookingItem prenotazione) {
        super();
        // Both values are null-checked up front, so hashCode and writeToParcel call them directly.
        Intrinsics.checkNotNullParameter(parcheggio, "parcheggio");
        Intrinsics.checkNotNullParameter(prenotazione, "prenotazione");
        this.parcheggio = parcheggio;
        this.prenotazione = prenotazione;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another ParkingBookingDetailsEventData can be equal, never a stop payload with the
        // same parking.
        if (!(other instanceof ParkingBookingDetailsEventData)) {
            return false;
        }
        ParkingBookingDetailsEventData bookingDetailsEventData = (ParkingBookingDetailsEventData) other;
        if (!Intrinsics.areEqual(this.parcheggio, bookingDetailsEventData.parcheggio)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prenotazione, bookingDetailsEventData.prenotazione)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Parking parking = this.parcheggio;
        // For example, parking hash 7 and booking hash 2 give 7 × 31 + 2 = 219.
        int result = (parking.hashCode() * 31) + this.prenotazione.hashCode();
        return result;
    }

    public String toString() {
        return "ParcheggioStrutturaBookingDetailsNavEventData(parcheggio=" + this.parcheggio + ", prenotazione=" + this.prenotazione + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Parking first, booking second, with no markers; the creator depends on this order.
        this.parcheggio.writeToParcel(parcel, flags);
        this.prenotazione.writeToParcel(parcel, flags);
    }

    static final class ParkingBookingDetailsCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Arguments are evaluated left to right, so the reads follow the write order.
            return new ParkingBookingDetailsEventData(Parking.CREATOR.createFromParcel(in), ActiveBookingItem.CREATOR.createFromParcel(in));
        }

        @Override
        public Object[] newArray(int size) {
            return new ParkingBookingDetailsEventData[size];
        }
    }
}
