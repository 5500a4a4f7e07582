/*
 * Predicate whose test may throw checked exceptions; can be written as a lambda.
 */
package app.observer;

public interface ThrowingPredicate<T> {
    boolean test(T value) throws Exception;
}
