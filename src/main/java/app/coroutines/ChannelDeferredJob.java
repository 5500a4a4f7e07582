/*
 * Pairs a conflated broadcast channel with a completable Boolean deferred and stands in for that
 * deferred. Every Job, Deferred and CoroutineContext member forwards to the deferred field, after
 * a not-null check where the parameter is a handler, operation, key or context. The channel is
 * only stored and exposed: completing, cancelling, awaiting or joining this object acts on the
 * deferred alone, and nothing here closes the channel.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ConflatedBroadcastChannel;
import kotlinx.coroutines.selects.SelectClause0;
import kotlinx.coroutines.selects.SelectClause1;




import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableDeferredKt;



/**
 * Raggruppa un canale e un deferred; le operazioni del job sono delegate al deferred.
 *
 * @param <T> il tipo degli elementi del canale
 */
public final class ChannelDeferredJob<T> implements Deferred<Boolean> {

    /**
     * Exposed for callers to send and receive values, and no job member reads it.
     */
    public final ConflatedBroadcastChannel<T> channel;

    /**
     * Holds all job state, and its Boolean is the value that await yields.
     */
    public final CompletableDeferred<Boolean> deferred;

    // I bit di defaultsMask indicano quali parametri creare con il valore predefinito.
    public ChannelDeferredJob(ConflatedBroadcastChannel channel, CompletableDeferred deferred, int defaultsMask) {
        // Starts as the argument and is replaced only when bit 2 of the mask is set.
        CompletableDeferred deferredValue = deferred;
        ConflatedBroadcastChannel<T> channelValue;
        // Bit 1 swaps the given channel for a new empty one. For example, mask 3 creates both
        // values, mask 1 creates only the channel, and mask 0 keeps both arguments.
        if ((defaultsMask & 1) != 0) {
            channelValue = new ConflatedBroadcastChannel<>();
        } else {
            channelValue = channel;
        }
        if ((defaultsMask & 2) != 0) {
            // With a null parent the new deferred is not a child of any job, so no outer job
            // cancels it.
            deferredValue = CompletableDeferredKt.CompletableDeferred((Job) null);
        }
        // The checks run after the defaults are applied, so a null argument is accepted when its
        // bit is set and rejected otherwise.
        Intrinsics.checkParameterIsNotNull(channelValue, "channel");
        Intrinsics.checkParameterIsNotNull(deferredValue, "deferred");
        this.channel = channelValue;
        this.deferred = deferredValue;
    }

    /**
     * In this overload both flags pass through unchanged to the deferred.
     */
    @Override
    public DisposableHandle invokeOnCompletion(
            boolean onCancelling,
            boolean invokeImmediately,
            Function1<? super Throwable, Unit> handler) {
        Intrinsics.checkParameterIsNotNull(handler, "handler");
        return deferred.invokeOnCompletion(onCancelling, invokeImmediately, handler);
    }

    @Override
    public boolean isActive() {
        return deferred.isActive();
    }

    @Override
    public <R> R fold(
            R initial,
            Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.checkParameterIsNotNull(operation, "operation");
        return deferred.fold(initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return deferred.get(key);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return deferred.getKey();
    }

    @Override
    public CoroutineContext minusKey(
            CoroutineContext.Key<?> key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return deferred.minusKey(key);
    }

    @Override
    public CoroutineContext plus(
            CoroutineContext context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return deferred.plus(context);
    }

    @Override
    public CancellationException getCancellationException() {
        return deferred.getCancellationException();
    }

    @Override
    public boolean start() {
        return deferred.start();
    }

    @Override
    public ChildHandle attachChild(ChildJob child) {
        return deferred.attachChild(child);
    }

    /**
     * Suspends until the deferred completes and then yields its Boolean, or rethrows its failure.
     */
    @Override
    public Object await(Continuation<? super Boolean> continuation) {
        return deferred.await(continuation);
    }

    @Override
    public SelectClause1<Boolean> getOnAwait() {
        return deferred.getOnAwait();
    }

    /**
     * Forwards to the deferred, which throws if it has not completed yet.
     */
    @Override
    public Boolean getCompleted() {
        return deferred.getCompleted();
    }

    @Override
    public Throwable getCompletionExceptionOrNull() {
        return deferred.getCompletionExceptionOrNull();
    }

    @Override
    public Job getParent() {
        return deferred.getParent();
    }

    @Override
    public boolean isCompleted() {
        return deferred.isCompleted();
    }

    @Override
    public boolean isCancelled() {
        return deferred.isCancelled();
    }

    /**
     * Cancels only the deferred, so the channel stays open.
     */
    @Override
    public void cancel(CancellationException cause) {
        deferred.cancel(cause);
    }

    @Override
    public Sequence<Job> getChildren() {
        return deferred.getChildren();
    }

    @Override
    public Object join(Continuation<? super Unit> continuation) {
        return deferred.join(continuation);
    }

    @Override
    public SelectClause0 getOnJoin() {
        return deferred.getOnJoin();
    }

    /**
     * The single-argument overload uses the deferred's own defaults for the flags.
     */
    @Override
    public DisposableHandle invokeOnCompletion(Function1<? super Throwable, Unit> handler) {
        Intrinsics.checkParameterIsNotNull(handler, "handler");
        return deferred.invokeOnCompletion(handler);
    }

    @Override
    public Job plus(Job other) {
        return deferred.plus(other);
    }
}
