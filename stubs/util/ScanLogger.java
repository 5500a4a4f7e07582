// Stand-in for the Qbox gate SDK's internal scan log (util.ScanLogger): no registry serves the SDK.
// Faults found in a gate's frames go to the log.
package util;

import android.util.Log;

import model.QBoxConstants;

public final class ScanLogger {
    private ScanLogger() {
    }

    public static void logError(String address, String error) {
        Log.w(QBoxConstants.LOG, address + ": " + error);
    }
}
