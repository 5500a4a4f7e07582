/*
 * Parcelable payload carrying a contract id and an action string, written and read as two
 * consecutive strings, with value equality over both.
 */
package app.nav.event;

import android.os.Parcel;

import java.util.Objects;

public final class TorledorProfileNavEventData extends NavEventData {

    public final String contractId;
    public final String action;

    public TorledorProfileNavEventData(String contractId, String action) {
        this.contractId = contractId;
        this.action = action;
    }

    public static final Creator<TorledorProfileNavEventData> CREATOR = new Creator<TorledorProfileNavEventData>() {
        @Override
        public TorledorProfileNavEventData createFromParcel(Parcel in) {
            // The first string read becomes contractId and the second becomes action, matching the
            // write order.
            return new TorledorProfileNavEventData(in.readString(), in.readString());
        }

        @Override
        public TorledorProfileNavEventData[] newArray(int size) {
            return new TorledorProfileNavEventData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(contractId);
        out.writeString(action);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TorledorProfileNavEventData)) return false;

        TorledorProfileNavEventData that = (TorledorProfileNavEventData) other;

        // Both fields use Objects.equals, so null matches null.
        if (!Objects.equals(contractId, that.contractId)) return false;
        return Objects.equals(action, that.action);
    }

    @Override
    public int hashCode() {
        // contractId is dereferenced directly while action falls back to 0 when null; for example
        // a null action gives 31 times the id's hash.
        int result = contractId.hashCode();
        result = 31 * result + (action != null ? action.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TorledorProfileNavEventData(contractId=" + contractId +
            ", action=" + action + ")";
    }
}
