package app.nav.event;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;

/**
 * The ended blue-lines parking, the id of its receipt and the car's position (which may be null).
 */
public final class SostaTerminataNavData extends NavEventData {

    public final BluLinesActiveParkingItem parkingItem;
    public final String receiptId;
    public final LatLng geofenceLatLng;

    public SostaTerminataNavData(BluLinesActiveParkingItem parkingItem, String receiptId, LatLng geofenceLatLng) {
        this.parkingItem = parkingItem;
        this.receiptId = receiptId;
        this.geofenceLatLng = geofenceLatLng;
    }

    public static final Creator<SostaTerminataNavData> CREATOR = new Creator<SostaTerminataNavData>() {
        @Override
        public SostaTerminataNavData createFromParcel(Parcel in) {
            return new SostaTerminataNavData(in.readParcelable(BluLinesActiveParkingItem.class.getClassLoader()),
                    in.readString(), in.readParcelable(LatLng.class.getClassLoader()));
        }

        @Override
        public SostaTerminataNavData[] newArray(int size) {
            return new SostaTerminataNavData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(parkingItem, flags);
        out.writeString(receiptId);
        out.writeParcelable(geofenceLatLng, flags);
    }
}
