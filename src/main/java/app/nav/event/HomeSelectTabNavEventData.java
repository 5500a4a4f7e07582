/*
 * Names the home tab to select and parcels it as the enum constant's name, which the CREATOR turns
 * back into a TabDestination with valueOf. Equality is identity of the enum constant, so two
 * instances match exactly when they name the same tab.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import it.nornevel.move.core.BaseActivity.TabDestination;

public final class HomeSelectTabNavEventData extends NavEventData {
	public static final Parcelable.Creator<HomeSelectTabNavEventData> CREATOR = new Parcelable.Creator<HomeSelectTabNavEventData>() {
		@Override
		public HomeSelectTabNavEventData createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// valueOf throws on a name that is not a TabDestination constant, so writer and reader
			// must share the same enum.
			return new HomeSelectTabNavEventData(TabDestination.valueOf(parcel.readString()));
		}

		@Override
		public HomeSelectTabNavEventData[] newArray(int size) {
			return new HomeSelectTabNavEventData[size];
		}
	};
	public final TabDestination tabItemSelected;

	public HomeSelectTabNavEventData(TabDestination tabDestination) {
		Intrinsics.checkNotNullParameter(tabDestination, "tabItemSelected");
		this.tabItemSelected = tabDestination;
	}

	public int describeContents() {
		return 0;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof HomeSelectTabNavEventData) {
			return this.tabItemSelected == ((HomeSelectTabNavEventData) obj).tabItemSelected;
		}
		return false;
	}

	public int hashCode() {
		// Delegates to the enum constant, consistent with the identity test in equals.
		return this.tabItemSelected.hashCode();
	}

	public String toString() {
		return "HomeSelectTabNavEventData(tabItemSelected=" + this.tabItemSelected + ")";
	}

	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		parcel.writeString(this.tabItemSelected.name());
	}
}
