package app.dispatch;

import android.content.Context;

import app.parking.ParkingChain;

/**
 * Supplier for the parking status cache; it chains on the cached user state instead of calling the
 * network directly.
 */
public final class UserParkingStatusFetcher extends ij.i_2 implements hj.a_2 {
   public final Context context;

   @Override
   public Object invoke() {
       tc.q_2 userState = ParkingStatusRepository.INSTANCE.getUserState();
       // The context is held by this fetcher and passed to the chain step.
       return userState.m(new ParkingChain(context, 5));
   }

   public UserParkingStatusFetcher(Context context) {
       super(0);
       this.context = context;
   }
}
