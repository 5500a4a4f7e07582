/*
 * Immutable scan outcome: whether a QBox was found, the device if one was, and a state where 1
 * marks Bluetooth as unavailable.
 */
package app.qbox;

import io.quisque.qboxsdk.api.QBoxDevice;

public final class ScanResult2 {
    public final boolean found;
    public final QBoxDevice qbox;
    public final int state;

    public ScanResult2(boolean found, QBoxDevice qbox, int state) {
        super();
        this.found = found;
        this.qbox = qbox;
        this.state = state;
    }
}
