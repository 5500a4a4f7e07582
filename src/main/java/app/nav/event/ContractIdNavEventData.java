/*
 * Carries a contract id and an active flag through a Parcel, handing the id to the parent
 * constructor as well and reading both values back in the same order they are written.
 */
package app.nav.event;

import android.os.Parcel;

public final class ContractIdNavEventData extends ContractNavEventData {

    public String contractId;
    public final boolean isActive;

    public ContractIdNavEventData(String contractId, boolean isActive) {
        super(contractId);

        this.contractId = contractId;
        this.isActive = isActive;
    }

    public static final Creator<ContractIdNavEventData> CREATOR = new Creator<ContractIdNavEventData>() {
        @Override
        public ContractIdNavEventData createFromParcel(Parcel in) {
            // Reads the string before the int to mirror writeToParcel; any nonzero int becomes
            // true.
            return new ContractIdNavEventData(in.readString(), in.readInt() != 0);
        }

        @Override
        public ContractIdNavEventData[] newArray(int size) {
            return new ContractIdNavEventData[size];
        }
    };

    @Override
    public String getContractId() {
        return contractId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(contractId);
        out.writeInt(isActive ? 1 : 0);
    }
}
