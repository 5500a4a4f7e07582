// Stand-in for the Medallia Digital SDK's internal target evaluator (referred to by the SDK code
// copied into app/collect as Evaluator): started with the SDK's enabled state, then ready or not.
package app.collect;

public interface Evaluator {
    boolean isReady();

    void start(boolean enabled, boolean flag);
}
