/*
 * Carries one active parking item as a parcelable navigation payload. Writing delegates to the
 * item's own writeToParcel, and reading rebuilds it with the item's CREATOR, so the item's parcel
 * layout is the whole layout here. Equality and hashing rest only on that item.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;

public final class CurrentParkingNavEventData extends NavEventData {
    /**
     * Android finds this field by name when unparceling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<CurrentParkingNavEventData> CREATOR = new Creator();
    public final BluLinesActiveParkingItem bluLinesActiveParkingItem;

    private static final class Creator implements Parcelable.Creator<CurrentParkingNavEventData> {
        Creator() {
        }

        @NonNull
        public CurrentParkingNavEventData createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads exactly what writeToParcel wrote: the item's fields with no presence marker
            // before them, since the item is never null here.
            return new CurrentParkingNavEventData((BluLinesActiveParkingItem)BluLinesActiveParkingItem.CREATOR.createFromParcel(parcel));
        }

        @NonNull
        public CurrentParkingNavEventData[] newArray(int size) {
            return new CurrentParkingNavEventData[size];
        }
    }

    public CurrentParkingNavEventData(@NonNull BluLinesActiveParkingItem bluLinesActiveParkingItem) {
        Intrinsics.checkNotNullParameter(bluLinesActiveParkingItem, "bluLinesActiveParkingItem");
        this.bluLinesActiveParkingItem = bluLinesActiveParkingItem;
    }

    public String toString() {
        return "SostaCorrenteNavEventData(bluLinesActiveParkingItem=" + this.bluLinesActiveParkingItem + ")";
    }

    public int hashCode() {
        // Uses the item's hash alone, which matches equals comparing only the item.
        return this.bluLinesActiveParkingItem.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentParkingNavEventData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bluLinesActiveParkingItem, ((CurrentParkingNavEventData)obj).bluLinesActiveParkingItem)) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // No marker or length precedes the item, so createFromParcel must read it first and alone.
        this.bluLinesActiveParkingItem.writeToParcel(out, flags);
    }
}
