/*
 * Carries a list of vehicle plates and a navigation origin. The parcel writes the plate count,
 * then each plate with its own writeToParcel, and the origin's enum name last. The Creator must
 * read all plates before the origin to stay aligned. Equality compares the lists element by
 * element and the origin by identity.
 */
package app.nav.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.nornevel.move.core.vehicle.model.VehiclePlate;
import navigation.NavigationOrigin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SelectVehicleNavEventData extends NavEventData {
    public static final Parcelable.Creator<SelectVehicleNavEventData> CREATOR = new Creator();

    public final List<VehiclePlate> vehicleList;
    public final NavigationOrigin origin;

    private static final class Creator implements Parcelable.Creator<SelectVehicleNavEventData> {
        Creator() {
        }

        @NonNull
        public SelectVehicleNavEventData createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int size = parcel.readInt();

            List vehicleList = new ArrayList(size);
            int i = 0;

            while(i != size) {
                ++i;
                // Each plate is read with the plate CREATOR because no class name or null marker
                // was written per element.
                vehicleList.add(VehiclePlate.CREATOR.createFromParcel(parcel));
            }
            // The origin is read only after all plates, since it was written last; valueOf throws
            // on an unknown name.
            return new SelectVehicleNavEventData(vehicleList, NavigationOrigin.valueOf(parcel.readString()));
        }

        @NonNull
        public SelectVehicleNavEventData[] newArray(int size) {
            return new SelectVehicleNavEventData[size];
        }
    }

    public SelectVehicleNavEventData(List<VehiclePlate> vehicleList, @NonNull NavigationOrigin origin) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        this.vehicleList = vehicleList;
        this.origin = origin;
    }

    public String toString() {
        return "SelectVehicleNavEventData(vehicleList="+ this.vehicleList + ", origin=" + this.origin + ")";
    }

    public int hashCode() {
        // For example, a list hash of 10 and an origin hash of 3 give 10*31+3 = 313.
        return this.vehicleList.hashCode() * 31 + this.origin.hashCode();
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectVehicleNavEventData)) {
            return false;
        }
        SelectVehicleNavEventData obj = (SelectVehicleNavEventData)o;
        if (!Intrinsics.areEqual(this.vehicleList, obj.vehicleList))
            return false;
        return this.origin == ((SelectVehicleNavEventData)o).origin;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<VehiclePlate> vehicleList =this.vehicleList;
        // An empty list writes 0 and no elements, so the origin string follows the count directly.
        out.writeInt(vehicleList.size());
        Iterator itr = vehicleList.iterator();

        while(itr.hasNext()) {
            ((VehiclePlate)itr.next()).writeToParcel(out, flags);
        }

        out.writeString(this.origin.name());
    }
}
