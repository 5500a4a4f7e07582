/*
 * Supplies parkingStatusCache with its value: it takes the user state (from its own cache) and
 * flatMaps it through ParkingChain with this context.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

import app.parking.ParkingChain;
import io.reactivex.Single;

public final class UserParkingStatusFetcher extends Lambda implements Function0 {
   public final Context context;

   @Override
   public Object invoke() {
       Single userState = ParkingStatusRepository.INSTANCE.getUserState();
       return userState.flatMap(new ParkingChain(context, 5));
   }

   public UserParkingStatusFetcher(Context context) {
       super(0);
       this.context = context;
   }
}
