// Stand-in for the Medallia Digital SDK's internal collector context (referred to by the SDK code
// copied into app/collect as CollectorContext): handed to each collector, which only checks that
// it has one.
package app.collect;

public class CollectorContext {
}
