// Stand-in for the Qbox gate SDK's internal scan record (scan.UidScanData): no registry serves the
// SDK. What one scan result of a gate's UID frame holds, with the faults found in it.
package scan;

public class UidScanData {
    public final String address;
    public final int rssi;
    public boolean hasUidFrame;
    public byte[] uidServiceData;
    public final UidStatus uidStatus = new UidStatus();

    public UidScanData(String address, int rssi) {
        this.address = address;
        this.rssi = rssi;
    }

    public static class UidStatus {
        public byte txPower;
        public String uidValue;
        public String errTx;
        public String errUid;
        public String errRfu;
    }
}
