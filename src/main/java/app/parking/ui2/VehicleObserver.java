/*
 * Feeds the StrisceBluExtendParkingFragment screen from its LiveData, and kind picks the branch of
 * onChanged. Kind 0 takes a pair of stops and a vehicle plate, fills the vehicle area, and wires
 * its icon to VehicleIconClickListener with those stops. Kind 1 asks the settings view model to
 * reload vehicles for a chosen plate. Any other kind takes a pair of integers and stores the first
 * as amount and the second as secondCount; ExtendDialogClickListener reads both values when the
 * extension is confirmed.
 */
package app.parking.ui2;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import it.nornevel.move.R;
import it.nornevel.move.core.vehicle.model.VehiclePlate;

import java.util.List;
import java.util.Objects;

import app.binding.FragmentStrisceBluExtendParkingBinding;
import listeners.VehicleIconClickListener;
import extensions.ViewExtensions;

public final class VehicleObserver implements Observer {
    public final int kind;
    public final StrisceBluExtendParkingFragment fragment;

    @Override
    public final void onChanged(Object it) {
        int kind = this.kind;
        // Used as a true flag below: a null or empty vehicle name yields 1 and so the "--" label.
        int empty = 1;
        switch (kind) {
            case 0:
                {
                    StrisceBluExtendParkingFragment fragment = this.fragment;
                    Pair pair = (Pair) it;
                    int defaultIndex = StrisceBluExtendParkingFragment.DEFAULT_INDEX;
                    Objects.requireNonNull(fragment);
                    // The pair holds the stops first and the plate second; a null plate throws on
                    // getName.
                    List stops = (List) pair.getFirst();
                    VehiclePlate vehiclePlate = (VehiclePlate) pair.getSecond();
                    String name = vehiclePlate.getName();
                    // For a name of "" the flag is 1 and the label becomes "--"; for "Home car"
                    // the flag is 0 and the name itself is shown.
                    String label = (name != null && name.length() != 0 ? 0 : empty) != 0 ? "--" : vehiclePlate.getName();
                    ((FragmentStrisceBluExtendParkingBinding) fragment.getBinding()).vehicleArea.setLabel(label);
                    ((FragmentStrisceBluExtendParkingBinding) fragment.getBinding()).vehicleArea.setValue("Targa: " + vehiclePlate.getLicense());
                    ((FragmentStrisceBluExtendParkingBinding) fragment.getBinding()).vehicleArea.setOnIconClickListener(new VehicleIconClickListener(fragment, stops));
                    return;
                }
            case 1:
                {
                    StrisceBluExtendParkingFragment fragment = this.fragment;
                    VehiclePlate vehiclePlate = (VehiclePlate) it;
                    int defaultIndex = StrisceBluExtendParkingFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The fragment itself and the chosen plate are passed to reloadVehicles.
                    fragment.getSettingsViewModel().reloadVehicles(fragment, vehiclePlate);
                    return;
                }
            default:
                {
                    StrisceBluExtendParkingFragment fragment = this.fragment;
                    Pair pair = (Pair) it;
                    int defaultIndex = StrisceBluExtendParkingFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // A null pair, or a null element inside it, leaves the matching fragment field
                    // and the texts unchanged.
                    if (pair != null) {
                        Number amountValue = (Integer) pair.getFirst();
                        if (amountValue != null) {
                            // Kept on the fragment, where the confirm click requires it to be
                            // above zero before extending.
                            int amount = fragment.amount = amountValue.intValue();
                            ((FragmentStrisceBluExtendParkingBinding) fragment.getBinding()).fragmentBluLinesParkingDescription.setText(fragment.getString(R.string.blulines_parking_description_before));
                            ((FragmentStrisceBluExtendParkingBinding) fragment.getBinding()).fragmentBluLinesParkingStopDescription
                                    .setText(fragment.getString(R.string.parking_settings_extend_amount_text,
                                    ViewExtensions.formatAmount(String.valueOf(amount), null, false)));
                            // The stop description is made visible only once an amount has
                            // arrived, after its text is set.
                            TextView stopDescription = ((FragmentStrisceBluExtendParkingBinding) fragment.getBinding()).fragmentBluLinesParkingStopDescription;
                            Intrinsics.checkNotNullExpressionValue(stopDescription, "binding.fragmentBluLinesParkingStopDescription");
                            ViewExtensions.show(stopDescription);
                        }
                    }
                    if (pair != null) {
                        Number secondValue = (Integer) pair.getSecond();
                        if (secondValue != null) {
                            // secondCount later travels unchanged in the event data of the extend
                            // navigation.
                            fragment.secondCount = secondValue.intValue();
                        }
                    }
                    return;
                }
        }
    }

    public VehicleObserver(StrisceBluExtendParkingFragment strisceBluExtendParkingFragment, int i) {
        this.kind = i;
        this.fragment = strisceBluExtendParkingFragment;
    }
}
