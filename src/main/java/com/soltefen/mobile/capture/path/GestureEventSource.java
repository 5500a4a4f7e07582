/*
 * Base class for gesture sources that keeps a list of listeners and sends each recognized gesture
 * to all of them, either as one snapshot or as a start and end pair. Listeners are called
 * synchronously, in the order they were added.
 */
package com.soltefen.mobile.capture.path;

import android.view.View;

import com.soltefen.mobile.events.UserActionType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class GestureEventSource implements GestureSource {
    public static final Logger LOGGER = LogFactory.getLogger(GestureEventSource.class);
    public List<GestureListener> listeners;

    public GestureEventSource() {
        listeners = new ArrayList<>();
    }

    public void notifyListeners(TouchSnapshot clone, UserActionType type, View view) {
        for (GestureListener listener : listeners) {
            listener.onEvent(this, clone, type, view);
        }
    }

    public void notifyListeners(TouchSnapshot cloneStart, TouchSnapshot cloneEnd, UserActionType type, View view) {
        for (GestureListener listener : listeners) {
            listener.onPairEvent(this, cloneStart, cloneEnd, type, view);
        }
    }

    @Override
    public void addListener(GestureListener listener) {
        // Null listeners are ignored; the list does not check for duplicates, so a listener added
        // twice is notified twice.
        if (listener != null) {
            LOGGER.log('i', "New Event listener %s added", listener);
            listeners.add(listener);
            // Called only after the listener is in the list.
            listener.onAttach(this);
        }
    }
}
