/*
 * Holds one string value as navigation event data, written to and read from a Parcel as a single
 * string; the no-argument constructor delegates to the one-argument constructor.
 */
package app.nav.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class AuthNavEventData extends NavEventData {

    /**
     * Public and not final, so it can be reassigned after construction; the null check runs only
     * in the constructor.
     */
    public String value;

    public static final Parcelable.Creator<AuthNavEventData> CREATOR = new Parcelable.Creator<AuthNavEventData>() {
        public AuthNavEventData createFromParcel(Parcel in) {
            return new AuthNavEventData(in.readString());
        }

        public AuthNavEventData[] newArray(int size) {
            return new AuthNavEventData[size];
        }
    };

    public AuthNavEventData(String param1) {
        super();
        // Rejects null with a NullPointerException whose message is "param1".
        Objects.requireNonNull(param1, "param1");
        this.value = param1;
    }

    // Defaults to an empty value
    public AuthNavEventData() {
        this("");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuthNavEventData)) return false;
        AuthNavEventData that = (AuthNavEventData) o;
        return Objects.equals(this.value, that.value);
    }

    @Override
    public int hashCode() {
        // Equal values give equal hashes, since both equals and hashCode depend only on value.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "AuthNavEventData(param1=" + this.value + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Objects.requireNonNull(out, "out");

        out.writeString(this.value);
    }
}
