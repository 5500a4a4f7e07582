/*
 * Holds process-wide caches for car park data: one ContentCache for the full list and one per
 * parking id, kept in a HashMap. Each loader is a Function0 that calls
 * SessionManager.checkTokenStatus and flatMaps its result into the request. The loaders are built
 * fresh on each call, and ContentCache decides when to invoke them.
 */
package app.dispatch;

import android.content.Context;

import app.network2.PlacesConfig;
import app.parking.SessionManager;
import app.repository.BookingParkingRepository;
import datatransport.store.TimedOperationFunction;


import it.nornevel.move.core.parking.model.Parking;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ui.ContentCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Single;

public final class ParkingCache {
    public static final ParkingCache NO_INSTANCE = null;
    public static final BookingParkingRepository dispatcher = new BookingParkingRepository(PlacesConfig.Companion.getInstance().apiConfig);
    /**
     * Ten minutes in milliseconds, i.e. 600000.
     */
    public static final long CACHE_TTL = TimeUnit.MILLISECONDS.convert(10L, TimeUnit.MINUTES);
    public static final ContentCache<List<Parking>> allParkings = new ContentCache<>();
    public static final HashMap<Long, ContentCache<Parking>> parkingsById = new HashMap<>();

    /** Every car park for the map (the search over Italy's bounds), kept ten minutes. */
    @SuppressWarnings("unchecked")
    public static final Single<List<Parking>> loadParkings(Context context) {
        return allParkings.getCached(new BoundsDistanceTask(context), CacheTtlProvider.INSTANCE);
    }

    public static final Single<Parking> loadParking(final Context context, final long parkingId) {
        HashMap<Long, ContentCache<Parking>> hashMap = parkingsById;
        // The first call for an id creates and stores its cache, and later calls for that id reuse
        // it. Nothing in this class removes entries.
        ContentCache<Parking> cache = hashMap.get(parkingId);
        if (cache == null) {
            cache = new ContentCache<>();
            hashMap.put(parkingId, cache);
        }
        final class FetchParkingLambda extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Single single = SessionManager.INSTANCE.checkTokenStatus(context);
                long id = parkingId;
                return single.flatMap(new TimedOperationFunction(id, 2));
            }

            public FetchParkingLambda() {
                super(0);
            }
        }
        // getCached$default is Kotlin's default-argument bridge, and mask 2 marks the second
        // parameter as defaulted. Unlike loadParkings, no CacheTtlProvider is passed, so
        // ContentCache's own default for that argument applies.
        return ContentCache.getCached$default(cache, new FetchParkingLambda(), null, 2, null);
    }
}
