package app.qbox;

import it.nornevel.move.core.parking.qbox.QboxParkingError;

/**
 * Extends Throwable directly, so catch blocks for Exception will not catch it.
 */
public final class QboxScanException extends Throwable {
    public final int errorCode;
    public QboxScanException(int errorCode) {
        super();
        this.errorCode = errorCode;
    }

    /** The error that the code names, null for a code outside 1..8. */
    public QboxParkingError getErrorCode() {
        return QboxParkingError.fromCode(errorCode);
    }
}
