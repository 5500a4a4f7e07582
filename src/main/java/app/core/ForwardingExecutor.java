/*
 * Implements ExecutorService by casting this to DelegatingExecutor and calling the same method on
 * its delegate field, so a concrete subclass must extend DelegatingExecutor or every call throws
 * ClassCastException. Each method is final, so subclasses cannot alter the forwarding, and return
 * values, blocking and exceptions come straight from the delegate. execute(Runnable), inherited
 * from Executor, is not defined here, so a concrete subclass has to supply it.
 */
package app.core;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import executors.DelegatingExecutor;

/**
 * Forwards every call to the executor held by the {@link DelegatingExecutor} subclass.
 */
abstract public class ForwardingExecutor implements ExecutorService {

	/**
	 * Waits on the delegate for up to timeout in unit and returns its answer; an interrupt during
	 * the wait surfaces as InterruptedException.
	 */
	@Override
	public final boolean awaitTermination(long timeout, TimeUnit unit)
			throws InterruptedException {
		return ((DelegatingExecutor) this).delegate.awaitTermination(timeout, unit);
	}

	/**
	 * The timeout bounds the whole batch inside the delegate, and tasks unfinished when it expires
	 * come back cancelled in the list.
	 */
	@Override
	public final <T> List<Future<T>> invokeAll(
			Collection<? extends Callable<T>> tasks, long timeout,
			TimeUnit unit) throws InterruptedException {
		return ((DelegatingExecutor) this).delegate.invokeAll(tasks, timeout, unit);
	}

	@Override
	public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks)
			throws InterruptedException {
		return ((DelegatingExecutor) this).delegate.invokeAll(tasks);
	}

	@Override
	public final <T> T invokeAny(Collection<? extends Callable<T>> tasks,
			long timeout, TimeUnit unit) throws InterruptedException,
			ExecutionException, TimeoutException {
		return ((DelegatingExecutor) this).delegate.invokeAny(tasks, timeout, unit);
	}

	@Override
	public final <T> T invokeAny(Collection<? extends Callable<T>> tasks)
			throws InterruptedException, ExecutionException {
		return ((DelegatingExecutor) this).delegate.invokeAny(tasks);
	}

	@Override
	public final boolean isShutdown() {
		return ((DelegatingExecutor) this).delegate.isShutdown();
	}

	@Override
	public final boolean isTerminated() {
		return ((DelegatingExecutor) this).delegate.isTerminated();
	}

	@Override
	public final void shutdown() {
		((DelegatingExecutor) this).delegate.shutdown();
	}

	/**
	 * The returned list is the delegate's own result, handed back without copying.
	 */
	@Override
	public final List<Runnable> shutdownNow() {
		return ((DelegatingExecutor) this).delegate.shutdownNow();
	}

	@Override
	public final <T> Future<T> submit(Callable<T> task) {
		return ((DelegatingExecutor) this).delegate.submit(task);
	}

	@Override
	public final Future<?> submit(Runnable task) {
		return ((DelegatingExecutor) this).delegate.submit(task);
	}

	@Override
	public final <T> Future<T> submit(Runnable task, T result) {
		return ((DelegatingExecutor) this).delegate.submit(task, result);
	}

	/**
	 * Printing the wrapper shows the wrapped executor's description instead of this class name.
	 */
	@Override
	public final String toString() {
		return ((DelegatingExecutor) this).delegate.toString();
	}
}
