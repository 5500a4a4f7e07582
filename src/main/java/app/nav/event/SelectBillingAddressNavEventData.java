/*
 * Carries a list of billing addresses for navigation. The parcel holds the count followed by each
 * address written with its own writeToParcel and no class name. The reader therefore rebuilds
 * every element with BillingAddress.CREATOR, keeping the original order.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import it.nornevel.move.core.common.user.model.BillingAddress;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SelectBillingAddressNavEventData extends NavEventData {
    public static final Parcelable.Creator<SelectBillingAddressNavEventData> CREATOR = new Creator();
    public final List<BillingAddress> addresses;

    private static final class Creator implements Parcelable.Creator<SelectBillingAddressNavEventData> {
        Creator() {
        }

        @NonNull
        public SelectBillingAddressNavEventData createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The count written first bounds the loop; a count of 0 yields an empty list.
            int size = parcel.readInt();
            ArrayList addresses = new ArrayList(size);
            int i = 0;

            while(i != size) {
                ++i;
                // Each element is read with the address CREATOR because no class name or null
                // marker was written per element.
                addresses.add((BillingAddress)BillingAddress.CREATOR.createFromParcel(parcel));
            }
            return new SelectBillingAddressNavEventData((List<BillingAddress>) addresses);
        }

        @NonNull
        public SelectBillingAddressNavEventData[] newArray(int size) {
            return new SelectBillingAddressNavEventData[size];
        }
    }
    public SelectBillingAddressNavEventData(@NonNull List<BillingAddress> addresses) {
        this.addresses = addresses;
    }

    public String toString() {
       return "SelectBillingAddressNavEventData(addresses=" + this.addresses + ")";
    }

    public int hashCode() {
        // List hashing depends on element order, so the same addresses in another order hash
        // differently.
        return this.addresses.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectBillingAddressNavEventData)) {
            return false;
        }
        SelectBillingAddressNavEventData o = (SelectBillingAddressNavEventData) other;
        if (!Intrinsics.areEqual(this.addresses, o.addresses))
            return false;
        return true;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<BillingAddress> addresses =this.addresses;
        // The count comes first and the elements follow in iteration order, so the reader knows
        // how many to read.
        out.writeInt(addresses.size());

        Iterator itr = addresses.iterator();

        while (itr.hasNext()) {
            ((BillingAddress) itr.next()).writeToParcel(out, flags);
        }
    }
}
