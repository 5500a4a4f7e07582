/*
 * Parcelable payload of four strings in fields a, b, c and d, carried through a Parcel in
 * declaration order; equality and hashing both accept null in any field.
 */
package app.nav.event;

import android.os.Parcel;

import java.util.Objects;

public final class DeepLinkConfirmReset extends NavEventData {

    public final String a;
    public final String b;
    public final String c;
    public final String d;

    public DeepLinkConfirmReset(String a, String b, String c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public static final Creator<DeepLinkConfirmReset> CREATOR = new Creator<DeepLinkConfirmReset>() {
        @Override
        public DeepLinkConfirmReset createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four reads land in a, b, c and d in
            // the order writeToParcel wrote them.
            return new DeepLinkConfirmReset(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public DeepLinkConfirmReset[] newArray(int size) {
            return new DeepLinkConfirmReset[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeString(b);
        out.writeString(c);
        out.writeString(d);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeepLinkConfirmReset)) return false;

        DeepLinkConfirmReset that = (DeepLinkConfirmReset) other;

        // Each field is compared with Objects.equals, so two nulls in the same slot count as
        // equal.
        if (!Objects.equals(a, that.a)) return false;
        if (!Objects.equals(b, that.b)) return false;
        if (!Objects.equals(c, that.c)) return false;
        return Objects.equals(d, that.d);
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, so all-null fields give 0, and only d set to a string whose
        // hash is 5 gives 5.
        int result = a != null ? a.hashCode() : 0;
        result = 31 * result + (b != null ? b.hashCode() : 0);
        result = 31 * result + (c != null ? c.hashCode() : 0);
        result = 31 * result + (d != null ? d.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DeepLinkConfirmReset(a=" + a + ", b=" + b + ", c=" +
            c + ", d=" + d + ")";
    }
}
