package datatransport.store;

/**
 * A stored event together with its id and transport context. Subclasses define equality, as
 * AutoValuePersistedEvent does.
 */
public abstract class PersistedEvent {
    public PersistedEvent() {}

    public abstract q4.f_2 getEvent();

    public abstract long getId();

    public abstract q4.i_2 getTransportContext();
}
