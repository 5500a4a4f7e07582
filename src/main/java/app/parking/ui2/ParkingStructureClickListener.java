/*
 * Routes the clicks of ParkingMapFragment by index. Index 0 opens the parking map navigation, and
 * index 1 starts the mandatory data flow with origin PARCHEGGI_STRUTTURA and the current auth
 * events. Index 2 and every other index set the calculator view model's hour value to 1 or 0
 * respectively, and switch the calculator title to the matching string. The calculator branches
 * call requireContext, so they need the fragment to be attached.
 */
package app.parking.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import it.nornevel.move.R;

import java.util.List;
import java.util.Objects;

import app.auth.AuthEvent;
import flow.OriginFlow;
import app.binding.ParkingMapBinding;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.nav.event.NavigationEvent;
import app.dialog.NavigableFragment;
import app.parking3.CalculatorViewModel;
import extensions.ViewExtensions;

public final class ParkingStructureClickListener implements View.OnClickListener {
    /**
     * 0 opens map navigation and 1 the mandatory data flow; 2 sets calculator hour 1, and anything
     * else sets calculator hour 0.
     */
    public final int index;
    public final ParkingMapFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                {
                    NavigableFragment fragment = this.fragment;
                    int defaultIndex = ParkingMapFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.dispatchNavEvent(NavigationEvent.ParkingMapNavigation.INSTANCE);
                    return;
                }
            case 1:
                {
                    NavigableFragment fragment = this.fragment;
                    int defaultIndex = ParkingMapFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Auth events are read at click time and passed, with the origin and a false
                    // flag, into the flow's start data.
                    List<AuthEvent> events = ViewExtensions.getAuthEvents();
                    fragment.dispatchNavEvent(new NavigationEvent.StartMandatoryDataFlowFromParcheggiStruttura(new MissingMandatoryDataFlowNavEventData(OriginFlow.PARCHEGGI_STRUTTURA, false, events)));
                    return;
                }
            case 2:
                {
                    ParkingMapFragment fragment = this.fragment;
                    int defaultIndex = ParkingMapFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    CalculatorViewModel calculatorViewModel = fragment.getCalculatorViewModel();
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    Objects.requireNonNull(calculatorViewModel);
                    // Hour value 1 goes with the titolo_open title. The default branch pairs 0
                    // with the plain title, so each of the two branches undoes the other.
                    calculatorViewModel.setHourValue(1, context, null);
                    ((ParkingMapBinding) fragment.getBinding()).calculatorTitle.setText(R.string.parcheggi_struttura_map_calcolatrice_titolo_open);
                    return;
                }
            default:
                {
                    ParkingMapFragment fragment = this.fragment;
                    int defaultIndex = ParkingMapFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    CalculatorViewModel calculatorViewModel = fragment.getCalculatorViewModel();
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    Objects.requireNonNull(calculatorViewModel);
                    calculatorViewModel.setHourValue(0, context, null);
                    ((ParkingMapBinding) fragment.getBinding()).calculatorTitle.setText(R.string.parcheggi_struttura_map_calcolatrice_titolo);
                    return;
                }
        }
    }

    public ParkingStructureClickListener(ParkingMapFragment parkingMapFragment, int i) {
        this.index = i;
        this.fragment = parkingMapFragment;
    }
}
