/*
 * Carries an active parking item, an optional lines item, an origin string and a push-notification
 * flag as a navigation payload, and moves them through an Android Parcel. writeToParcel and the
 * CREATOR must agree field by field. The order is the active item, then a presence int followed by
 * the optional item, then the origin string, then the flag as an int. The two checked constructor
 * arguments cannot be null, so equals, hashCode and the parcel format only have to handle absence
 * for bluLinesItem.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCombiner;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;
import it.nornevel.move.core.parking.model.BluLinesItem;

public final class ExtendActiveParkingNavEventData extends NavEventData {
	/**
	 * Android looks up this static field named CREATOR to rebuild instances. It reads the fields
	 * in exactly the order writeToParcel writes them, and a 0 presence int means the optional
	 * lines item was absent.
	 */
	public static final Parcelable.Creator<ExtendActiveParkingNavEventData> CREATOR = new Parcelable.Creator<ExtendActiveParkingNavEventData>() {
		@Override
		public ExtendActiveParkingNavEventData createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			return new ExtendActiveParkingNavEventData(BluLinesActiveParkingItem.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : BluLinesItem.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() != 0);
		}

		@Override
		public ExtendActiveParkingNavEventData[] newArray(int size) {
			return new ExtendActiveParkingNavEventData[size];
		}
	};
	public final BluLinesActiveParkingItem bluLinesActiveParkingItem;
	/**
	 * The only field that may be null; see the presence marker written in writeToParcel.
	 */
	public final BluLinesItem bluLinesItem;
	public final boolean isFromPushNotification;
	public final String provenienza;

	public ExtendActiveParkingNavEventData(BluLinesActiveParkingItem bluLinesActiveParkingItem, BluLinesItem bluLinesItem, String provenienza, boolean isFromPushNotification) {
		Intrinsics.checkNotNullParameter(bluLinesActiveParkingItem, "bluLinesActiveParkingItem");
		Intrinsics.checkNotNullParameter(provenienza, "provenienza");
		this.bluLinesActiveParkingItem = bluLinesActiveParkingItem;
		this.bluLinesItem = bluLinesItem;
		this.provenienza = provenienza;
		this.isFromPushNotification = isFromPushNotification;
	}

	public int describeContents() {
		return 0;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ExtendActiveParkingNavEventData)) {
			return false;
		}
		ExtendActiveParkingNavEventData other = (ExtendActiveParkingNavEventData) obj;
		if (!Intrinsics.areEqual(this.bluLinesActiveParkingItem, other.bluLinesActiveParkingItem) || !Intrinsics.areEqual(this.bluLinesItem, other.bluLinesItem) || !Intrinsics.areEqual(this.provenienza, other.provenienza) || this.isFromPushNotification != other.isFromPushNotification) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		// Folds the active item, then the optional item (0 when absent), then the origin through
		// HashCombiner. For example, with no lines item and an active-item hash of 5, the second
		// argument is (0 + 5 * 31) * 31 = 4805.
		int hash = HashCombiner.combine(this.provenienza, ((this.bluLinesItem == null ? 0 : this.bluLinesItem.hashCode()) + (this.bluLinesActiveParkingItem.hashCode() * 31)) * 31, 31);
		boolean fromPush = this.isFromPushNotification;
		if (fromPush) {
			fromPush = true;
		}
		// The flag contributes 1 when true and 0 when false, matching equals, which compares it
		// directly.
		return hash + (fromPush ? 1 : 0);
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("EstendiSostaCorrenteNavEventData(bluLinesActiveParkingItem=");
		sb.append(this.bluLinesActiveParkingItem);
		sb.append(", bluLinesItem=");
		sb.append(this.bluLinesItem);
		sb.append(", provenienza=");
		sb.append(this.provenienza);
		sb.append(", isFromPushNotification=");
		sb.append(this.isFromPushNotification);
		sb.append(")");
		return sb.toString();
	}

	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		this.bluLinesActiveParkingItem.writeToParcel(parcel, flags);
		BluLinesItem item = this.bluLinesItem;
		// Writes 0 or 1 before the optional item so the reader knows whether to call the item's
		// CREATOR. Without the marker, every later field would be read from the wrong position.
		if (item == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			item.writeToParcel(parcel, flags);
		}
		parcel.writeString(this.provenienza);
		parcel.writeInt(this.isFromPushNotification ? 1 : 0);
	}
}
