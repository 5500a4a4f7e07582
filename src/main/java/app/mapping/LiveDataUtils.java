/*
 * Wraps a Boolean in a SingleEvent and posts it to the given MutableLiveData.
 */
package app.mapping;

import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;

public final class LiveDataUtils {
    public static void postConsumableBoolean(Boolean flag, MutableLiveData liveData) {
        liveData.postValue(new SingleEvent<>(flag));
    }
}
