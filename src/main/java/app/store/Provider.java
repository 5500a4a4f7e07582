package app.store;

import io.reactivex.Observable;


public interface Provider<T> {

    /**
     * Returns the Observable provider that backs this source of T values.
     */
    Observable<T> getProvider();
}
