/*
 * Carries the current email string as navigation event data, stored in a Parcel as a single string
 * and read back by CREATOR through the same constructor, which rejects null. equals and hashCode
 * depend only on that string.
 */
package app.nav.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ChangeEmailNavEventData extends NavEventData {

    public final String currentEmail;

    public static final Parcelable.Creator<ChangeEmailNavEventData> CREATOR = new Parcelable.Creator<ChangeEmailNavEventData>() {
        public ChangeEmailNavEventData createFromParcel(Parcel in) {
            // A null string read here makes the constructor throw NullPointerException.
            return new ChangeEmailNavEventData(in.readString());
        }

        public ChangeEmailNavEventData[] newArray(int size) {
            return new ChangeEmailNavEventData[size];
        }
    };

    public ChangeEmailNavEventData(String currentEmail) {
        super();

        // Because the field is final and checked here, it is never null after construction, so
        // Objects.hashCode below always yields currentEmail.hashCode().
        Objects.requireNonNull(currentEmail, "currentEmail");
        this.currentEmail = currentEmail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChangeEmailNavEventData)) return false;
        ChangeEmailNavEventData that = (ChangeEmailNavEventData) o;
        return Objects.equals(currentEmail, that.currentEmail);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(currentEmail);
    }

    @Override
    public String toString() {
        return "TorledorChangeEmailNavEventData(" +
                "currentEmail=" + currentEmail +
                ')';
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Objects.requireNonNull(out, "out");

        out.writeString(currentEmail);
    }
}
