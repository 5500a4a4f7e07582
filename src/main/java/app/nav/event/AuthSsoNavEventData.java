/*
 * Bundles mail, password and full name strings as navigation event data that round-trips through
 * an Android Parcel. The constructor requires all three. They are written in the order mail,
 * password, fullName and read back by CREATOR in the same order, so the two sequences must change
 * together. equals and hashCode cover all three fields, while toString leaves the password out.
 */
package app.nav.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class AuthSsoNavEventData extends NavEventData {

    public final String mail;
    public final String password;
    public final String fullName;

    public static final Parcelable.Creator<AuthSsoNavEventData> CREATOR = new Parcelable.Creator<AuthSsoNavEventData>() {

        public AuthSsoNavEventData createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the three reads map to mail, password and
            // fullName in the order writeToParcel wrote them.
            return new AuthSsoNavEventData(in.readString(), in.readString(), in.readString());
        }

        public AuthSsoNavEventData[] newArray(int size) {
            return new AuthSsoNavEventData[size];
        }
    };

    public AuthSsoNavEventData(String mail, String password, String fullName) {
        super();
        Objects.requireNonNull(mail, "mail");
        Objects.requireNonNull(password, "password");
        Objects.requireNonNull(fullName, "fullName");

        this.mail = mail;
        this.password = password;
        this.fullName = fullName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuthSsoNavEventData)) return false;
        AuthSsoNavEventData that = (AuthSsoNavEventData) o;
        return Objects.equals(mail, that.mail) && Objects.equals(password, that.password) && Objects.equals(fullName, that.fullName);
    }

    @Override
    public int hashCode() {
        // Combines the three hashes as (mail * 31 + password) * 31 + fullName; for example, hashes
        // 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        return ((mail.hashCode() * 31) + password.hashCode()) * 31 + fullName.hashCode();
    }

    @Override
    public String toString() {
        // The text masks the password.
        return "AuthSSONavEventData(" +
                "mail=" + mail + ", password=***, fullName=" + fullName + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Objects.requireNonNull(out, "out");

        out.writeString(mail);
        out.writeString(password);
        out.writeString(fullName);
    }
}
