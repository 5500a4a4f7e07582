package app.parking.ui2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import app.binding.ContractBinding2;
import app.parking3.VehicleSelectionViewModel;
import it.nornevel.move.core.parking.model.Parking;
import it.nornevel.move.core.vehicle.model.VehiclePlate;
import kotlin.Pair;

/** The structure-parking booking screen: the car park and the vehicle chosen to book with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParkingBookingConfirmFragmentTest {

    @Test
    public void showsTheCarParkAndTheSelectedVehicle() {
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_BUNDLE_PARCHEGGIO", new Parking(3L, "Garage Centrale", "Via Roma 1", null,
                null, null, null, null, null, null, null, null, null));
        ParkingBookingConfirmFragment fragment = new ParkingBookingConfirmFragment();
        fragment.setArguments(arguments);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        VehiclePlate plate = new VehiclePlate("Panda", "AB123CD", null, null, null, false, null, false);
        new ViewModelProvider(activity).get(VehicleSelectionViewModel.class).vehicleSelectionLiveData
                .setValue(new Pair<>(Collections.singletonList(plate), plate));
        ShadowLooper.idleMainLooper();

        ContractBinding2 binding = (ContractBinding2) fragment.getBinding();
        assertEquals("Via Roma 1", binding.firstTextArea.getValue());
        assertEquals(fragment.getString(it.nornevel.move.R.string.parcheggi_struttura_veicolo_targa_label, "AB123CD"),
                binding.thirdTextArea.getValue());
    }
}
