package app.store;

import tc.f_2;

public interface Supplier<T> {

    /**
     * Returns the f_2 store that backs this supplier of T values.
     */
    f_2<T> getStore();
}
