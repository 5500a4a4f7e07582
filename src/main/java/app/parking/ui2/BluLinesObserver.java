/*
 * Observes LiveData for the zone list screen, with the behaviour picked by kind. Kind 0 receives a
 * list. If the list is empty and an item was selected, it looks up the selected item's city and
 * registers a kind 1 observer on that result. If the list is non-empty and the user is logged in,
 * it navigates to the missing-mandatory-data flow, carrying the list. Kind 1 receives the city,
 * clears the selection flag and navigates to the set-parking screen.
 */
package app.parking.ui2;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import flow.OriginFlow;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.nav.event.NavigationEvent;
import app.nav.event.SetParkingNavEventData;
import app.user.UserRepository;
import app.parking3.ParkingMapViewModel;

import it.nornevel.move.core.parking.model.BluLinesCityItem;
import it.nornevel.move.core.parking.model.BluLinesItem;

import java.util.List;
import java.util.Objects;

public final class BluLinesObserver implements Observer<Object> {
    /**
     * 0 handles the list emission; any other value handles the city lookup result.
     */
    public final int kind;
    public final ZoneListFragment fragment;

    public BluLinesObserver(ZoneListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0: {
                ZoneListFragment zoneFragment = this.fragment;
                List it = (List) t;
                ZoneListFragment.Companion companion = ZoneListFragment.Companion;
                Objects.requireNonNull(zoneFragment);
                // An empty list leads to the city lookup; a non-empty one leads to the
                // missing-data flow.
                boolean noMiddlewareNeeded = it.isEmpty();
                if (noMiddlewareNeeded) {
                    // Without a recorded selection the emission is ignored.
                    if (!zoneFragment.itemSelected) {
                        return;
                    }
                    BluLinesItem bluLinesItem = zoneFragment.selectedItem;
                    if (bluLinesItem != null) {
                        ParkingMapViewModel parkingMapViewModel = zoneFragment.getSearchViewModel();
                        String cityCode = bluLinesItem.getCityCode();
                        // Chains into the kind 1 branch, observed with the view lifecycle owner so
                        // the observer follows the fragment's view.
                        parkingMapViewModel.findCityByCode(cityCode).observe(zoneFragment.getViewLifecycleOwner(), new BluLinesObserver(zoneFragment, 1));
                        return;
                    }
                    return;
                }
                UserRepository userRepository = UserRepository.INSTANCE;
                // A guest user or a null selectedItem drops the emission without navigating.
                if (UserRepository.mobUser.isLogged()) {
                    BluLinesItem bluLinesItem2 = zoneFragment.selectedItem;
                    if (bluLinesItem2 != null) {
                        NavigationEvent.MissingMandatoryDataFlowEvent missingMandatoryDataFlowEvent = new NavigationEvent.MissingMandatoryDataFlowEvent(new MissingMandatoryDataFlowNavEventData(OriginFlow.STRISCE_BLU, true, it));
                        zoneFragment.navigate(missingMandatoryDataFlowEvent);
                    }
                }
                return;
            }
            default: {
                ZoneListFragment zoneFragment = this.fragment;
                BluLinesCityItem it = (BluLinesCityItem) t;
                ZoneListFragment.Companion companion = ZoneListFragment.Companion;
                Intrinsics.checkNotNullParameter((Object) zoneFragment, "this$0");
                // Clearing the flag before navigating makes a later empty-list emission return
                // early in the kind 0 branch instead of looking up the city again.
                zoneFragment.itemSelected = false;
                String cityCode = it.getCityCode();
                // A null city code is passed on as an empty string, and the position argument is
                // null here.
                zoneFragment.navigate(new NavigationEvent.SetParking(new SetParkingNavEventData(zoneFragment.selectedItem, null, it.getRequestTalloncino(), cityCode == null ? "" : cityCode)));
                return;
            }
        }
    }
}
