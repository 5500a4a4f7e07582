package concurrent;



import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * An ordered operation queue.
 * Operations will be processed in incoming order, but any cancellations affecting enqueued, but
 * unprocessed cancellable {@link Operation}s will permanently remove them from the operation queue, and
 * prevent the operation from running.
 */
public final class TaskExecutor {

    /**
     * Holds only the futures of cancellable operations; entries that are cancelled or done are
     * pruned on every submit.
     */
    public final LinkedList<Future<?>> pending = new LinkedList<Future<?>>();

    public final ExecutorService executor;

    /**
     * @param executor the {@link ExecutorService} to use for executing operations.
     * @param mask when bit 0 is set, a new single-thread executor is used instead of {@code executor}.
     */
    public TaskExecutor(ExecutorService executor, int mask) {
        ExecutorService service;
        // When bit 0 is set, for example mask 1 or 3, the executor argument is ignored and a new
        // single-thread executor is created.
        if ((mask & 1) != 0) {
            service = Executors.newSingleThreadExecutor();
        } else {
            service = executor;
        }
        this.executor = service;
    }

    /**
     * Returns a {@link Future} that will hold a result of an execution of a given {@link Operation}.
     *
     * Operations will be processed in incoming order, but any cancellations affecting enqueued, but
     * unprocessed cancellable {@link Operation}s will permanently remove them from the operation queue, and
     * prevent the operation from running.
     */
    public final <T> Future<T> submit(final Operation<? extends T> operation) {
        // Submitted before it is tracked, so a fast operation may already be done and be pruned
        // right away.
        final Future future = this.executor.submit(new OperationCallable(operation));
        if (operation.cancellable) {
            // Futures of non-cancellable operations are never stored.
            this.pending.add(future);
        }
        // Drop futures that are already cancelled or done.
        CollectionsKt.removeAll(this.pending, new PendingFilter(this));
        return future;
    }


    /**
     * Value type: two operations are equal when both cancellable and function are equal.
     */
    public static final class Operation<T> {

        public final boolean cancellable;
        public final Function0<T> function;

        public Operation(boolean cancellable, Function0<? extends T> function) {
            this.cancellable = cancellable;
            // Unchecked cast; the function is only invoked to produce a value, never given one.
            this.function = (Function0<T>) function;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Operation)) return false;
            final Operation that = (Operation) other;
            return this.cancellable == that.cancellable && Objects.equals(this.function, that.function);
        }

        @Override
        public int hashCode() {
            // Consistent with equals: 31 when cancellable, plus the function's hash or 0 for null;
            // for example, cancellable with a null function gives 31.
            return ((cancellable ? 1 : 0) * 31) + ((function != null) ? function.hashCode() : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("Operation(cancellable=").append(cancellable).append(", function=").append(function).append(")").toString();
        }
    }
}
