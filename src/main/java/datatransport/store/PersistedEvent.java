package datatransport.store;

/**
 * A stored event together with its id and transport context. Subclasses define equality, as
 * AutoValuePersistedEvent does.
 */
public abstract class PersistedEvent {
    public PersistedEvent() {}

    public abstract com.google.android.datatransport.runtime.EventInternal getEvent();

    public abstract long getId();

    public abstract com.google.android.datatransport.runtime.TransportContext getTransportContext();
}
