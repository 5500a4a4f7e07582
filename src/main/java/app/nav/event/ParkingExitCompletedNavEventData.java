/*
 * Carries a completed exit for navigation: the exit item, an optional payment and the parking. The
 * parcel layout is the exit, then a 0/1 presence int, then the payment only when present, then the
 * parking. The Creator reads in that same order, so reordering either side corrupts every read
 * after it. Only the payment may be null, and hashCode and equals allow for that.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.nornevel.move.core.parking.model.ActiveExitItem;
import it.nornevel.move.core.parking.model.Parking;
import it.nornevel.move.core.parking.model.ParkingPaymentModel;

public final class ParkingExitCompletedNavEventData extends NavEventData {
    public static final Parcelable.Creator<ParkingExitCompletedNavEventData> CREATOR = new Creator();
    public final ActiveExitItem exit;
    public final ParkingPaymentModel payment;
    public final Parking parking;

    private static final class Creator implements Parcelable.Creator<ParkingExitCompletedNavEventData> {
        Creator() {
        }

        @NonNull
        public ParkingExitCompletedNavEventData createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, which keeps the reads in the written
            // order: exit, presence marker, optional payment, then parking.
            return new ParkingExitCompletedNavEventData((ActiveExitItem)ActiveExitItem.CREATOR.createFromParcel(parcel),
                    (ParkingPaymentModel)(parcel.readInt() == 0 ? null : ParkingPaymentModel.CREATOR.createFromParcel(parcel)),
                    (Parking)Parking.CREATOR.createFromParcel(parcel));
        }

        @NonNull
        public ParkingExitCompletedNavEventData[] newArray(int size) {
            return new ParkingExitCompletedNavEventData[size];
        }
    }

    /**
     * Exit and parking are null-checked, while payment is accepted as null.
     */
    public ParkingExitCompletedNavEventData(@NonNull ActiveExitItem exit, ParkingPaymentModel payment, @NonNull Parking parking) {
        Intrinsics.checkNotNullParameter(exit, "uscita");
        Intrinsics.checkNotNullParameter(parking, "parcheggio");
        this.exit = exit;
        this.payment = payment;
        this.parking = parking;
    }

    public String toString() {
        return "ParcheggioStrutturaActiveExitCompletedNavEventData(uscita=" + this.exit + ", pagamento=" + this.payment + ", parcheggio=" + this.parking + ")";
    }

    public int hashCode() {
        // A null payment contributes 0; e.g. exit hash 2, no payment and parking hash 3 give
        // (2*31+0)*31+3 = 1925.
        return ((this.exit.hashCode() * 31 + (this.payment == null ? 0 : this.payment.hashCode())) * 31) + this.parking.hashCode();
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParkingExitCompletedNavEventData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exit, ((ParkingExitCompletedNavEventData)obj).exit)) {
            return false;
        } else if (!Intrinsics.areEqual(this.payment, ((ParkingExitCompletedNavEventData)obj).payment)) {
            return false;
        } else if (!Intrinsics.areEqual(this.parking, ((ParkingExitCompletedNavEventData)obj).parking)) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.exit.writeToParcel(out, flags);
        // The 0/1 marker tells the reader whether payment bytes follow; a null payment writes only
        // the 0.
        if (this.payment == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.payment.writeToParcel(out, flags);
        }

        // Parking is written last, after the optional payment, which matches the read order.
        this.parking.writeToParcel(out, flags);
    }
}
