/*
 * Parcelable navigation payload pairing a non-null Parking with an ActiveStopItem stop, with the
 * same fields and parcel layout as the stop-details payload but as a separate type. Equality and
 * hashing cover both fields. The parcel form writes the parking and then the stop, and the creator
 * decodes them in that order.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import it.nornevel.move.core.parking.model.ActiveStopItem;
import it.nornevel.move.core.parking.model.Parking;


public final class ParkingActiveStopTerminationEventData extends NavEventData {

    public final Parking parcheggio;

    public final ActiveStopItem sosta;

    /**
     * Android finds this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ParkingActiveStopTerminationEventData> CREATOR = new ParkingActiveStopTerminationCreator();

    public ParkingActiveStopTerminationEventData(Parking parcheggio, ActiveStopItem sosta) {
        super();
        // Both values are null-checked up front, so hashCode and writeToParcel call them directly.
        Intrinsics.checkNotNullParameter(parcheggio, "parcheggio");
        Intrinsics.checkNotNullParameter(sosta, "sosta");
        this.parcheggio = parcheggio;
        this.sosta = sosta;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test keeps this type unequal to the details payload even when both hold
        // equal fields.
        if (!(other instanceof ParkingActiveStopTerminationEventData)) {
            return false;
        }
        ParkingActiveStopTerminationEventData activeStopTerminationEventData = (ParkingActiveStopTerminationEventData) other;
        if (!Intrinsics.areEqual(this.parcheggio, activeStopTerminationEventData.parcheggio)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sosta, activeStopTerminationEventData.sosta)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Parking parking = this.parcheggio;
        // For example, parking hash 10 and stop hash 3 give 10 × 31 + 3 = 313.
        int result = (parking.hashCode() * 31) + this.sosta.hashCode();
        return result;
    }

    public String toString() {
        return "ParcheggioStrutturaActiveStopTerminationNavEventData(parcheggio=" + this.parcheggio + ", sosta=" + this.sosta + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The parking is written first and the stop second, with no markers between them.
        this.parcheggio.writeToParcel(parcel, flags);
        this.sosta.writeToParcel(parcel, flags);
    }

    static final class ParkingActiveStopTerminationCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Arguments are evaluated left to right, so the reads follow the write order.
            return new ParkingActiveStopTerminationEventData(Parking.CREATOR.createFromParcel(in), ActiveStopItem.CREATOR.createFromParcel(in));
        }

        @Override
        public Object[] newArray(int size) {
            return new ParkingActiveStopTerminationEventData[size];
        }
    }
}
