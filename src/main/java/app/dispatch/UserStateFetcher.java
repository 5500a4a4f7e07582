package app.dispatch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.mapping.ResponseMapper2;

/**
 * No-argument supplier used by the user state cache to load the state from the network.
 */
public final class UserStateFetcher extends Lambda implements Function0 {
   public static final UserStateFetcher INSTANCE = new UserStateFetcher();

   @Override
   public Object invoke() {
       // A 404 is turned into an empty state by MAPPER_3 before the single is taken.
       return ParkingStatusRepository.api.api.getActiveUserServices()
               .onErrorResumeNext(ResponseMapper2.MAPPER_3)
               .singleOrError();
   }

   public UserStateFetcher() {
       super(0);
   }
}
