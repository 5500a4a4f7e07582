package app.store;

import tc.g_2;

public interface Filter2<T> extends g_2<T> {

    /**
     * Returns true when the value passes this filter, false to reject it.
     */
    boolean matches(T value);
}
