/*
 * Redeclares take without throws, so callers of a Source need not handle checked exceptions.
 */
package app.store;

public interface Source<T> extends Container<T> {

    @Override
    T take();
}
