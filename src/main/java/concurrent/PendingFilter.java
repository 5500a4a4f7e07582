/*
 * Predicate that TaskExecutor.submit passes to removeAll to prune its pending list.
 */
package concurrent;



import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.Objects;
import java.util.concurrent.Future;

/**
 * Matches futures that are cancelled or done.
 */
public final class PendingFilter extends Lambda implements Function1 {
    @Override
    public final Object invoke(final Object item) {
        final Future future = (Future) item;
        // Throws NullPointerException on every call if built with a null owner.
        Objects.requireNonNull(owner);
        // Equivalent to isCancelled() || isDone(); true marks the future for removal.
        return !(!future.isCancelled() && !future.isDone());
    }

    public PendingFilter(TaskExecutor owner) {
        super(1);
        this.owner = owner;
    }

    public final TaskExecutor owner;
}
