package com.soltefen.mobile.lifecycle;

import com.soltefen.mobile.events.UiEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Fans fragment lifecycle events out to registered listeners; a listener that throws is logged and
 * skipped so the rest still get the event.
 */
public class FragmentEventDispatcher {

    public static final Logger logger = LogFactory.getLogger(FragmentEventDispatcher.class);
    /**
     * Synchronized list, but iteration in the notify methods is not locked, so adding or removing
     * during a dispatch can fail with ConcurrentModificationException.
     */
    public final Collection<Listeners.FragmentListener> listeners = Collections.synchronizedList(new ArrayList<>());

    public void notifyFragmentResumed(UiEvent event) {
        for (Listeners.FragmentListener listener : listeners) {
            try {
                listener.onFragmentResumed(event.getFragmentName(), event);
            } catch (Throwable e) {
                // Catches Throwable, not Exception, so even an Error from one listener does not
                // stop delivery to later listeners.
                logger.log('e', "Exception when notifying listener %s on Fragment: %s resumed event", e, listener, event.getFragmentName());
            }
        }
    }

    /**
     * Null listeners are ignored; duplicates are kept and are then notified once per registration.
     */
    public void addListener(Listeners.FragmentListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void notifyFragmentCreated(String fragmentName) {
        for (Listeners.FragmentListener listener : listeners) {
            try {
                listener.onFragmentCreated(fragmentName);
            } catch (Throwable e) {
                logger.log('e', "Exception when notifying listener %s on Fragment: %s created event", e, listener, fragmentName);
            }
        }
    }

    public void notifyFragmentAppeared(String fragmentName, UiEvent uiEvent) {
        for (Listeners.FragmentListener listener : listeners) {
            try {
                listener.onFragmentAppeared(fragmentName, uiEvent);
            } catch (Throwable e) {
                logger.log('e', "Exception when notifying listener %s on Fragment: %s onFragmentAppeared event", e, listener, fragmentName);
            }
        }
    }

    /**
     * Removes only the first matching registration when a listener was added more than once.
     */
    public void removeListener(Listeners.FragmentListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void notifyFragmentStarted(String fragmentName) {
        for (Listeners.FragmentListener listener : listeners) {
            try {
                listener.onFragmentStarted(fragmentName);
            } catch (Throwable e) {
                logger.log('e', "Exception when notifying listener %s on Fragment: %s started event", e, listener, fragmentName);
            }
        }
    }

    public void notifyFragmentPaused(String fragmentName, UiEvent uiEvent) {
        for (Listeners.FragmentListener listener : listeners) {
            try {
                listener.onFragmentPaused(fragmentName, uiEvent);
            } catch (Throwable e) {
                // Logs the name taken from uiEvent rather than fragmentName, so a null uiEvent
                // throws here, inside the catch block.
                logger.log('e', "Exception when notifying listener %s on Fragment: %s paused event", e, listener, uiEvent.getFragmentName());
            }
        }
    }
}
