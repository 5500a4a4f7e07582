// Stand-in for Google Analytics for Firebase's internal logger (com.google.android.gms.measurement.internal,
// obfuscated in the SDK): play-services-measurement is not served. Each level writes to the Android log under
// the SDK's tag, FA.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class MeasurementLogger {
    public final Level info = new Level(Log.INFO);
    public final Level error = new Level(Log.ERROR);

    /** Writes a message and its values, "message: value, value", at one priority. */
    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object value) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void logDetails(String message, Object first, Object second) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }
    }
}
