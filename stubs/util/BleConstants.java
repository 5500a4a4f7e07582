// Stand-in for the Qbox gate SDK's internal Bluetooth constants (util.BleConstants): no registry
// serves the SDK. The gates advertise Eddystone UID frames, whose service UUID is 0xFEAA.
package util;

import android.bluetooth.le.ScanSettings;
import android.os.ParcelUuid;

public final class BleConstants {
    public static final ParcelUuid SERVICE_UUID =
            ParcelUuid.fromString("0000feaa-0000-1000-8000-00805f9b34fb");
    public static final ScanSettings SCAN_SETTINGS = new ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build();

    private BleConstants() {
    }
}
