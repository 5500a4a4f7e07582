package app.store;

import io.reactivex.Flowable;


public interface Supplier<T> {

    /**
     * Returns the Flowable store that backs this supplier of T values.
     */
    Flowable<T> getStore();
}
