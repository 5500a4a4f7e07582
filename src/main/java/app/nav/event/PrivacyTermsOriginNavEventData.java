/*
 * Records which privacy entry point opened the terms flow and parcels it as the enum constant's
 * name, restored with PrivacyEntryPoint.valueOf. The origin is checked non-null at construction,
 * so hashCode, writeToParcel and toString can use it directly.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import it.nornevel.move.core.privacy.PrivacyEntryPoint;

public final class PrivacyTermsOriginNavEventData extends NavEventData {
	public static final Parcelable.Creator<PrivacyTermsOriginNavEventData> CREATOR = new Parcelable.Creator<PrivacyTermsOriginNavEventData>() {
		@Override
		public PrivacyTermsOriginNavEventData createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// valueOf throws on a name unknown to PrivacyEntryPoint, so both ends of the parcel
			// need the same set of constants.
			return new PrivacyTermsOriginNavEventData(PrivacyEntryPoint.valueOf(parcel.readString()));
		}

		@Override
		public PrivacyTermsOriginNavEventData[] newArray(int size) {
			return new PrivacyTermsOriginNavEventData[size];
		}
	};
	public final PrivacyEntryPoint origin;

	public PrivacyTermsOriginNavEventData(PrivacyEntryPoint privacyEntryPoint) {
		Intrinsics.checkNotNullParameter(privacyEntryPoint, "origin");
		this.origin = privacyEntryPoint;
	}

	public int describeContents() {
		return 0;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PrivacyTermsOriginNavEventData)) {
			return false;
		}
		// Enum constants are singletons, so an identity comparison decides equality.
		return this.origin == ((PrivacyTermsOriginNavEventData) obj).origin;
	}

	public int hashCode() {
		// Matches equals: the same constant always gives the same hash.
		return this.origin.hashCode();
	}

	public String toString() {
		return "PrivacyTermsOriginNavEventData(origin=" + this.origin + ")";
	}

	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		parcel.writeString(this.origin.name());
	}
}
