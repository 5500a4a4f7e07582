package listeners;

import android.view.View;

import java.util.List;

import app.nav.event.NavigationEvent;
import app.nav.event.SelectVehicleNavEventData;
import app.parking.ui2.StrisceBluExtendParkingFragment;
import navigation.NavigationOrigin;

/**
 * The vehicle field's icon on the blue-lines extension screen: opens the plate choice over the
 * user's vehicles, as the blue-lines map's vehicle card does.
 */
public final class VehicleIconClickListener implements View.OnClickListener {
    public final StrisceBluExtendParkingFragment fragment;
    public final List vehicles;

    public VehicleIconClickListener(StrisceBluExtendParkingFragment fragment, List vehicles) {
        this.fragment = fragment;
        this.vehicles = vehicles;
    }

    @Override
    public void onClick(View view) {
        fragment.navigate(new NavigationEvent.SelectVehicle(
                new SelectVehicleNavEventData(vehicles, NavigationOrigin.FROM_STRISCE_BLU_FLOW)));
    }
}
