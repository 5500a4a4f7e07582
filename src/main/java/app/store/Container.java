/*
 * Declares a holder that adds, clears, reports emptiness and takes values; take may throw.
 */
package app.store;

public interface Container<T> {

    boolean add(T value);

    void clear();

    boolean isEmpty();

    T take() throws Exception;
}
