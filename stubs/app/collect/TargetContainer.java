// Stand-in for the Medallia Digital SDK's internal configuration container (referred to by the SDK
// code copied into app/collect as TargetContainer): holds one configuration part.
package app.collect;

public class TargetContainer {
    public Object data;
}
