/*
 * Caches one asynchronously loaded value and shares it through a SingleSubject. getCached wraps
 * the loader in a Single built from a BitmapLoader and flatMaps it onto the current subject.
 * subscribe runs the fetch, times it, sets expiresAt from the time-to-live function, and feeds the
 * result or error into the subject through CacheResultHandler. invalidate, which the constructor
 * and clear also run, swaps in a new subject, disposes the running fetch and resets the expiry.
 */
package ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.resource.SequenceHolder;
import loaders.BitmapLoader;
import timber.log.Timber;

import java.util.Objects;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.SingleSubject;

public class ContentCache<T> {
    /**
     * The subject replays its one value or error to present and later subscribers until invalidate
     * replaces it.
     */
    public SingleSubject<T> cache = SingleSubject.create();
    /**
     * Long.MAX_VALUE means no expiry is known yet; only a successful load sets a finite time.
     */
    public long expiresAt = Long.MAX_VALUE;
    /**
     * The running fetch, kept so that invalidate can dispose it; it is null when no fetch is
     * running.
     */
    public Disposable subscription;

    /**
     * Kotlin default-argument bridge: bit 2 of the mask means the TTL argument was omitted, so the
     * default TTL reference replaces it. The marker is ignored.
     */
    public static Single getCached$default(ContentCache contentCache, Function0 function0, Function1 function1, int i, Object marker) {
        if ((i & 2) != 0) {
            function1 = new DefaultTtlReference(contentCache);
        }
        return contentCache.getCached(function0, function1);
    }

    private static final class DefaultTtlReference extends FunctionReferenceImpl implements Function1 {
        DefaultTtlReference(Object obj) {
            super(1, obj, ContentCache.class, "getCacheDefaultTTL", "getCacheDefaultTTL(J)J", 0);
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object time) {
            return invoke(((Long) time).longValue());
        }

        public final long invoke(long time) {
            Objects.requireNonNull((ContentCache) this.receiver);
            // The default TTL is one minute plus 100 times the load time. For example, a 250 ms
            // load gives 60000 + 25000 = 85000 ms.
            return 60000 + (time * 100);
        }
    }

    public ContentCache() {
        invalidate();
    }

    /**
     * Each call starts a fresh fetch from function0 and stores its Disposable under the instance
     * lock.
     */
    public final synchronized Disposable subscribe(Function0<? extends Single<T>> function0, Function1<? super Long, Long> function1) {
        String msg = getClass() + ":No subscription, fetching new content";
        Object[] args = new Object[0];
        Timber.Forest.d(msg, args);
        Ref.LongRef startLoad = new Ref.LongRef();
        Ref.LongRef startRun = new Ref.LongRef();
        Single invoke = function0.invoke();
        // The load's start, on the same clock as the end time that ParkingTaskCallback takes.
        Consumer<Disposable> eventDispatcher = d -> startLoad.element = System.currentTimeMillis() - SequenceHolder.sequence;
        Objects.requireNonNull(invoke);
        // The content lives for TTL(load time) from now (ParkingTaskCallback's kind 5 does the same work).
        Single upstream = invoke.doOnSubscribe(eventDispatcher).doOnSuccess(result -> {
            startRun.element = System.currentTimeMillis() - SequenceHolder.sequence;
            // Both timestamps subtract the same SequenceHolder.sequence, so while that offset
            // stays unchanged it cancels and only the real load duration in milliseconds reaches
            // the TTL.
            long elapsed = startRun.element - startLoad.element;
            Timber.Forest.d(getClass() + ":Execution time is " + elapsed, new Object[0]);
            // With the default TTL, a 250 ms load sets expiresAt to the shifted "now" plus 85000
            // ms.
            this.expiresAt = function1.invoke(elapsed) + (System.currentTimeMillis() - SequenceHolder.sequence);
            Timber.Forest.d(getClass() + ":Cache valid until " + new java.util.Date(this.expiresAt), new Object[0]);
        });
        CacheResultHandler onSuccess = new CacheResultHandler(this, 1);
        CacheResultHandler onError = new CacheResultHandler(this, 2);
        // Results go through handler kind 1 and errors through kind 2, both into whatever subject
        // is current when they arrive.
        Disposable disposable = upstream.subscribe(onSuccess, onError);
        this.subscription = disposable;
        return disposable;
    }

    public void clear() {
        String msg = getClass() + ":Clear content ";
        Object[] args = new Object[0];
        Timber.Forest.d(msg, args);
        invalidate();
    }

    /**
     * The mapper casts the BitmapLoader's emission to a Disposable and then replaces it with the
     * owner's subject, so callers receive the cached value rather than the loader's own output.
     */
    public final Single<T> getCached(Function0<? extends Single<T>> function0, Function1<? super Long, Long> function1) {
        Intrinsics.checkNotNullParameter(function0, "fetchContent");
        Intrinsics.checkNotNullParameter(function1, "TTL");
        BitmapLoader loader = new BitmapLoader(this, function0, function1);
        Single source = Single.create(loader);
        CacheResultHandler mapper = new CacheResultHandler(this, 0);
        return source.flatMap(mapper).hide();
    }

    /** The cached content, loaded by the loader when there is none or it expired (the default time to live). */
    @SuppressWarnings("unchecked")
    public static <T> Single<T> fetch(ContentCache<T> cache, Function0<?> loader) {
        return getCached$default(cache, loader, null, 2, null);
    }

    /**
     * The subject is replaced before the old fetch is disposed. CacheResultHandler reads
     * owner.cache only when an event arrives, so a fetch left running would otherwise deliver
     * stale content into the new subject.
     */
    public final void invalidate() {
        String msg = getClass() + ":Invalidate content ";
        Object[] args = new Object[0];
        Timber.Forest.d(msg, args);
        this.cache = SingleSubject.create();
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
        this.subscription = null;
        this.expiresAt = Long.MAX_VALUE;
    }
}
