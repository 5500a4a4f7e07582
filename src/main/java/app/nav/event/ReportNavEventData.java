/*
 * Holds a report id and a report state as navigation event data, written to a Parcel as two
 * strings in that order and read back by CREATOR in the same order. equals and hashCode are not
 * overridden here.
 */
package app.nav.event;

import android.os.Parcel;

import java.util.Objects;

public class ReportNavEventData extends NavEventData {

    /**
     * Public and not final; only the constructor checks for null.
     */
    public String reportId;
    public String reportState;

    public static final Creator<ReportNavEventData> CREATOR = new Creator<ReportNavEventData>() {
        @Override
        public ReportNavEventData createFromParcel(Parcel in) {
            // By left-to-right argument evaluation, the first read becomes reportId and the second
            // reportState.
            return new ReportNavEventData(in.readString(), in.readString());
        }

        @Override
        public ReportNavEventData[] newArray(int size) {
            return new ReportNavEventData[size];
        }
    };

    public ReportNavEventData(String reportId, String reportState) {
        Objects.requireNonNull(reportId, "reportId");
        Objects.requireNonNull(reportState, "reportState");
        this.reportId = reportId;
        this.reportState = reportState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Objects.requireNonNull(out, "out");

        out.writeString(reportId);
        out.writeString(reportState);
    }
}
