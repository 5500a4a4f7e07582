/*
 * Immutable PersistedEvent that keeps the row id, transport context and event in final fields and
 * rejects null for the two object fields at construction. Because those fields can never be null,
 * toString, equals and hashCode call methods on them without further checks.
 */
package datatransport.store;

public final class AutoValuePersistedEvent extends PersistedEvent {
    @Override
    public com.google.android.datatransport.runtime.EventInternal getEvent() {
        return event;
    }

    @Override
    public long getId() {
        return eventId;
    }

    @Override
    public com.google.android.datatransport.runtime.TransportContext getTransportContext() {
        return transportContext;
    }

    public final long eventId;
    public final com.google.android.datatransport.runtime.TransportContext transportContext;
    public final com.google.android.datatransport.runtime.EventInternal event;

    public AutoValuePersistedEvent(
            long eventId,
            com.google.android.datatransport.runtime.TransportContext transportContext,
            com.google.android.datatransport.runtime.EventInternal event) {
        this.eventId = eventId;
        // Checks run in parameter order, so when both objects are null the message names
        // transportContext; the id is a primitive and needs no check.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
    }

    @Override
    public String toString() {
        return "PersistedEvent{"
                + "id="
                + eventId
                + ", "
                + "transportContext="
                + transportContext
                + ", "
                + "event="
                + event
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any PersistedEvent through its getters, comparing the id by value and the
        // context and event with their own equals.
        if (o instanceof PersistedEvent) {
            PersistedEvent that = (PersistedEvent) o;
            return (this.eventId == that.getId())
                    && (this.transportContext.equals(that.getTransportContext()))
                    && (this.event.equals(that.getEvent()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Uses the same multiply-by-1000003-then-XOR scheme per field; an id of 7 folds to 7, and
        // the two objects contribute their own hashCode.
        h$ ^= (int) ((this.eventId >>> 32) ^ this.eventId);
        h$ *= 1000003;
        h$ ^= this.transportContext.hashCode();
        h$ *= 1000003;
        h$ ^= this.event.hashCode();
        return h$;
    }
}
