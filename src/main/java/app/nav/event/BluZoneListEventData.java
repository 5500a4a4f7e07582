/*
 * Parcelable navigation payload holding a list of BluLinesItem zones. Equality and hashing
 * delegate to the list. The parcel form is an element count followed by each item's body, and the
 * creator rebuilds an ArrayList of that size.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import it.nornevel.move.core.parking.model.BluLinesItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import parcels.ParcelListReader;

public final class BluZoneListEventData extends NavEventData {

    /**
     * The constructor does not check for null, but hashCode and writeToParcel dereference the
     * list, so callers must pass a non-null list.
     */
    public final List<BluLinesItem> zoneList;

    public static final Parcelable.Creator<BluZoneListEventData> CREATOR = new BluZoneListCreator();

    public BluZoneListEventData(List<BluLinesItem> zoneList) {
        this.zoneList = zoneList;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BluZoneListEventData)) {
            return false;
        }
        BluZoneListEventData bluZoneListEventData = (BluZoneListEventData) other;
        if (!Intrinsics.areEqual(this.zoneList, bluZoneListEventData.zoneList)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<BluLinesItem> list = this.zoneList;
        int result = list.hashCode();
        return result;
    }

    public String toString() {
        return "StrisceBluZoneListNavEventData(zoneList=" + this.zoneList + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<BluLinesItem> list = this.zoneList;
        // Format: the count, then each item's body with no per-item null marker; three zones, for
        // example, write the int 3 followed by three bodies.
        parcel.writeInt(list.size());
        Iterator<BluLinesItem> iterator = list.iterator();

        while (iterator.hasNext()) {
            BluLinesItem it = iterator.next();
            it.writeToParcel(parcel, flags);
        }
    }

    private static final class BluZoneListCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            int size = in.readInt();
            // The list is presized to the count read from the parcel.
            ArrayList<BluLinesItem> list = new ArrayList<>(size);
            // The loop body is empty. The update clause passes the creator, parcel, list and
            // current index to the helper and uses its return value as the next index, and the
            // loop ends when that index equals size. With size 0, nothing is read.
            for (int i = 0; i != size; i = ParcelListReader.readNext(BluLinesItem.CREATOR, in, list, i, 1)) {
            }
            return new BluZoneListEventData(list);
        }

        @Override
        public Object[] newArray(int size) {
            return new BluZoneListEventData[size];
        }
    }
}
