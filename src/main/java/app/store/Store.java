package app.store;

import org.reactivestreams.Subscription;

/**
 * Combines indexed lookup with Subscription and declares no members of its own.
 */
public interface Store<T> extends IndexedStore<T>, Subscription {}
