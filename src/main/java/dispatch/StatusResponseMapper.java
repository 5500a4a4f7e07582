package dispatch;

import com.EldaZa.us.mobility.network.model.RefuelingActiveServiceResponseV2;
import com.EldaZa.us.mobility.network.model.UserStateResponseV2;

import it.nornevel.move.core.parking.model.BluLinesModelMappersKt;
import it.nornevel.move.core.parking.model.RefuelingItemV2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/** The user's active refuellings in the user state (the live list's refuelling rows, ActiveServicesLoader). */
public final class StatusResponseMapper implements Function<UserStateResponseV2, List<RefuelingItemV2>> {
    public static final StatusResponseMapper INSTANCE = new StatusResponseMapper();

    @Override
    public List<RefuelingItemV2> apply(UserStateResponseV2 state) {
        List<RefuelingItemV2> refuelings = new ArrayList<>();
        List<RefuelingActiveServiceResponseV2> responses = state.getRifornimenti();
        if (responses != null) {
            for (RefuelingActiveServiceResponseV2 response : responses) {
                refuelings.add(BluLinesModelMappersKt.mapRefuelingActiveServiceResponseToRefuelingItemV2(response));
            }
        }
        return refuelings;
    }
}
