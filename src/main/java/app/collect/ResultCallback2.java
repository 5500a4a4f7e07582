/*
 * Single-method callback that receives one result of type T.
 */
package app.collect;

public interface ResultCallback2<T> {
    void accept(T result);
}
