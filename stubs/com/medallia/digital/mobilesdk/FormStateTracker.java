// Stand-in for the Medallia Digital SDK's internal form state tracker
// (com.medallia.digital.mobilesdk.FormStateTracker): keeps, per form, whether it was shown or failed
// and the data of that event.
package com.medallia.digital.mobilesdk;

import java.util.HashMap;

public final class FormStateTracker {
    private static FormStateTracker instance;
    private final HashMap<String, Object[]> states = new HashMap<>();

    public static synchronized FormStateTracker getInstance() {
        if (instance == null) {
            instance = new FormStateTracker();
        }
        return instance;
    }

    public synchronized void markShown(boolean shown, String source, Object data) {
        states.put(source, new Object[]{"shown", shown, data});
    }

    public synchronized void markFailed(boolean failed, String source, Object data) {
        states.put(source, new Object[]{"failed", failed, data});
    }
}
