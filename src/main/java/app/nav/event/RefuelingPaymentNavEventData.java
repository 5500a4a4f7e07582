/*
 * Wraps one non-null RefuelingOperationModel for the refueling payment navigation event.
 * writeToParcel delegates to the model's writeToParcel, and the CREATOR rebuilds it with
 * RefuelingOperationModel.CREATOR. The parcel layout is just the model's, with no marker or class
 * tag.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import it.nornevel.move.core.refueling.model.RefuelingOperationModel;

public final class RefuelingPaymentNavEventData extends NavEventData {
	public static final Parcelable.Creator<RefuelingPaymentNavEventData> CREATOR = new Parcelable.Creator<RefuelingPaymentNavEventData>() {
		@Override
		public RefuelingPaymentNavEventData createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			return new RefuelingPaymentNavEventData(RefuelingOperationModel.CREATOR.createFromParcel(parcel));
		}

		@Override
		public RefuelingPaymentNavEventData[] newArray(int size) {
			return new RefuelingPaymentNavEventData[size];
		}
	};
	/**
	 * The sole state: equals, hashCode and toString each defer to this model.
	 */
	public final RefuelingOperationModel item;

	public RefuelingPaymentNavEventData(RefuelingOperationModel refuelingOperationModel) {
		Intrinsics.checkNotNullParameter(refuelingOperationModel, "item");
		this.item = refuelingOperationModel;
	}

	public int describeContents() {
		// 0 means the parcel carries no special objects such as file descriptors.
		return 0;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RefuelingPaymentNavEventData)) {
			return false;
		}
		return Intrinsics.areEqual(this.item, ((RefuelingPaymentNavEventData) obj).item);
	}

	public int hashCode() {
		// The item cannot be null here, since the constructor rejects a null item.
		return this.item.hashCode();
	}

	public String toString() {
		return "RefuelingPaymentNavEventData(item=" + this.item + ")";
	}

	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		this.item.writeToParcel(parcel, flags);
	}
}
