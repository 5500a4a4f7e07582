/*
 * Wraps one non-null string for the home navigation event and parcels it as a single string. The
 * no-argument constructor routes through the masked constructor with mask 1, so it produces the
 * empty string rather than null.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import text.StringUtils;

public final class HomeNavEventData extends NavEventData {
	public static final Parcelable.Creator<HomeNavEventData> CREATOR = new Parcelable.Creator<HomeNavEventData>() {
		@Override
		public HomeNavEventData createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			return new HomeNavEventData(parcel.readString());
		}

		@Override
		public HomeNavEventData[] newArray(int size) {
			return new HomeNavEventData[size];
		}
	};
	public final String value;

	/**
	 * Equivalent to new HomeNavEventData(""); the null passed here is discarded because mask bit 0
	 * is set.
	 */
	public HomeNavEventData() {
		this(null, 1);
	}

	public int describeContents() {
		return 0;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof HomeNavEventData)) {
			return false;
		}
		return Intrinsics.areEqual(this.value, ((HomeNavEventData) obj).value);
	}

	public int hashCode() {
		// No null check is needed because every constructor path ends in the checked one-argument
		// constructor.
		return this.value.hashCode();
	}

	public String toString() {
		return StringUtils.concat("HomeNavEventData(param1=", this.value, ")");
	}

	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		parcel.writeString(this.value);
	}

	public HomeNavEventData(String value) {
		Intrinsics.checkNotNullParameter(value, "param1");
		this.value = value;
	}

	public HomeNavEventData(String value, int mask) {
		// Bit 0 of the mask selects the empty default value.
		this((mask & 1) != 0 ? "" : value);
	}
}
