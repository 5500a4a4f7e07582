/*
 * Parcelable payload of three strings named otp, email and uuid, written and read in that fixed
 * order, with value equality and a toString that prints all three.
 */
package app.nav.event;

import android.os.Parcel;

import java.util.Objects;

public final class DeepLinkChangeMail extends NavEventData {

    public final String otp;
    public final String email;
    public final String uuid;

    public DeepLinkChangeMail(String otp, String email, String uuid) {
        this.otp = otp;
        this.email = email;
        this.uuid = uuid;
    }

    public static final Creator<DeepLinkChangeMail> CREATOR = new Creator<DeepLinkChangeMail>() {
        @Override
        public DeepLinkChangeMail createFromParcel(Parcel in) {
            // The three reads bind to otp, email and uuid by position, so they must follow the
            // write order in writeToParcel.
            return new DeepLinkChangeMail(in.readString(), in.readString(), in.readString());
        }

        @Override
        public DeepLinkChangeMail[] newArray(int size) {
            return new DeepLinkChangeMail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(otp);
        out.writeString(email);
        out.writeString(uuid);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeepLinkChangeMail)) return false;

        DeepLinkChangeMail that = (DeepLinkChangeMail) other;

        // Objects.equals lets a null field match a null field, returning at the first field that
        // differs.
        if (!Objects.equals(otp, that.otp)) return false;
        if (!Objects.equals(email, that.email)) return false;
        return Objects.equals(uuid, that.uuid);
    }

    @Override
    public int hashCode() {
        // Each field is dereferenced directly, so hashCode requires otp, email and uuid to be
        // non-null.
        int result = otp.hashCode();
        result = 31 * result + email.hashCode();
        result = 31 * result + uuid.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DeepLinkChangeMail(otp=" + otp + ", email=" + email + ", uuid=" + uuid + ")";
    }
}
