/*
 * Parcelable navigation payload wrapping one non-null AffiliatedParking. Equality, hashing and the
 * text form all delegate to the wrapped parking. The parcel form is just the parking's own parcel
 * body, which the creator reads back through AffiliatedParking.CREATOR.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import it.nornevel.move.core.torledorPostVendita.model.AffiliatedParking;


public final class AffiliatedParkingDetailsEventData extends NavEventData {
    public final AffiliatedParking affiliatedParking;

    public static final Parcelable.Creator<AffiliatedParkingDetailsEventData> CREATOR = new AffiliatedParkingDetailsCreator();

    public AffiliatedParkingDetailsEventData(AffiliatedParking affiliatedParking) {
        super();
        // Null is rejected at construction, which lets hashCode and writeToParcel dereference the
        // field without checks.
        Intrinsics.checkNotNullParameter(affiliatedParking, "affiliatedParking");
        this.affiliatedParking = affiliatedParking;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AffiliatedParkingDetailsEventData)) {
            return false;
        }
        AffiliatedParkingDetailsEventData ap = (AffiliatedParkingDetailsEventData) other;
        // Equality is whatever AffiliatedParking.equals decides, reached through the null-safe
        // areEqual.
        if (!Intrinsics.areEqual(this.affiliatedParking, ap.affiliatedParking)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        AffiliatedParking parking = this.affiliatedParking;
        int result = parking.hashCode();
        return result;
    }

    public String toString() {
        return "AffiliatedParkingDetailsNavEventData(affiliatedParking=" + this.affiliatedParking + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only the parking's body is written, with no class name or null marker, so the reader
        // must decode it with AffiliatedParking.CREATOR at the same position.
        this.affiliatedParking.writeToParcel(parcel, flags);
    }

    private static final class AffiliatedParkingDetailsCreator implements Parcelable.Creator {
        public AffiliatedParkingDetailsCreator() {
        }

        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // The decoded parking passes through the constructor again, so it is null-checked on
            // the way back in as well.
            return new AffiliatedParkingDetailsEventData(AffiliatedParking.CREATOR.createFromParcel(in));
        }

        @Override
        public Object[] newArray(int size) {
            return new AffiliatedParkingDetailsEventData[size];
        }
    }
}
