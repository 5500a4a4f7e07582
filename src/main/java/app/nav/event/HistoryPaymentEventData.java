/*
 * Holds a navigation flow key and an optional selected payment id, and parcels them as two
 * strings: the enum constant's name, then the id. The reader rebuilds the key with valueOf, so the
 * constant names must match on both sides of the parcel.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import navigation.NavigationKey;

public final class HistoryPaymentEventData extends NavEventData {
	public static final Parcelable.Creator<HistoryPaymentEventData> CREATOR = new Parcelable.Creator<HistoryPaymentEventData>() {
		@Override
		public HistoryPaymentEventData createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// valueOf throws if the name read is not a constant of NavigationKey.
			return new HistoryPaymentEventData(NavigationKey.valueOf(parcel.readString()), parcel.readString());
		}

		@Override
		public HistoryPaymentEventData[] newArray(int size) {
			return new HistoryPaymentEventData[size];
		}
	};
	public final NavigationKey flowType;
	/**
	 * May be null; Parcel strings carry null, and equals and hashCode treat null as an ordinary
	 * value.
	 */
	public final String idPaymentSelected;

	public HistoryPaymentEventData(NavigationKey navigationKey, String idPaymentSelected) {
		Intrinsics.checkNotNullParameter(navigationKey, "flowType");
		this.flowType = navigationKey;
		this.idPaymentSelected = idPaymentSelected;
	}

	public int describeContents() {
		return 0;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof HistoryPaymentEventData)) {
			return false;
		}
		HistoryPaymentEventData historyPaymentEventData = (HistoryPaymentEventData) obj;
		if (this.flowType == historyPaymentEventData.flowType && Intrinsics.areEqual(this.idPaymentSelected, historyPaymentEventData.idPaymentSelected)) {
			return true;
		}
		return false;
	}

	public int hashCode() {
		int hashCode = this.flowType.hashCode() * 31;
		String str = this.idPaymentSelected;
		// Computed as flowType.hashCode() * 31 plus the id's hash; with no selected id the result
		// is just flowType.hashCode() * 31.
		return hashCode + (str == null ? 0 : str.hashCode());
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("HistoryPaymentEventData(flowType=");
		sb.append(this.flowType);
		sb.append(", idPaymentSelected=");
		sb.append(this.idPaymentSelected);
		sb.append(")");
		return sb.toString();
	}

	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		parcel.writeString(this.flowType.name());
		parcel.writeString(this.idPaymentSelected);
	}
}
