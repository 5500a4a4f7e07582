/*
 * Wraps a value meant to be consumed once; the first read marks it handled and every later read
 * gets null.
 */
package app.core2;

public class SingleEvent<T> {

    public boolean handled;
    public final T content;

    public SingleEvent(T content) {
        this.content = content;
    }

    public final T getContentIfNotHandled() {
        if (this.handled) {
            return null;
        }
        this.handled = true;
        return this.content;
    }
}
