/*
 * Consumer shared by two view models, chosen by the kind the constructor sets. Kind 0 forwards a
 * location result to ParkingMapViewModel, and kind 1 turns any Boolean into an event for
 * AddressViewModel. In both cases the flag fixed at construction travels with what is posted.
 */
package app.parking3;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import app.core2.SingleEvent;
import app.payment.AddressViewModel;
import ui.LocationResult2;
import io.reactivex.functions.Consumer;

public final class LocationConsumer implements Consumer {
    public final int kind;
    public final Object owner;
    public final boolean flag;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ParkingMapViewModel parkingMapViewModel = (ParkingMapViewModel) this.owner;
                boolean z = this.flag;
                LocationResult2 locationResult2 = (LocationResult2) obj;
                Intrinsics.checkNotNullParameter(parkingMapViewModel, "this$0");
                // If permission is denied or the location is null, nothing is posted and
                // currentLocation keeps its previous value.
                if (locationResult2.permitted && locationResult2.location != null) {
                    parkingMapViewModel.currentLocation.postValue(new Pair<>(locationResult2.location, z));
                    break;
                }
                break;
            default:
                AddressViewModel addressViewModel = (AddressViewModel) this.owner;
                boolean z2 = this.flag;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(addressViewModel, "this$0");
                ((MutableLiveData) addressViewModel.billingAddresses.getValue()).postValue(new SingleEvent(z2));
                break;
        }
    }

    public LocationConsumer(AddressViewModel addressViewModel, boolean z) {
        this.kind = 1;
        this.owner = addressViewModel;
        this.flag = z;
    }

    public LocationConsumer(ParkingMapViewModel parkingMapViewModel, boolean z) {
        this.kind = 0;
        this.owner = parkingMapViewModel;
        this.flag = z;
    }
}
