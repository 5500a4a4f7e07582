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
       // The response is mapped by MAPPER_3 before p() is applied.
       return ParkingStatusRepository.api.service.getUserState()
               .o(ResponseMapper2.MAPPER_3)
               .p();
   }

   public UserStateFetcher() {
       super(0);
   }
}
