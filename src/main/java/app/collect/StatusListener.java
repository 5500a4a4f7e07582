/*
 * Declares the callbacks for a process starting, stopping or failing with a message.
 */
package app.collect;

public interface StatusListener {
    void onFailed(String failedMessage);

    void onStarted();

    void onStopped();
}
