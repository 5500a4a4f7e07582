/*
 * Parcelable navigation payload holding a first-method flag and a contract number, with value
 * equality over both fields so that two payloads built from the same values compare and hash
 * alike.
 */
package app.nav.event;

import android.os.Parcel;

import java.util.Objects;

public final class CreditCardAddedNavEventData extends NavEventData {

    public final boolean isFirstMethod;
    public final String numContratto;

    public CreditCardAddedNavEventData(boolean isFirstMethod, String numContratto) {
        this.isFirstMethod = isFirstMethod;
        this.numContratto = numContratto;
    }

    public static final Creator<CreditCardAddedNavEventData> CREATOR = new Creator<CreditCardAddedNavEventData>() {
        @Override
        public CreditCardAddedNavEventData createFromParcel(Parcel in) {
            // The flag is read first as an int, then the string; this order must match
            // writeToParcel or the values shift.
            return new CreditCardAddedNavEventData(in.readInt() != 0, in.readString());
        }

        @Override
        public CreditCardAddedNavEventData[] newArray(int size) {
            return new CreditCardAddedNavEventData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(isFirstMethod ? 1 : 0);
        out.writeString(numContratto);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CreditCardAddedNavEventData)) return false;

        CreditCardAddedNavEventData that = (CreditCardAddedNavEventData) other;

        if (isFirstMethod != that.isFirstMethod) return false;
        return Objects.equals(numContratto, that.numContratto);
    }

    @Override
    public int hashCode() {
        // Starts from 1 or 0 for the flag and folds in the string hash with the usual 31
        // multiplier; for example true with a null number gives 31 * 1 + 0 = 31.
        int result = (isFirstMethod ? 1 : 0);
        result = 31 * result + (numContratto != null ? numContratto.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CreditCardAddedNavEventData(isFirstMethod=" + isFirstMethod +
            ", numContratto=" + numContratto + ")";
    }
}
