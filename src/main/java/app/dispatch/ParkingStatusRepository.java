/*
 * A singleton with two ContentCaches: one for the user state and one for the user parking status.
 * The parking-status fetcher itself calls getUserState, so a parking-status load reuses a cached
 * user state when there is one. clearCaches empties both.
 */
package app.dispatch;

import android.content.Context;

import com.EldaZa.us.mobility.network.model.UserStateResponseV2;

import app.network2.PlacesConfig;

import it.nornevel.move.core.parking.model.UserParkingStatus;

import app.repository.BookingParkingRepository;

import ui.ContentCache;
import io.reactivex.Single;

public final class ParkingStatusRepository {
   public static final ParkingStatusRepository INSTANCE = new ParkingStatusRepository();
   public static final BookingParkingRepository api = new BookingParkingRepository(PlacesConfig.Companion.getInstance().apiConfig);
   public static final ContentCache<UserStateResponseV2> userStateCache = new ContentCache<>();
   public static final ContentCache<UserParkingStatus> parkingStatusCache = new ContentCache<>();

    public final Single<UserStateResponseV2> getUserState() {
       return ContentCache.getCached$default(userStateCache, UserStateFetcher.INSTANCE, null, 2, null);
   }

    public final Single<UserParkingStatus> getParkingStatus(Context context) {
       return ContentCache.getCached$default(parkingStatusCache, new UserParkingStatusFetcher(context), null, 2, null);
   }

   /**
    * Both are cleared together; clearing only the parking status would rebuild it from a user
    * state that may be stale.
    */
   public final void clearCaches() {
       userStateCache.invalidate();
       parkingStatusCache.invalidate();
   }
}
