// Stand-in for the Medallia Digital SDK's internal form event (referred to by the SDK code copied
// into app/collect as Event): which form it concerns, its data, and whether the session must
// refresh after it.
package app.collect;

public class Event {
    public String source;
    public Object data;
    public boolean needsUpdate;
}
