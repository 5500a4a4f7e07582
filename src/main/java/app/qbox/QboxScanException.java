package app.qbox;

/**
 * Extends Throwable directly, so catch blocks for Exception will not catch it.
 */
public final class QboxScanException extends Throwable {
    public final int errorCode;
    public QboxScanException(int errorCode) {
        super();
        this.errorCode = errorCode;
    }
}
