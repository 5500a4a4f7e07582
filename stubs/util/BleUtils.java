// Stand-in for the Qbox gate SDK's internal Bluetooth helpers (util.BleUtils): no registry serves
// the SDK.
package util;

public final class BleUtils {
    private BleUtils() {
    }

    /** Two upper-case hex digits a byte. */
    public static String toHexString(byte[] bytes) {
        StringBuilder text = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            text.append(String.format("%02X", b & 0xFF));
        }
        return text.toString();
    }

    /**
     * Metres from the received signal strength: an Eddystone frame's Tx power is the strength at
     * 0 m, and the strength at 1 m is 41 dBm lower; free-space loss (exponent 2) beyond.
     */
    public static double computeDistance(int rssi, int txPower) {
        return Math.pow(10.0, ((txPower - 41) - rssi) / 20.0);
    }
}
