/*
 * Holds a claim id and a report state as navigation event data, written to a Parcel as two strings
 * in that order and read back by CREATOR in the same order. It overrides neither equals nor
 * hashCode.
 */
package app.nav.event;

import android.os.Parcel;

import java.util.Objects;

public class ClaimReportNavEventData extends NavEventData {

    /**
     * Public and mutable; the non-null rule is enforced only when the constructor runs.
     */
    public String claimId;
    public String reportState;

    public static final Creator<ClaimReportNavEventData> CREATOR = new Creator<ClaimReportNavEventData>() {
        @Override
        public ClaimReportNavEventData createFromParcel(Parcel in) {
            // Left-to-right argument evaluation makes the first read the claim id and the second
            // the report state.
            return new ClaimReportNavEventData(in.readString(), in.readString());
        }

        @Override
        public ClaimReportNavEventData[] newArray(int size) {
            return new ClaimReportNavEventData[size];
        }
    };

    public ClaimReportNavEventData(String claimId, String reportState) {
        Objects.requireNonNull(claimId, "claimId");
        Objects.requireNonNull(reportState, "reportState");
        this.claimId = claimId;
        this.reportState = reportState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Objects.requireNonNull(out, "out");

        out.writeString(claimId);
        out.writeString(reportState);
    }
}
