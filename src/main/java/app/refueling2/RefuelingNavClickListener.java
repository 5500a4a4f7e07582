/*
 * Click handler whose action code, fixed at construction, picks the navigation event that the
 * given ParkingFragment dispatches. Code 0 opens address search, and code 1 opens the refueling
 * list with the view model's current nearby refuelings. Code 2 starts the mandatory-data flow from
 * the refueling origin with true, and any other code starts it with false; only these last two
 * carry ViewExtensions' auth events.
 */
package app.refueling2;

import android.view.View;

import app.dialog.NavigableFragment;
import flow.OriginFlow;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.nav.event.NavigationEvent;
import app.nav.event.RefuelingListNavEventData;
import extensions.ViewExtensions;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RefuelingNavClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 takes the default branch,
     * e.g. 3 as installed by RefuelingObserver2.
     */
    public final int action;
    public final ParkingFragment fragment;

    public RefuelingNavClickListener(ParkingFragment parkingFragment, int i) {
        this.action = i;
        this.fragment = parkingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                NavigableFragment fragment = this.fragment;
                int i = ParkingFragment.DEFAULT_INDEX;
                // A null fragment throws here, naming "this$0", before any event is dispatched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dispatchNavEvent(NavigationEvent.SearchAddress.INSTANCE);
                return;
            }
            case 1: {
                ParkingFragment fragment = this.fragment;
                int i = ParkingFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The LiveData value is cast to ArrayList and passed on as is, so a null value
                // reaches RefuelingListNavEventData as null.
                fragment.dispatchNavEvent(new NavigationEvent.RefuelingActivityList<>("NAV_ACTION_REFUELING_LIST", new RefuelingListNavEventData((ArrayList) fragment.getRefuelingViewModel().nearbyRefuelings.getValue())));
                return;
            }
            case 2: {
                NavigableFragment fragment = this.fragment;
                int i = ParkingFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // true here versus false in the default branch is the only difference between the
                // two flow starts; RefuelingObserver2 installs this branch when the credit card is
                // missing.
                fragment.dispatchNavEvent(new NavigationEvent.StartMandatoryDataFlowFromRifornimenti(new MissingMandatoryDataFlowNavEventData(OriginFlow.RIFORNIMENTI, true, ViewExtensions.getAuthEvents())));
                return;
            }
            default: {
                NavigableFragment fragment = this.fragment;
                int i = ParkingFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dispatchNavEvent(new NavigationEvent.StartMandatoryDataFlowFromRifornimenti(new MissingMandatoryDataFlowNavEventData(OriginFlow.RIFORNIMENTI, false, ViewExtensions.getAuthEvents())));
                return;
            }
        }
    }
}
