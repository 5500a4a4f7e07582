package singleton;

import kotlin.jvm.functions.Function1;

/**
 * Holds one lazily made instance: the first getInstance call builds it from its argument with the
 * creator, later calls return the same instance whatever their argument.
 */
public class SingletonHolder<T, A> {
    private Function1<? super A, ? extends T> creator;
    private volatile T instance;

    /** The int is the creator's kind as the callers pass it; it does not change the behaviour. */
    public SingletonHolder(Function1<? super A, ? extends T> creator, int kind) {
        this.creator = creator;
    }

    public final T getInstance(A arg) {
        T current = instance;
        if (current != null) {
            return current;
        }
        synchronized (this) {
            if (instance == null) {
                instance = creator.invoke(arg);
                creator = null;
            }
            return instance;
        }
    }
}
