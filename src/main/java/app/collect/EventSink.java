/*
 * Base event receiver whose onEvent ignores every event unless overridden.
 */
package app.collect;

public abstract class EventSink {
    public void onEvent(String eventName, long timestamp, String data) {
    }
}
