package ui;

import app.auth2.ParkingTaskCallback;
import app.dispatch.EventDispatcher;
import disposables.Disposable;
import functions.Function0;
import functions.Function1;
import internal.FunctionReferenceImpl;
import loaders.BitmapLoader;
import logging.Timber;
import observers.ConsumerSingleObserver;
import operators.SingleFlatMap;
import reactive.Single;
import runtime.Intrinsics;
import singles.SingleCreate;
import subjects.SingleSubject;

import java.util.Objects;

/**
 * Keeps one result per subject until invalidate replaces it, and expiresAt is reset there to
 * Long.MAX_VALUE.
 */
public class ContentCache<T> {
    public SingleSubject<T> cache = new SingleSubject<>();
    public long expiresAt = Long.MAX_VALUE;
    public Disposable subscription;

    /**
     * Bit 2 of the mask marks a missing TTL argument, which then falls back to getCacheDefaultTTL.
     */
    public static Single getCachedDefault$default(ContentCache contentCache, Function0 function0, Function1 function1, int i, Object obj) {
        if ((i & 2) != 0) {
            function1 = new DefaultTtlReference(contentCache);
        }
        return contentCache.getCached(function0, function1);
    }

    private static final class DefaultTtlReference extends FunctionReferenceImpl implements Function1<Long, Long> {
        DefaultTtlReference(Object obj) {
            super(1, obj, ContentCache.class, "getCacheDefaultTTL", "getCacheDefaultTTL(J)J", 0);
        }

        @Override // functions.Function1
        public Long invoke(Long l) {
            return Long.valueOf(invoke(l.longValue()));
        }

        /**
         * Returns 60000 plus 100 times the input, for example 500 gives 110000.
         */
        public final long invoke(long time) {
            Objects.requireNonNull((ContentCache) this.receiver);
            return 60000 + (time * 100);
        }
    }

    public ContentCache() {
        // Builds a fresh subject and clears any subscription, so a new cache never starts with a
        // null subject.
        invalidate();
    }

    /**
     * Synchronized, so two callers cannot both store a subscription and leave one of them
     * untracked.
     */
    public final synchronized Disposable subscribe(Function0<? extends Single<T>> function0, Function1<? super Long, Long> function1) {
        String msg = getClass() + ":No subscription, fetching new content";
        Object[] args = new Object[0];
        Timber.Forest.d(msg, args);
        ij.w_2 startLoad = new ij.w_2();
        ij.w_2 startRun = new ij.w_2();
        Single invoke = function0.invoke();
        EventDispatcher eventDispatcher = new EventDispatcher(startLoad);
        Objects.requireNonNull(invoke);
        Single upstream = new hd.h_2<>(invoke, eventDispatcher).k(new ParkingTaskCallback(startRun, startLoad, this, function1));
        CacheResultHandler onSuccess = new CacheResultHandler(this, 1);
        CacheResultHandler onError = new CacheResultHandler(this, 2);
        ConsumerSingleObserver disposable = new ConsumerSingleObserver<>(onSuccess, onError);
        upstream.subscribe(disposable);
        // Stored so that invalidate can dispose this load.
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
     * Both functions must be non-null, or the checks throw before any load starts.
     */
    public final Single<T> getCached(Function0<? extends Single<T>> function0, Function1<? super Long, Long> function1) {
        Intrinsics.checkNotNullParameter(function0, "fetchContent");
        Intrinsics.checkNotNullParameter(function1, "TTL");
        BitmapLoader loader = new BitmapLoader(this, function0, function1);
        SingleCreate source = new SingleCreate<>(loader);
        CacheResultHandler mapper = new CacheResultHandler(this, 0);
        // The flat-map hands each subscriber the cache subject, so callers share one result.
        return new SingleFlatMap<>(source, mapper).j();
    }

    public final void invalidate() {
        String msg = getClass() + ":Invalidate content ";
        Object[] args = new Object[0];
        Timber.Forest.d(msg, args);
        // The subject is replaced first, so a load still in flight completes the old subject and
        // not the new one.
        this.cache = new SingleSubject<>();
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
        this.subscription = null;
        // Long.MAX_VALUE marks the content as having no expiry set yet.
        this.expiresAt = Long.MAX_VALUE;
    }
}
