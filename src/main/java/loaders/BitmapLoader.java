package loaders;

import app.resource.SequenceHolder;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ui.ContentCache;

/**
 * ContentCache.getCached's source: on each subscription, drops content whose time is up, starts a
 * load when none is running or done, and hands on that load's subscription (the cache's subject is
 * then read by CacheResultHandler's flat-map).
 */
public final class BitmapLoader<T> implements SingleOnSubscribe<Disposable> {
    public final ContentCache<T> cache;
    public final Function0<? extends io.reactivex.Single<T>> fetchContent;
    public final Function1<? super Long, Long> ttl;

    public BitmapLoader(ContentCache<T> cache, Function0<? extends io.reactivex.Single<T>> fetchContent, Function1<? super Long, Long> ttl) {
        this.cache = cache;
        this.fetchContent = fetchContent;
        this.ttl = ttl;
    }

    @Override
    public void subscribe(SingleEmitter<Disposable> emitter) {
        // expiresAt is Long.MAX_VALUE until a load has finished, so a running load is never dropped.
        Disposable load;
        synchronized (cache) {
            if (cache.expiresAt < System.currentTimeMillis() - SequenceHolder.sequence) {
                cache.invalidate();
            }
            load = cache.subscription;
            if (load == null) {
                load = cache.subscribe(fetchContent, ttl);
            }
        }
        emitter.onSuccess(load);
    }
}
