/*
 * Carries a possibly null ArrayList of RefuelingModel items. It parcels a presence int, then, when
 * the list is present, the element count and each model's own parcel form. The CREATOR mirrors
 * that layout and reads the models through RefuelingModel.CREATOR, since no per-element class tag
 * is written.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import it.nornevel.move.core.refueling.model.RefuelingModel;
import parcels.ParcelListReader;

import java.util.ArrayList;

public final class RefuelingListNavEventData extends NavEventData {
	public static final Parcelable.Creator<RefuelingListNavEventData> CREATOR = new Parcelable.Creator<RefuelingListNavEventData>() {
		@Override
		public RefuelingListNavEventData createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			ArrayList arrayList;
			if (parcel.readInt() == 0) {
				arrayList = null;
			} else {
				int readInt = parcel.readInt();
				ArrayList readList = new ArrayList(readInt);
				int index = 0;
				// The loop takes readNext's return value as the next index and stops once it
				// equals the count read. An empty list (count 0) skips the loop and comes back
				// empty, not null.
				while (index != readInt) {
					index = ParcelListReader.readNext(RefuelingModel.CREATOR, parcel, readList, index, 1);
				}
				arrayList = readList;
			}
			return new RefuelingListNavEventData(arrayList);
		}

		@Override
		public RefuelingListNavEventData[] newArray(int size) {
			return new RefuelingListNavEventData[size];
		}
	};
	public final ArrayList<RefuelingModel> item;

	public RefuelingListNavEventData(ArrayList<RefuelingModel> arrayList) {
		this.item = arrayList;
	}

	public int describeContents() {
		return 0;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RefuelingListNavEventData)) {
			return false;
		}
		return Intrinsics.areEqual(this.item, ((RefuelingListNavEventData) obj).item);
	}

	public int hashCode() {
		ArrayList<RefuelingModel> arrayList = this.item;
		return arrayList == null ? 0 : arrayList.hashCode();
	}

	public String toString() {
		return "RefuelingListNavEventData(item=" + this.item + ")";
	}

	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		ArrayList<RefuelingModel> arrayList = this.item;
		if (arrayList == null) {
			parcel.writeInt(0);
			return;
		}
		// 1 marks a present list; the reader treats 0 as no list at all.
		parcel.writeInt(1);
		parcel.writeInt(arrayList.size());
		// Elements must be non-null here, since each one is asked to write itself.
		for (RefuelingModel model : arrayList) {
			model.writeToParcel(parcel, flags);
		}
	}
}
