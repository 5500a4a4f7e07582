/*
 * Parcelable payload pairing an int version number with a PrivacyEntryPoint enum value, which
 * crosses the Parcel as its constant name.
 */
package app.nav.event;

import android.os.Parcel;

import it.nornevel.move.core.privacy.PrivacyEntryPoint;

public final class PrivacyTermsNavEventData extends NavEventData {

    public final int versioneTerminiCondizioni;
    public final PrivacyEntryPoint origin;

    public PrivacyTermsNavEventData(int versioneTerminiCondizioni, PrivacyEntryPoint origin) {
        this.versioneTerminiCondizioni = versioneTerminiCondizioni;
        this.origin = origin;
    }

    public static final Creator<PrivacyTermsNavEventData> CREATOR = new Creator<PrivacyTermsNavEventData>() {
        @Override
        public PrivacyTermsNavEventData createFromParcel(Parcel in) {
            // valueOf rebuilds the enum by name; it throws IllegalArgumentException for a name
            // that matches no constant and NullPointerException for a null string.
            return new PrivacyTermsNavEventData(in.readInt(), PrivacyEntryPoint.valueOf(in.readString()));
        }

        @Override
        public PrivacyTermsNavEventData[] newArray(int size) {
            return new PrivacyTermsNavEventData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(versioneTerminiCondizioni);
        // Writing name() keeps the parcel independent of constant order, but requires origin to be
        // non-null.
        out.writeString(origin.name());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PrivacyTermsNavEventData)) return false;

        PrivacyTermsNavEventData that = (PrivacyTermsNavEventData) other;

        if (versioneTerminiCondizioni != that.versioneTerminiCondizioni) return false;
        // Enum constants are singletons, so identity comparison is enough.
        return origin == that.origin;
    }

    @Override
    public int hashCode() {
        // Starts from the raw version and adds the enum hash; for version 3 the result is 93 plus
        // the origin's hash.
        int result = versioneTerminiCondizioni;
        result = 31 * result + origin.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PrivacyTermsNavEventData(versioneTerminiCondizioni=" + versioneTerminiCondizioni +
            ", origin=" + origin + ")";
    }
}
