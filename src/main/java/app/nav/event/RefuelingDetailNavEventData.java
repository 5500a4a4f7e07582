/*
 * Pairs a non-null source string with a RefuelingModel for a refueling detail screen. It parcels
 * them as the string followed by the model's own parcel form. The CREATOR reads in that same
 * order, delegating to RefuelingModel.CREATOR, so swapping the two writes would misread both
 * fields.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import it.nornevel.move.core.refueling.model.RefuelingModel;

public final class RefuelingDetailNavEventData extends NavEventData {
	public static final Parcelable.Creator<RefuelingDetailNavEventData> CREATOR = new Parcelable.Creator<RefuelingDetailNavEventData>() {
		@Override
		public RefuelingDetailNavEventData createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Java evaluates arguments left to right, so readString runs before the model is read,
			// matching the write order.
			return new RefuelingDetailNavEventData(parcel.readString(), RefuelingModel.CREATOR.createFromParcel(parcel));
		}

		@Override
		public RefuelingDetailNavEventData[] newArray(int size) {
			return new RefuelingDetailNavEventData[size];
		}
	};
	public final RefuelingModel item;
	public final String source;

	public RefuelingDetailNavEventData(String source, RefuelingModel refuelingModel) {
		Intrinsics.checkNotNullParameter(source, "source");
		Intrinsics.checkNotNullParameter(refuelingModel, "item");
		this.source = source;
		this.item = refuelingModel;
	}

	public int describeContents() {
		return 0;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RefuelingDetailNavEventData)) {
			return false;
		}
		RefuelingDetailNavEventData refuelingDetailNavEventData = (RefuelingDetailNavEventData) obj;
		if (!Intrinsics.areEqual(this.source, refuelingDetailNavEventData.source) || !Intrinsics.areEqual(this.item, refuelingDetailNavEventData.item)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		// Uses the usual 31-based combination, source.hashCode() * 31 + item.hashCode(), so an
		// equal source and item give equal hashes, as equals requires.
		return this.item.hashCode() + (this.source.hashCode() * 31);
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("RefuelingDetailNavEventData(source=");
		sb.append(this.source);
		sb.append(", item=");
		sb.append(this.item);
		sb.append(")");
		return sb.toString();
	}

	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		parcel.writeString(this.source);
		// The model writes itself without a class tag, which is why the reader names
		// RefuelingModel.CREATOR explicitly.
		this.item.writeToParcel(parcel, flags);
	}
}
