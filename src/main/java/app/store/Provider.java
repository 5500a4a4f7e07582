package app.store;

import tc.k_2;

public interface Provider<T> {

    /**
     * Returns the k_2 provider that backs this source of T values.
     */
    k_2<T> getProvider();
}
