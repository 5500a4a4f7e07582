// Stand-in for Google Analytics for Firebase's state tracker (com.google.android.gms.measurement.internal,
// obfuscated in the SDK): play-services-measurement is not served. It keeps the state last entered and the time of
// the move; an enabled move is written to the log with its extras.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.util.Log;

public final class StateTracker {
    private StateSnapshot current;
    private long transitionTime;

    public synchronized void transition(StateSnapshot from, StateSnapshot to, long timestamp, boolean enabled, Bundle extras) {
        current = to;
        transitionTime = timestamp;
        if (enabled) {
            Log.i("FA", "State change: " + from + " -> " + to + " at " + timestamp + ", " + extras);
        }
    }
}
