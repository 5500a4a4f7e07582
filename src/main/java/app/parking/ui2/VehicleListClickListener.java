/*
 * Routes a click on StrisceBluMapFragment to a navigation event built around the list passed in.
 * Code 0 opens vehicle selection with the FROM_STRISCE_BLU_FLOW origin, and any other code opens
 * the missing-mandatory-data flow.
 */
package app.parking.ui2;

import android.view.View;

import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.nav.event.NavigationEvent;
import app.nav.event.SelectVehicleNavEventData;
import navigation.NavigationOrigin;
import flow.OriginFlow;

import java.util.List;

public final class VehicleListClickListener implements View.OnClickListener {

    public final int label2;
    public final StrisceBluMapFragment fragment;
    public final List vehicles;

    public VehicleListClickListener(StrisceBluMapFragment host, List list, int listener) {
        label2 = listener;
        fragment = host;
        vehicles = list;
    }

    @Override
    public final void onClick(View view) {
        switch (label2) {
            case 0:
                fragment.navigate(new NavigationEvent.SelectVehicle(
                        new SelectVehicleNavEventData(vehicles, NavigationOrigin.FROM_STRISCE_BLU_FLOW)
                ));
                break;
            default:
                // Unlike the default branch of ActionClickListener2, this one passes true as the
                // flag and the stored list, not the auth events, as payload.
                fragment.navigate(new NavigationEvent.MissingMandatoryData(
                        new MissingMandatoryDataFlowNavEventData(OriginFlow.STRISCE_BLU, true, vehicles)
                ));
        }
    }

}
