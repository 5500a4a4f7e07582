package app.parking.ui2;

import androidx.lifecycle.Observer;

import java.util.List;

import app.binding.FragmentBluLinesParkingBinding;
import app.click.ClickHandler;
import it.nornevel.move.core.vehicle.model.VehiclePlate;
import kotlin.Pair;

/**
 * BluLinesParkingFragment's observers. Kind 0: the user's vehicles and the selected one: the
 * selected plate is shown, and a click on it opens the plate choice (ClickHandler kind 18).
 * Kinds 1 and 2 (with or without a stall number): the quotation, amount and info lines, is bound.
 */
public final class PlateObserver implements Observer<Object> {
    public final BluLinesParkingFragment fragment;
    public final int kind;

    public PlateObserver(BluLinesParkingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        if (kind != 0) {
            BluLinesParkingFragment.bindStopState(fragment, (Pair<Integer, List<String>>) value);
            return;
        }
        if (value == null) return;
        Pair<List<VehiclePlate>, VehiclePlate> selection = (Pair<List<VehiclePlate>, VehiclePlate>) value;
        FragmentBluLinesParkingBinding binding = (FragmentBluLinesParkingBinding) fragment.getBinding();
        VehiclePlate selected = selection.getSecond();
        if (selected != null) {
            binding.carTextArea.setLabel(selected.getName());
            binding.carTextArea.setValue(selected.getLicense());
        }
        binding.carTextArea.setOnClickListener(new ClickHandler(fragment, selection.getFirst()));
    }
}
