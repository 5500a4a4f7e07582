package app.subscriptions;

/**
 * Common parent of every item in the subscriptions list; the constructor keeps no state.
 */
public abstract class BaseSubscription {
    public BaseSubscription(boolean subscribed, ij.e_2 marker) {
    }
}
