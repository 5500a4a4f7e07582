/*
 * Holds the data for one vehicle row, compared by value and passed between Android components as a
 * Parcelable. equals, hashCode and toString cover all nine fields, and two nulls count as equal.
 * writeToParcel and VehicleItemCreator must keep the same order: name, license, isSelected, type,
 * tax month, tax year, enableAlarm, isStampChecked, idPolizza.
 */
package app.vehicle;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCombiner;


public final class VehicleItem implements Parcelable {
    /**
     * Android looks up a static field named CREATOR to rebuild a Parcelable; renaming it breaks
     * reading this type back.
     */
    public static final Parcelable.Creator<VehicleItem> CREATOR = new VehicleItemCreator();
    /**
     * Only vehicleLicense and vehicleName are final. Changing any other field changes equals and
     * hashCode, so an item must not be changed while it sits in a hash-based set or map.
     */
    public String idPolizza;
    public Boolean isSelected;
    public Boolean isStampChecked;
    public Boolean enableAlarm;
    public final String vehicleLicense;
    public int type;
    public int taxCalendarMonth;
    public int taxCalendarYear;
    public final String vehicleName;

    /**
     * Arguments follow the parcel order, not the field declaration order. Only vehicleLicense is
     * checked, so every other reference may be null.
     */
    public VehicleItem(String str, String str2, Boolean bool, int i10, int i11, int i12, Boolean bool2, Boolean bool3, String str3) {
        Intrinsics.checkNotNullParameter(str2, "vehicleLicense");
        this.vehicleName = str;
        this.vehicleLicense = str2;
        this.isSelected = bool;
        this.type = i10;
        this.taxCalendarMonth = i11;
        this.taxCalendarYear = i12;
        this.enableAlarm = bool2;
        this.isStampChecked = bool3;
        this.idPolizza = str3;
    }

    /**
     * Compares in constructor order. Intrinsics.areEqual treats two nulls as equal, and the int
     * fields are compared directly.
     */
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof VehicleItem))
            return false;
        VehicleItem vehicleItem = (VehicleItem) object;
        if (!Intrinsics.areEqual(this.vehicleName, vehicleItem.vehicleName))
            return false;
        if (!Intrinsics.areEqual(this.vehicleLicense, vehicleItem.vehicleLicense))
            return false;
        if (!Intrinsics.areEqual(this.isSelected, vehicleItem.isSelected))
            return false;
        if (this.type != vehicleItem.type)
            return false;
        if (this.taxCalendarMonth != vehicleItem.taxCalendarMonth)
            return false;
        if (this.taxCalendarYear != vehicleItem.taxCalendarYear)
            return false;
        if (!Intrinsics.areEqual(this.enableAlarm, vehicleItem.enableAlarm))
            return false;
        if (!Intrinsics.areEqual(this.isStampChecked, vehicleItem.isStampChecked)) {
            return false;
        }
        return Intrinsics.areEqual(this.idPolizza, vehicleItem.idPolizza);
    }

    /**
     * Folds the fields in constructor order with multiplier 31, and a null adds 0, so equal items
     * give equal hashes; HashCombiner.combine folds in the license. Int overflow wraps without
     * error.
     */
    public final int hashCode() {
        String selected2 = this.vehicleName;
        int n10 = selected2 == null ? 0 : selected2.hashCode();
        int n11 = n10 * 31;
        String selected3 = this.vehicleLicense;
        int n12 = HashCombiner.combine(selected3, n11, 31);
        Boolean selected4 = this.isSelected;
        int n13 = (selected4 == null ? 0 : selected4.hashCode());
        n10 = 31 * (n12 + n13);
        // For example, with n10 = 0, type 1, month 2 and year 2024 this gives
        // 31*(31*(31*1+2)+2024) = 31*(1023+2024) = 94457.
        n10 = (31 * (31 * (31 * (this.type + n10) + this.taxCalendarMonth) + this.taxCalendarYear));
        Boolean selected5 = this.enableAlarm;
        n10 = (n10 + (selected5 == null ? 0 : selected5.hashCode())) * 31;
        Boolean selected6 = this.isStampChecked;
        int n9 = (selected6 == null ? 0 : selected6.hashCode());
        n10 = (n10 + n9) * 31;
        String selected7 = this.idPolizza;
        // The last field is added without a further multiplication by 31.
        int n14 = selected7 != null ? selected7.hashCode() : 0;
        return n10 + n14;
    }

    @Override
    public final String toString() {
        // The text starts with MyVehicleItem, not the class name.
        String object = this.vehicleName;
        object = "MyVehicleItem(vehicleName=" + object;
        object = object + ", vehicleLicense=" + this.vehicleLicense;
        object = object + ", isSelected=" + this.isSelected;
        object = object + ", type=" + this.type;
        object = object + ", taxCalendarMonth=" + this.taxCalendarMonth;
        object = object + ", taxCalendarYear=" + this.taxCalendarYear;
        String object2 = ", enableAlarm=";
        object = object + object2 + this.enableAlarm;
        object2 = ", isStampChecked=";
        object = object + object2 + this.isStampChecked;
        object2 = ", idPolizza=";
        object = object + object2 + this.idPolizza + ")";
        return object;
    }

    @Override
    public final int describeContents() {
        // 0 means no file descriptors are among the written fields.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n10) {
        // For example, a null Boolean writes the single int 0, TRUE writes 1 then 1, and FALSE
        // writes 1 then 0.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.vehicleName);
        parcel.writeString(this.vehicleLicense);
        // The flags argument is not read; from here n10 is the presence marker 1.
        n10 = 1;
        if (this.isSelected == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(n10);
            Boolean object = this.isSelected;
            parcel.writeInt(object.booleanValue() ? 1 : 0);
        }
        parcel.writeInt(this.type);
        parcel.writeInt(this.taxCalendarMonth);
        parcel.writeInt(this.taxCalendarYear);
        if (this.enableAlarm == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(n10);
            Boolean object = this.enableAlarm;
            parcel.writeInt(object.booleanValue() ? 1 : 0);
        }
        if (this.isStampChecked == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(n10);
            Boolean object = this.isStampChecked;
            parcel.writeInt(object.booleanValue() ? 1 : 0);
        }
        parcel.writeString(this.idPolizza);
    }

    public static final class VehicleItemCreator implements android.os.Parcelable.Creator<VehicleItem> {
        @Override
        public final VehicleItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String string2 = parcel.readString();
            // If the license was written as null, readString returns null and the constructor's
            // check throws.
            String string3 = parcel.readString();
            // each nullable Boolean is written as a presence flag followed by its value
            Boolean selected = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            int n3 = parcel.readInt();
            int n4 = parcel.readInt();
            int n5 = parcel.readInt();
            Boolean alarm = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Boolean bl2 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            // idPolizza is read inside the argument list, after the three Boolean reads, matching
            // its last place in writeToParcel.
            VehicleItem vehicleItem = new VehicleItem(string2, string3, selected, n3, n4, n5, alarm, bl2, parcel.readString());
            return vehicleItem;
        }

        @Override
        public final VehicleItem[] newArray(int n2) {
            // Returns n2 empty slots for the framework to fill.
            VehicleItem[] vehicleItemArr = new VehicleItem[n2];
            return vehicleItemArr;
        }
    }
}
