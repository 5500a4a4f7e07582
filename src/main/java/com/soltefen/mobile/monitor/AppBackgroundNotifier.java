/*
 * Sends a Background event named "AppBackground" through the dispatcher each time a view-destroyed
 * callback arrives, until the session stops. After onSessionStopped clears the flag, nothing in
 * this class sets it again, so the notifier stays silent from then on.
 */
package com.soltefen.mobile.monitor;

import com.soltefen.mobile.events.EventDispatcher;
import com.soltefen.mobile.events.UiEvent;
import com.soltefen.mobile.lifecycle.Listeners;
import com.soltefen.mobile.viewstack.ServiceLocator;

public class AppBackgroundNotifier implements Listeners.ViewListener, Listeners.SessionListener {

    public EventDispatcher eventSender;
    public boolean enabled = true;

    public AppBackgroundNotifier(EventDispatcher eventSender) {
        this.eventSender = eventSender;
    }

    @Override
    public void onViewDestroyed(Object timestamp) {
        // The flag is checked on each call, so a view destroyed after the session stop produces no
        // event.
        if (enabled) {
            UiEvent uiEvent = new UiEvent("AppBackground");
            eventSender.dispatch(EventDispatcher.EventType.Background, uiEvent);
        }
    }

    @Override
    public void onViewCreated(Object timestamp) {
    }

    @Override
    public void onSessionStarted(ServiceLocator key) {/* do nothing */}

    @Override
    public void onSessionPaused() {
        //do nothing
    }

    @Override
    public void onSessionStopped() {
        this.enabled = false;

    }
}
