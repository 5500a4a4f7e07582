/*
 * Carries a possibly null list of AuthEvent steps and parcels it in a nullable list format. A 0
 * int means no list; otherwise a header is written, followed by each step via writeParcelable. The
 * CREATOR reads a nonzero flag, a count, then that many steps through readParcelable with this
 * class's loader, so the header from ParcelListWriter must hold the flag and the count in that
 * order.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import app.auth.AuthEvent;
import parcels.ParcelListWriter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MandatoryStepList extends NavEventData {
	public static final Parcelable.Creator<MandatoryStepList> CREATOR = new Parcelable.Creator<MandatoryStepList>() {
		@Override
		public MandatoryStepList createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			ArrayList arrayList;
			if (parcel.readInt() == 0) {
				arrayList = null;
			} else {
				int readInt = parcel.readInt();
				arrayList = new ArrayList(readInt);
				// A count of 0 yields an empty list rather than null, so an empty list and no list
				// stay distinct across the parcel.
				for (int index = 0; index != readInt; index++) {
					arrayList.add(parcel.readParcelable(MandatoryStepList.class.getClassLoader()));
				}
			}
			return new MandatoryStepList(arrayList);
		}

		@Override
		public MandatoryStepList[] newArray(int size) {
			return new MandatoryStepList[size];
		}
	};
	public final List<AuthEvent> mandatoryStepList;

	public MandatoryStepList(List<AuthEvent> list) {
		this.mandatoryStepList = list;
	}

	/** No steps (the list left null). */
	public MandatoryStepList() {
		this(null);
	}

	public int describeContents() {
		return 0;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof MandatoryStepList)) {
			return false;
		}
		return Intrinsics.areEqual(this.mandatoryStepList, ((MandatoryStepList) obj).mandatoryStepList);
	}

	public int hashCode() {
		List<AuthEvent> list = this.mandatoryStepList;
		return list == null ? 0 : list.hashCode();
	}

	public String toString() {
		return "MandatoryStepList(mandatoryStepList=" + this.mandatoryStepList + ")";
	}

	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		List<AuthEvent> list = this.mandatoryStepList;
		if (list == null) {
			parcel.writeInt(0);
			return;
		}
		// Writes the list header and hands back an iterator over the steps.
		Iterator iterator = ParcelListWriter.startList(parcel, 1, list);
		while (iterator.hasNext()) {
			// Each step must be Parcelable for this cast. writeParcelable records the step's class
			// so that readParcelable can pick the matching creator.
			parcel.writeParcelable((Parcelable) iterator.next(), flags);
		}
	}
}
