/*
 * Wraps one non-null RefuelingPushContentModel for the refueling-done navigation event. Parceling
 * delegates entirely to the model: writeToParcel calls the model's writeToParcel, and the CREATOR
 * rebuilds it with RefuelingPushContentModel.CREATOR. The parcel layout is therefore exactly the
 * model's.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import it.nornevel.move.core.refueling.model.RefuelingPushContentModel;

public final class RefuelingDoneNavEventData extends NavEventData {
	public static final Parcelable.Creator<RefuelingDoneNavEventData> CREATOR = new Parcelable.Creator<RefuelingDoneNavEventData>() {
		@Override
		public RefuelingDoneNavEventData createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			return new RefuelingDoneNavEventData(RefuelingPushContentModel.CREATOR.createFromParcel(parcel));
		}

		@Override
		public RefuelingDoneNavEventData[] newArray(int size) {
			return new RefuelingDoneNavEventData[size];
		}
	};
	/**
	 * Equality and hashing depend only on this item, through its own equals and hashCode.
	 */
	public final RefuelingPushContentModel item;

	public RefuelingDoneNavEventData(RefuelingPushContentModel refuelingPushContentModel) {
		Intrinsics.checkNotNullParameter(refuelingPushContentModel, "item");
		this.item = refuelingPushContentModel;
	}

	public int describeContents() {
		return 0;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RefuelingDoneNavEventData)) {
			return false;
		}
		return Intrinsics.areEqual(this.item, ((RefuelingDoneNavEventData) obj).item);
	}

	public int hashCode() {
		return this.item.hashCode();
	}

	public String toString() {
		return "RefuelingDoneNavEventData(item=" + this.item + ")";
	}

	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		// No class tag or presence marker is written, so the reader must know the concrete type,
		// as the CREATOR does.
		this.item.writeToParcel(parcel, flags);
	}
}
