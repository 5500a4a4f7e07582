/*
 * Scan result taking a Bluetooth device, a nanosecond timestamp and a signal strength, with
 * setters for the last two.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothDevice;

public class BleScanResult {
    public BleScanResult(BluetoothDevice device, long timestampNanos, int rssi) {
    }

    public void setTimestamp(long timestampNanos) {
    }

    public void setRssi(int rssi) {
    }
}
