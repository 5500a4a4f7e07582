/*
 * Wraps one non-null LiveItemRefueling for the ongoing-refueling navigation event. Its parcel form
 * is the item's own, written by the item's writeToParcel and read back through
 * LiveItemRefueling.CREATOR. Equality and hashing also defer to the item.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import it.nornevel.move.core.home.model.LiveItemRefueling;

public final class RefuelingOnGoingNavEventData extends NavEventData {
	public static final Parcelable.Creator<RefuelingOnGoingNavEventData> CREATOR = new Parcelable.Creator<RefuelingOnGoingNavEventData>() {
		@Override
		public RefuelingOnGoingNavEventData createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Reads the item without a class tag, so the parcel must hold a LiveItemRefueling
			// written by writeToParcel below.
			return new RefuelingOnGoingNavEventData(LiveItemRefueling.CREATOR.createFromParcel(parcel));
		}

		@Override
		public RefuelingOnGoingNavEventData[] newArray(int size) {
			return new RefuelingOnGoingNavEventData[size];
		}
	};
	public final LiveItemRefueling item;

	public RefuelingOnGoingNavEventData(LiveItemRefueling liveItemRefueling) {
		Intrinsics.checkNotNullParameter(liveItemRefueling, "item");
		// This null check lets hashCode and writeToParcel dereference the item directly.
		this.item = liveItemRefueling;
	}

	public int describeContents() {
		return 0;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RefuelingOnGoingNavEventData)) {
			return false;
		}
		return Intrinsics.areEqual(this.item, ((RefuelingOnGoingNavEventData) obj).item);
	}

	public int hashCode() {
		return this.item.hashCode();
	}

	public String toString() {
		return "RefuelingOnGoingNavEventData(item=" + this.item + ")";
	}

	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		this.item.writeToParcel(parcel, flags);
	}
}
