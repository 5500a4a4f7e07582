/*
 * Carries a single long amount as navigation event data, written to a Parcel with writeLong and
 * read back with readLong. There is no null case, since the field is primitive.
 */
package app.nav.event;

import android.os.Parcel;

import java.util.Objects;

public final class ParkingPayDebitNavEventData extends NavEventData {

    public final long amount;

    public static final Creator<ParkingPayDebitNavEventData> CREATOR = new Creator<ParkingPayDebitNavEventData>() {
        @Override
        public ParkingPayDebitNavEventData createFromParcel(Parcel in) {
            return new ParkingPayDebitNavEventData(in.readLong());
        }

        @Override
        public ParkingPayDebitNavEventData[] newArray(int size) {
            return new ParkingPayDebitNavEventData[size];
        }
    };

    /**
     * Any long is accepted, including zero and negative values.
     */
    public ParkingPayDebitNavEventData(long amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ParkingPayDebitNavEventData)) return false;
        ParkingPayDebitNavEventData that = (ParkingPayDebitNavEventData) o;
        return this.amount == that.amount;
    }

    @Override
    public int hashCode() {
        // Boxing to Long gives the standard long hash, (int)(amount ^ (amount >>> 32)); for
        // example, 5 hashes to 5 and 1L << 32 hashes to 1.
        Long qObj = this.amount;
        return qObj.hashCode();
    }

    @Override
    public String toString() {
        return "ParcheggioStrutturaPayDebitNavEventData(amount=" + this.amount + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Objects.requireNonNull(out, "out");
        out.writeLong(this.amount);
    }
}
