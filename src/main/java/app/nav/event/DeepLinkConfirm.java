/*
 * Parcelable payload of three strings kept in fields h, u and b, written to and read from a Parcel
 * in that order, with value equality across all three.
 */
package app.nav.event;

import android.os.Parcel;

import java.util.Objects;

public final class DeepLinkConfirm extends NavEventData {

    public final String h;
    public final String u;
    public final String b;

    public DeepLinkConfirm(String h, String u, String b) {
        this.h = h;
        this.u = u;
        this.b = b;
    }

    public static final Creator<DeepLinkConfirm> CREATOR = new Creator<DeepLinkConfirm>() {
        @Override
        public DeepLinkConfirm createFromParcel(Parcel in) {
            // Constructor arguments are filled by position from three consecutive string reads,
            // matching the h, u, b order of writeToParcel.
            return new DeepLinkConfirm(in.readString(), in.readString(), in.readString());
        }

        @Override
        public DeepLinkConfirm[] newArray(int size) {
            return new DeepLinkConfirm[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(h);
        out.writeString(u);
        out.writeString(b);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeepLinkConfirm)) return false;

        DeepLinkConfirm that = (DeepLinkConfirm) other;

        // Compares with Objects.equals, returning at the first field that differs.
        if (!Objects.equals(h, that.h)) return false;
        if (!Objects.equals(u, that.u)) return false;
        return Objects.equals(b, that.b);
    }

    @Override
    public int hashCode() {
        // Combines the hashes as ((h * 31) + u) * 31 + b; each field is dereferenced, so all three
        // must be non-null here.
        int result = h.hashCode();
        result = 31 * result + u.hashCode();
        result = 31 * result + b.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DeepLinkConfirm(h=" + h + ", u=" + u + ", b=" + b + ")";
    }
}
