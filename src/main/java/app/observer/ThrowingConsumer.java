/*
 * Consumer whose accept may throw checked exceptions, usable as a lambda target.
 */
package app.observer;

public interface ThrowingConsumer<T> {
    void accept(T value) throws Exception;
}
