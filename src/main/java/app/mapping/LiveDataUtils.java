package app.mapping;

import androidx.lifecycle.x_2;

import app.core2.SingleEvent;

public final class LiveDataUtils {
    /**
     * Wraps the flag in a new SingleEvent on each call.
     */
    public static void postConsumableBoolean(Boolean bool, x_2 liveData) {
        liveData.j(new SingleEvent<>(bool));
    }
}
