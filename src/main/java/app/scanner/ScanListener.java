/*
 * Receives a scanned raw value through onResult and status or error text through onMessage.
 */
package app.scanner;

public interface ScanListener {
    void onResult(String string);

    void onMessage(String string);
}
