package app.nav.event;

import relay.Relay;
import delegate.ActivityBindingDelegate;

/**
 * Every member is static. Each stream field is the same object as its relay, only typed
 * differently.
 */
public final class NavEventHub {
    public static final NavEventHub instance = new NavEventHub();
    public static final Relay<NavigationEvent<?>> events = new Relay<>();
    public static final Relay<MandatoryStepList> stepEvents = new Relay<>();
    // Same relay as events, exposed with the concrete event data type.
    public static final ActivityBindingDelegate<NavigationEvent<NavEventData>> eventStream =
            (ActivityBindingDelegate<NavigationEvent<NavEventData>>) (ActivityBindingDelegate) events;
    public static final ActivityBindingDelegate<MandatoryStepList> stepStream = stepEvents;
}
