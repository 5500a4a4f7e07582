/*
 * Kotlin-style one-argument callback that takes the LabelledSlider whose value changed and pushes
 * that value, as a whole number of hours, into the fragment's CalculatorViewModel together with
 * the fragment's Context.
 */
package app.parking.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;


import app.parking3.CalculatorViewModel;

import it.nornevel.move.widget.LabelledSlider;




import ui2.UiUtils;

public final class CarParkSelectHandler extends Lambda implements Function1 {
    public final ParkingMapFragment fragment;

    public CarParkSelectHandler(ParkingMapFragment parkingMapFragment) {
        super(1);
        this.fragment = parkingMapFragment;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        LabelledSlider valueSlider = (LabelledSlider) obj;
        Intrinsics.checkNotNullParameter(valueSlider, "it");
        ParkingMapFragment parkingMapFragment = this.fragment;
        int defaultIndex = ParkingMapFragment.DEFAULT_INDEX;
        CalculatorViewModel calculatorViewModel = parkingMapFragment.getCalculatorViewModel();
        // UiUtils.roundToInt turns the slider's value into an int before it reaches setHourValue,
        // so the view model only receives whole hours; the third argument of setHourValue is
        // passed as null.
        int hours = UiUtils.roundToInt(valueSlider.getValue());
        // requireContext throws if the fragment is not attached, so this callback must only fire
        // while the fragment is attached.
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        calculatorViewModel.setHourValue(hours, context, null);
        return Unit.INSTANCE;
    }
}
