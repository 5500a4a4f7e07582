/*
 * Adapts a TaskExecutor.Operation to Callable so an ExecutorService can run it, returning whatever
 * the operation's function returns.
 */
package concurrent;

import java.util.concurrent.Callable;

public final class OperationCallable implements Callable {
    @Override
    public final Object call() {
        return operation.function.invoke();
    }

    public OperationCallable(TaskExecutor.Operation operation) {
        this.operation = operation;
    }

    public final TaskExecutor.Operation operation;
}
