/*
 * Builds Android gesture sources already wired to a fixed set of listeners that is given once, at
 * construction.
 */
package com.soltefen.mobile.capture.path;

import android.content.Context;

import com.soltefen.mobile.hook.ViewProvider;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class GestureSourceFactory {

    /**
     * Null when the constructor got a null array; being a HashSet, it registers duplicates once
     * each, in no fixed order.
     */
    public Set<GestureSource.GestureListener> listeners;

    public GestureSourceFactory(GestureSource.GestureListener... listeners) {
        if (listeners != null) {
            this.listeners = new HashSet<>(Arrays.asList(listeners));
        }
    }

    private void registerListeners(GestureSource source) {
        if (listeners != null) {
            for (GestureSource.GestureListener l : listeners) {
                source.addListener(l);
            }
        }
    }

    public GestureSource createSource(Context context, ViewProvider viewProvider) {
        AndroidGestureSource androidEventSource = new AndroidGestureSource(context, viewProvider);
        // Listeners are registered before the source is returned, so each one gets onAttach before
        // any event reaches it.
        registerListeners(androidEventSource);
        return androidEventSource;
    }

}
