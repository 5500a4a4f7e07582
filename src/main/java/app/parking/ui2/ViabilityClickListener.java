/*
 * Handles the action buttons of the map screen's user-state layouts, chosen by the kind given at
 * construction. Kind 0 starts the mandatory data flow with the missing steps of a missing-data
 * state; any other kind opens debt payment with the amount of an unpaid-debt state. Each branch
 * casts the stored state to its own type, so the kind must match the state; ParkingMapObserver
 * pairs kind 0 with missing data and kind 1 with unpaid debt.
 */
package app.parking.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import it.nornevel.move.core.parking.model.ParcheggiStrutturaUserViabilityState;

import java.util.List;

import app.dialog.NavigableFragment;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.nav.event.NavigationEvent;
import app.nav.event.ParkingPayDebitNavEventData;
import app.auth.AuthEvent;
import flow.OriginFlow;

public final class ViabilityClickListener implements View.OnClickListener {
    public final ParcheggiStrutturaUserViabilityState state;
    public final ParkingMapFragment fragment;
    public final int kind;

    public ViabilityClickListener(ParkingMapFragment fragment, ParcheggiStrutturaUserViabilityState state, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                NavigableFragment target = this.fragment;
                ParcheggiStrutturaUserViabilityState userViabilityState = this.state;
                int index = ParkingMapFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(target, "this$0");
                Intrinsics.checkNotNullParameter(userViabilityState, "$userViabilityState");

                // Throws ClassCastException if this listener was built with kind 0 for a state
                // other than missing data.
                List<AuthEvent> missingSteps = ((ParcheggiStrutturaUserViabilityState.MISSING_DATA) userViabilityState).getMissingSteps();
                // The flow is started with the parking origin and the missing steps as given, so
                // only those steps are requested.
                target.navigate(new NavigationEvent.StartMandatoryDataFlowFromParcheggiStruttura(new MissingMandatoryDataFlowNavEventData(OriginFlow.PARCHEGGI_STRUTTURA, true, missingSteps)));
                break;

            default:
                target = this.fragment;
                userViabilityState = this.state;
                index = ParkingMapFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(target, "this$0");
                Intrinsics.checkNotNullParameter(userViabilityState, "$userViabilityState");

                // Only the debt amount is passed on; a state other than unpaid debt fails this
                // cast.
                target.navigate(new NavigationEvent.ParkingActivityStrutturaPayDebit(new ParkingPayDebitNavEventData(((ParcheggiStrutturaUserViabilityState.UNPAID_DEBT) userViabilityState).getAmount())));
                break;
        }

    }
}
