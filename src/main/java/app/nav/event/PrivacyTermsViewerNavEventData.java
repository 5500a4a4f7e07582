/*
 * Carries one int field, versioneTerminiCondizioni, and parcels it as a single int. Equality
 * compares that int and hashCode returns it unchanged, so no other state takes part.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import text.StringUtils;

public final class PrivacyTermsViewerNavEventData extends NavEventData {
	public static final Parcelable.Creator<PrivacyTermsViewerNavEventData> CREATOR = new Parcelable.Creator<PrivacyTermsViewerNavEventData>() {
		@Override
		public PrivacyTermsViewerNavEventData createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// There is no validation: any int read, including 0 or a negative value, becomes the
			// stored field.
			return new PrivacyTermsViewerNavEventData(parcel.readInt());
		}

		@Override
		public PrivacyTermsViewerNavEventData[] newArray(int size) {
			return new PrivacyTermsViewerNavEventData[size];
		}
	};
	public final int versioneTerminiCondizioni;

	public PrivacyTermsViewerNavEventData(int versioneTerminiCondizioni) {
		this.versioneTerminiCondizioni = versioneTerminiCondizioni;
	}

	public int describeContents() {
		return 0;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PrivacyTermsViewerNavEventData)) {
			return false;
		}
		return this.versioneTerminiCondizioni == ((PrivacyTermsViewerNavEventData) obj).versioneTerminiCondizioni;
	}

	public int hashCode() {
		// The int is its own hash; for example, a field of 3 hashes to 3.
		return this.versioneTerminiCondizioni;
	}

	public String toString() {
		return StringUtils.concat("PrivacyTermsViewerNavEventData(versioneTerminiCondizioni=", this.versioneTerminiCondizioni, ")");
	}

	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		// This single int is the entire parcel form, mirrored by readInt in the CREATOR.
		parcel.writeInt(this.versioneTerminiCondizioni);
	}
}
