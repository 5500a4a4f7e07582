/*
 * Carries an Origin and an optional phone string as navigation event data that can be written into
 * and rebuilt from an Android Parcel. writeToParcel stores the origin by its enum name and then
 * the phone. CREATOR reads the two strings back in that same order and turns the name into an
 * Origin with valueOf.
 */
package app.nav.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import app.origin.Origin;

public final class AssistanceNavEventData extends NavEventData {

    /**
     * Required; the constructor throws NullPointerException on null.
     */
    public final Origin origin;
    /**
     * May be null: Parcel strings can carry null, and equals and hashCode both allow it.
     */
    public final String phone;

    public static final Parcelable.Creator<AssistanceNavEventData> CREATOR = new Parcelable.Creator<AssistanceNavEventData>() {
        public AssistanceNavEventData createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first string read is the origin name
            // and the second is the phone; valueOf throws IllegalArgumentException if the name
            // matches no Origin constant.
            return new AssistanceNavEventData(Origin.valueOf(in.readString()), in.readString());
        }

        public AssistanceNavEventData[] newArray(int size) {
            return new AssistanceNavEventData[size];
        }
    };

    public AssistanceNavEventData(Origin origin, String phone) {
        super();
        Objects.requireNonNull(origin, "origin");

        this.origin = origin;
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AssistanceNavEventData)) return false;
        AssistanceNavEventData that = (AssistanceNavEventData) o;
        return origin == that.origin && Objects.equals(phone, that.phone);
    }

    @Override
    public int hashCode() {
        // For example, with a null phone the result is origin.hashCode() * 31 + 0.
        return origin.hashCode() * 31 + ((phone != null) ? phone.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AssistanceNavEventData(" +
                "origin=" + origin + ", strutturaPhone=" + phone + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Objects.requireNonNull(out, "out");
        out.writeString(origin.name());
        out.writeString(phone);
    }
}
