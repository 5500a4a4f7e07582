/*
 * Three-argument function whose apply2 may throw any checked exception.
 */
package app.observer;

public interface ThrowingFunction3<T1, T2, T3, R> {
    R apply2(T1 t1, T2 t2, T3 t3) throws Exception;
}
