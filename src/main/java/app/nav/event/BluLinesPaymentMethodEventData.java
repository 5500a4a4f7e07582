/*
 * Parcelable navigation payload for choosing a payment method for blue-line parking. It carries
 * amounts, an end time, optional parking items, a stall code, a geofence point and a tracking
 * option. Equality and hashing cover all eight fields. Nullable parcelable fields are written
 * behind a 0/1 presence marker, and the creator reads every value back in the same order it was
 * written.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;
import it.nornevel.move.core.parking.model.BluLinesItem;


import hashing.HashCombiner;

public final class BluLinesPaymentMethodEventData extends NavEventData {


    public final BluLinesActiveParkingItem bluLinesActiveParkingItem;

    public final BluLinesItem bluLinesItem;

    public final long endDate;

    /**
     * amount is hashed first and compared as a plain int; no unit or range is enforced here.
     */
    public final int amount;

    public final String stalloCode;

    public final LatLng geofenceLatLng;

    public final String durationSettingTrackingOption;

    /**
     * Set to -1 when its bit in the defaults mask is set.
     */
    public final int totalAmount;

    public static final Parcelable.Creator<BluLinesPaymentMethodEventData> CREATOR = new BluLinesPaymentMethodCreator();

    // Fills in defaults for the arguments flagged in defaultsMask
    public BluLinesPaymentMethodEventData(int amount, BluLinesActiveParkingItem bluLinesActiveParkingItem, BluLinesItem bluLinesItem, long endDate, String stalloCode, LatLng geofenceLatLng, String durationSettingTrackingOption, int totalAmount, int defaultsMask) {
        this(amount, (defaultsMask & 2) != 0 ? null : bluLinesActiveParkingItem, bluLinesItem, endDate, (defaultsMask & 16) != 0 ? null : stalloCode, (defaultsMask & 32) != 0 ? null : geofenceLatLng, durationSettingTrackingOption, (defaultsMask & 128) != 0 ? -1 : totalAmount);
    }

    public BluLinesPaymentMethodEventData(int amount, BluLinesActiveParkingItem bluLinesActiveParkingItem, BluLinesItem bluLinesItem, long endDate, String stalloCode, LatLng geofenceLatLng, String durationSettingTrackingOption, int totalAmount) {
        super();
        // durationSettingTrackingOption is the only reference that must be non-null; the other
        // references may be null, and hashCode and writeToParcel check them for that.
        Intrinsics.checkNotNullParameter(durationSettingTrackingOption, "durationSettingTrackingOption");
        this.amount = amount;
        this.bluLinesActiveParkingItem = bluLinesActiveParkingItem;
        this.bluLinesItem = bluLinesItem;
        this.endDate = endDate;
        this.stalloCode = stalloCode;
        this.geofenceLatLng = geofenceLatLng;
        this.durationSettingTrackingOption = durationSettingTrackingOption;
        this.totalAmount = totalAmount;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BluLinesPaymentMethodEventData)) {
            return false;
        }
        BluLinesPaymentMethodEventData strisceBluSelectPaymentMethod = (BluLinesPaymentMethodEventData) other;
        if (this.amount != strisceBluSelectPaymentMethod.amount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bluLinesActiveParkingItem, strisceBluSelectPaymentMethod.bluLinesActiveParkingItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bluLinesItem, strisceBluSelectPaymentMethod.bluLinesItem)) {
            return false;
        }
        if (this.endDate != strisceBluSelectPaymentMethod.endDate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stalloCode, strisceBluSelectPaymentMethod.stalloCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.geofenceLatLng, strisceBluSelectPaymentMethod.geofenceLatLng)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.durationSettingTrackingOption, strisceBluSelectPaymentMethod.durationSettingTrackingOption)) {
            return false;
        }
        if (this.totalAmount != strisceBluSelectPaymentMethod.totalAmount) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 each time and using 0 for null
        // references.
        int result = this.amount * 31;
        BluLinesActiveParkingItem bluLinesActiveParkingItem = this.bluLinesActiveParkingItem;
        int result2 = (result + (bluLinesActiveParkingItem != null ? bluLinesActiveParkingItem.hashCode() : 0)) * 31;
        BluLinesItem bluLinesItem = this.bluLinesItem;
        int result3 = (result2 + (bluLinesItem != null ? bluLinesItem.hashCode() : 0)) * 31;
        long endDate = this.endDate;
        String str = this.stalloCode;
        // endDate is folded into an int by XOR-ing its high and low halves; for example,
        // 4294967301 (2^32 + 5) gives 1 XOR 5 = 4.
        int result4 = ((result3 + (int) (endDate ^ (endDate >>> 32))) * 31 + (str != null ? str.hashCode() : 0)) * 31;
        LatLng latLng = this.geofenceLatLng;
        int result5 = (result4 + (latLng != null ? latLng.hashCode() : 0)) * 31;
        // The helper combines the tracking option with the running total, and totalAmount is then
        // added without a further multiply.
        return HashCombiner.combine(this.durationSettingTrackingOption, result5, 31) + this.totalAmount;
    }

    public String toString() {
        return "StrisceBluSelectPaymentMethod(amount=" + this.amount + ", bluLinesActiveParkingItem=" + this.bluLinesActiveParkingItem + ", bluLinesItem=" + this.bluLinesItem + ", endDate=" + this.endDate + ", stalloCode=" + this.stalloCode + ", geofenceLatLng=" + this.geofenceLatLng + ", durationSettingTrackingOption=" + this.durationSettingTrackingOption + ", totalAmount=" + this.totalAmount + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order below is the wire format, and the creator must read in exactly this
        // order.
        parcel.writeInt(this.amount);
        BluLinesActiveParkingItem bluLinesActiveParkingItem = this.bluLinesActiveParkingItem;
        // A 0 marker means null; a 1 marker means the item's body follows. The reader checks the
        // same marker before decoding.
        if (bluLinesActiveParkingItem == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bluLinesActiveParkingItem.writeToParcel(parcel, flags);
        }
        BluLinesItem bluLinesItem = this.bluLinesItem;
        if (bluLinesItem == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bluLinesItem.writeToParcel(parcel, flags);
        }

        parcel.writeLong(this.endDate);
        // writeString and writeParcelable encode null themselves, so these fields need no separate
        // marker.
        parcel.writeString(this.stalloCode);
        parcel.writeParcelable(this.geofenceLatLng, flags);
        parcel.writeString(this.durationSettingTrackingOption);
        parcel.writeInt(this.totalAmount);
    }

    private static final class BluLinesPaymentMethodCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Java evaluates constructor arguments left to right, so the reads happen in written
            // order. Both presence checks treat a 0 marker as null, although their ternaries are
            // written in opposite directions. The class's own loader is used to resolve LatLng.
            return new BluLinesPaymentMethodEventData(in.readInt(), in.readInt() == 0 ? null : BluLinesActiveParkingItem.CREATOR.createFromParcel(in), in.readInt() != 0 ? BluLinesItem.CREATOR.createFromParcel(in) : null, in.readLong(), in.readString(), (LatLng) in.readParcelable(BluLinesPaymentMethodEventData.class.getClassLoader()), in.readString(), in.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new BluLinesPaymentMethodEventData[size];
        }
    }
}
