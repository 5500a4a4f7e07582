/*
 * Parcelable navigation payload pairing a non-null Parking with one of its ActiveStopItem stops.
 * Equality and hashing cover both fields. The parcel form is the parking's body followed by the
 * stop's body, and the creator decodes them in that same order through each type's CREATOR.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import it.nornevel.move.core.parking.model.ActiveStopItem;
import it.nornevel.move.core.parking.model.Parking;


public final class ParkingActiveStopDetailsEventData extends NavEventData {

    public final Parking parcheggio;

    public final ActiveStopItem sosta;

    /**
     * Android finds this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ParkingActiveStopDetailsEventData> CREATOR = new ParkingActiveStopDetailsCreator();

    public ParkingActiveStopDetailsEventData(Parking parcheggio, ActiveStopItem sosta) {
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
        if (!(other instanceof ParkingActiveStopDetailsEventData)) {
            return false;
        }
        ParkingActiveStopDetailsEventData activeStopDetailsEventData = (ParkingActiveStopDetailsEventData) other;
        if (!Intrinsics.areEqual(this.parcheggio, activeStopDetailsEventData.parcheggio)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sosta, activeStopDetailsEventData.sosta)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Parking parking = this.parcheggio;
        // Standard two-field hash; for example, parking hash 10 and stop hash 3 give 10 × 31 + 3 =
        // 313.
        int result = (parking.hashCode() * 31) + this.sosta.hashCode();
        return result;
    }

    public String toString() {
        return "ParcheggioStrutturaActiveStopDetailsNavEventData(parcheggio=" + this.parcheggio + ", sosta=" + this.sosta + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The parking is written first and the stop second, with no markers between them, so the
        // reader must use this order.
        this.parcheggio.writeToParcel(parcel, flags);
        this.sosta.writeToParcel(parcel, flags);
    }

    static final class ParkingActiveStopDetailsCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Arguments are evaluated left to right, so Parking is decoded before ActiveStopItem,
            // which matches the write order.
            return new ParkingActiveStopDetailsEventData(Parking.CREATOR.createFromParcel(in), ActiveStopItem.CREATOR.createFromParcel(in));
        }

        public Object[] newArray(int size) {
            return new ParkingActiveStopDetailsEventData[size];
        }
    }
}
