/*
 * Base request handler with six operations, each taking an id, a URL and a FormTriggerType. Every
 * body is empty, so any method a subclass does not override does nothing when called and returns
 * without effect or error.
 */
package app.collect;

public abstract class AbstractRequestHandler {

    public void start(long uniqueId, String url, com.medallia.digital.mobilesdk.FormTriggerType callback) {
    }

    public void stop(long uniqueId, String url, com.medallia.digital.mobilesdk.FormTriggerType callback) {
    }

    public void sendPair(long uniqueId, String url, com.medallia.digital.mobilesdk.FormTriggerType callback, String string, String string2) {
    }

    public void sendFlag(long uniqueId, String url, com.medallia.digital.mobilesdk.FormTriggerType callback, String string, boolean b) {
    }

    public void fetch(long uniqueId, String url, com.medallia.digital.mobilesdk.FormTriggerType callback) {
    }

    public void refresh(long uniqueId, String url, com.medallia.digital.mobilesdk.FormTriggerType callback) {
    }
}
