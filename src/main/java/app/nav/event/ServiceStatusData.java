package app.nav.event;

import android.os.Parcel;

/**
 * Payload of the event sent once the service status has been fetched; it carries no fields.
 */
public final class ServiceStatusData extends NavEventData {

    public static final Creator<ServiceStatusData> CREATOR = new Creator<ServiceStatusData>() {
        @Override
        public ServiceStatusData createFromParcel(Parcel in) {
            return new ServiceStatusData();
        }

        @Override
        public ServiceStatusData[] newArray(int size) {
            return new ServiceStatusData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
