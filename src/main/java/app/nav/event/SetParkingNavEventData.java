/*
 * Carries an optional parking item, an optional map position, a flag and a required city code for
 * navigation. The parcel layout is a 0/1 presence int followed by the item when present, then the
 * position via writeParcelable, then a 0/1 flag int, then the city code. The Creator reads in
 * exactly this order. hashCode and equals allow a null item and a null position, while cityCode is
 * checked non-null.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import it.nornevel.move.core.parking.model.BluLinesItem;

public final class SetParkingNavEventData extends NavEventData {
    public static final Parcelable.Creator<SetParkingNavEventData> CREATOR = new Creator();
    public final BluLinesItem item;
    public final LatLng latLng;
    public final boolean requestTalloncino;
    public final String cityCode;

    private static final class Creator implements Parcelable.Creator<SetParkingNavEventData> {
        Creator() {
        }

        @NonNull
        public SetParkingNavEventData createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // A 0 marker means no item bytes follow, so the item stays null and the next read is
            // the position.
            BluLinesItem item = parcel.readInt() == 0 ? null : (BluLinesItem)BluLinesItem.CREATOR.createFromParcel(parcel);

            // writeParcelable and readParcelable carry a null position themselves, so no separate
            // marker is needed; this class's loader is used to find the position's class.
            LatLng latLng = (LatLng)parcel.readParcelable(SetParkingNavEventData.class.getClassLoader());
            boolean requestTalloncino = parcel.readInt() != 0;

            // cityCode is read last, matching where it was written; a null string here would fail
            // the constructor's null check.
            return new SetParkingNavEventData(item, latLng, requestTalloncino, parcel.readString());
        }

        @NonNull
        public SetParkingNavEventData[] newArray(int size) {
            return new SetParkingNavEventData[size];
        }
    }

    public SetParkingNavEventData(BluLinesItem item, LatLng latLng, boolean requestTalloncino, @NonNull String cityCode) {
        Intrinsics.checkNotNullParameter(cityCode, "cityCode");
        this.item = item;
        this.latLng = latLng;
        this.requestTalloncino = requestTalloncino;
        this.cityCode = cityCode;
    }

    public String toString() {
        return "SetParkingNavEventData(item="+ this.item + ", latLng=" + this.latLng + ", requestTalloncino=" +
                this.requestTalloncino + ", cityCode=" + this.cityCode + ")";
    }

    public int hashCode() {
        BluLinesItem item = this.item;
        // Nulls hash to 0; e.g. no item, no position, a true flag and a city hash of 9 give
        // ((0*31+0)*31+1)*31+9 = 40.
        int hashCode1 = (item == null ? 0 : item.hashCode()) * 31 + (this.latLng == null ? 0 : this.latLng.hashCode());
        return (hashCode1 * 31 + (this.requestTalloncino ? 1 : 0)) * 31 + this.cityCode.hashCode();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetParkingNavEventData)) {
            return false;
        }

        SetParkingNavEventData o = (SetParkingNavEventData)other;
        if (!Intrinsics.areEqual(this.item, o.item))
            return false;
         if(!Intrinsics.areEqual(this.latLng, o.latLng)) {
            return false;
         } else if(this.requestTalloncino != o.requestTalloncino) {
            return false;
         }
         return Intrinsics.areEqual(this.cityCode, o.cityCode);
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        // The marker must come first so the reader can tell whether item bytes follow.
        if (this.item == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.item.writeToParcel(out, flags);
        }

        out.writeParcelable(this.latLng, flags);
        out.writeInt(this.requestTalloncino ? 1 : 0);
        out.writeString(this.cityCode);
    }
}
