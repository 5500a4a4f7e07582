/*
 * Holds one contract id string as navigation event data and round-trips it through a Parcel as a
 * single string; the constructor rejects null. The id can be read both through the public field
 * and through getContractId.
 */
package app.nav.event;

import android.os.Parcel;

import java.util.Objects;

public class ContractNavEventData extends NavEventData {

    public String contractId;

    public static final Creator<ContractNavEventData> CREATOR = new Creator<ContractNavEventData>() {
        @Override
        public ContractNavEventData createFromParcel(Parcel in) {
            // A null string read here makes the constructor throw NullPointerException.
            return new ContractNavEventData(in.readString());
        }

        @Override
        public ContractNavEventData[] newArray(int size) {
            return new ContractNavEventData[size];
        }
    };

    public ContractNavEventData(String contractId) {
        Objects.requireNonNull(contractId, "contractId");
        this.contractId = contractId;
    }

    public String getContractId() {
        return contractId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Objects.requireNonNull(out, "out");

        out.writeString(contractId);
    }
}
