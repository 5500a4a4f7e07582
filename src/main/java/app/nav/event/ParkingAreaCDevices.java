/*
 * Parcelable payload with a list of device models plus a contract id and a source section. The
 * list is written as a count followed by each element's own parcel form, then the two strings. The
 * creator reads the count, rebuilds that many elements, and only then reads the strings. Equality
 * compares the list element by element and then both strings.
 */
package app.nav.event;

import android.os.Parcel;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ParkingAreaCDevices extends NavEventData {
    public final ArrayList<TelepedaggiPVDeviceModel> deviceList;
    public final String contractId;
    public final String fromSection;

    public ParkingAreaCDevices(ArrayList<TelepedaggiPVDeviceModel> deviceList, String contractId, String fromSection) {
        this.deviceList = deviceList;
        this.contractId = contractId;
        this.fromSection = fromSection;
    }

    public static final Creator<ParkingAreaCDevices> CREATOR = new Creator<ParkingAreaCDevices>() {
        @Override
        public ParkingAreaCDevices createFromParcel(Parcel in) {
            // The count comes first; with size 0 the loop is skipped, an empty list is built, and
            // the strings are still read next.
            int size = in.readInt();
            ArrayList deviceList = new ArrayList(size);
            for (int index = 0; index != size; index++) {
                deviceList.add(TelepedaggiPVDeviceModel.CREATOR.createFromParcel(in));
            }
            // The strings are read only after all list elements, so they sit at the end of the
            // Parcel, matching writeToParcel.
            return new ParkingAreaCDevices(deviceList, in.readString(), in.readString());
        }

        @Override
        public ParkingAreaCDevices[] newArray(int size) {
            return new ParkingAreaCDevices[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Iterator iterator = deviceList.iterator();
        // The size must be written before any element so the reader knows how many device models
        // to rebuild before reaching the strings.
        out.writeInt(deviceList.size());
        while (iterator.hasNext()) {
            ((TelepedaggiPVDeviceModel) iterator.next()).writeToParcel(out, flags);
        }
        out.writeString(contractId);
        out.writeString(fromSection);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ParkingAreaCDevices)) return false;

        ParkingAreaCDevices that = (ParkingAreaCDevices) other;

        if (!Objects.equals(deviceList, that.deviceList)) return false;
        if (!Objects.equals(contractId, that.contractId)) return false;
        return Objects.equals(fromSection, that.fromSection);
    }

    @Override
    public int hashCode() {
        // The list is dereferenced here, so a null list throws; the strings may be null.
        int result = deviceList.hashCode();
        result = 31 * result + Objects.hashCode(contractId);
        result = 31 * result + Objects.hashCode(fromSection);
        return result;
    }

    @Override
    public String toString() {
        return "ParkingAreaCDevices(deviceList=" + deviceList
            + ", contractId=" + contractId
            + ", fromSection=" + fromSection + ")";
    }
}
