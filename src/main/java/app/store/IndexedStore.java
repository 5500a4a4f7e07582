/*
 * Extends Container with lookup, mapping an int to another int.
 */
package app.store;

public interface IndexedStore<T> extends Container<T> {

    int lookup(int value);
}
