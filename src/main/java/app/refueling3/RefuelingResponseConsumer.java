/*
 * An RxJava consumer feeding a RefuelingViewModel: mode 0 stores the token from a check-in
 * response, and any other mode posts a received pump list to the pumps live data.
 */
package app.refueling3;


import kotlin.jvm.internal.Intrinsics;
import com.EldaZa.us.mobility.network.model.CheckinRefuelingInfoResponse;
import com.EldaZa.us.mobility.network.model.CheckinRefuelingResponse;

import java.util.List;
import io.reactivex.functions.Consumer;

public final class RefuelingResponseConsumer implements Consumer {
    public final int mode;
    public final RefuelingViewModel owner;

    public RefuelingResponseConsumer(RefuelingViewModel refuelingViewModel, int mode) {
        this.mode = mode;
        owner = refuelingViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int currentMode = this.mode;
        RefuelingViewModel refuelingViewModel = this.owner;
        switch (currentMode) {
            case 0:
                CheckinRefuelingResponse checkinRefuelingResponse = (CheckinRefuelingResponse) obj;
                Intrinsics.checkNotNullParameter(refuelingViewModel, "this$0");
                CheckinRefuelingInfoResponse checkinInfo = checkinRefuelingResponse.getCheckinInfo();
                // A response without check-in info sets the token to null, replacing any earlier
                // one; the field is a plain write, made on whichever thread runs the consumer.
                refuelingViewModel.checkinToken = checkinInfo == null ? null : checkinInfo.getToken();
                return;
            default:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(refuelingViewModel, "this$0");
                // postValue makes the list reach observers on the main thread.
                refuelingViewModel.pumps.postValue((List) list);
                return;
        }
    }
}
