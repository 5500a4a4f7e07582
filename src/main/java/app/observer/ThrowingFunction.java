/*
 * Single-argument function whose apply may throw checked exceptions; usable as a lambda.
 */
package app.observer;

public interface ThrowingFunction<T, R> {
    R apply(T value) throws Exception;
}
