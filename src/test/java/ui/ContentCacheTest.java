package ui;

import static org.junit.Assert.assertEquals;

import io.reactivex.Single;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ContentCacheTest {

    @Test
    public void loadsAreSharedUntilTheyExpireOrAreInvalidated() {
        ContentCache<String> cache = new ContentCache<>();
        AtomicInteger loads = new AtomicInteger();
        kotlin.jvm.functions.Function0<Single<String>> fetch = () -> Single.just("content " + loads.incrementAndGet());

        // A long lifetime: both callers get the first load.
        assertEquals("content 1", cache.getCached(fetch, elapsed -> 60_000L).blockingGet());
        assertEquals("content 1", cache.getCached(fetch, elapsed -> 60_000L).blockingGet());
        assertEquals(1, loads.get());

        cache.invalidate();
        assertEquals("content 2", ContentCache.getCached$default(cache, fetch, null, 2, null).blockingGet());

        // Content whose lifetime is already over is fetched again on the next call.
        cache.clear();
        assertEquals("content 3", cache.getCached(fetch, elapsed -> -1L).blockingGet());
        assertEquals("content 4", cache.getCached(fetch, elapsed -> -1L).blockingGet());
    }

    @Test
    public void aFailedLoadIsKeptUntilInvalidated() {
        ContentCache<String> cache = new ContentCache<>();
        AtomicInteger loads = new AtomicInteger();
        kotlin.jvm.functions.Function0<Single<String>> failing =
                () -> Single.error(new IllegalStateException("down " + loads.incrementAndGet()));

        cache.getCached(failing, elapsed -> 60_000L).test().assertErrorMessage("down 1");
        cache.getCached(failing, elapsed -> 60_000L).test().assertErrorMessage("down 1");
        cache.invalidate();
        cache.getCached(failing, elapsed -> 60_000L).test().assertErrorMessage("down 2");
    }
}
