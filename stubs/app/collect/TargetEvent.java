// Stand-in for the Medallia Digital SDK's internal configuration event (referred to by the SDK code
// copied into app/collect as TargetEvent): the container of the targeting configuration.
package app.collect;

public class TargetEvent {
    public TargetContainer container;
}
