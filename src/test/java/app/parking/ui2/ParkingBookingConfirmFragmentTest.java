package app.parking.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import app.LocalApiServer;
import app.MainLooperWait;
import app.binding.ContractBinding2;
import app.binding.ParkingDetailBinding;
import app.core2.AndroidKeyStoreProvider;
import app.dispatch.ParkingStatusRepository;
import app.dispatch.VehicleRepository;
import app.user.UserRepository;
import io.reactivex.disposables.Disposables;
import it.nornevel.move.R;
import it.nornevel.move.core.TestMobApplication;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.parking.ParkingActivity;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaUserViabilityState;
import it.nornevel.move.core.parking.model.UserParkingStatus;
import it.nornevel.move.core.vehicle.model.VehicleType;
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

    /** The app's own application: the screens' requests carry the device's headers. */
    @Test
    @Config(application = TestMobApplication.class)
    public void theDetailsBookButtonOpensTheConfirmationWithTheUsersVehicle() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalApiServer.start();
        LocalApiServer.answer(200, "{}");
        MobUser user = new MobUser();
        user.setType(MobUser.Type.LOGGED);
        UserRepository.mobUser = user;
        // the user's vehicles as the server gave them, still valid in the repository's cache
        VehiclePlate car = new VehiclePlate("Panda", "AB123CD", VehicleType.CAR, null, null, false, null, false);
        VehicleRepository.instance.invalidate();
        VehicleRepository.instance.cache.onSuccess(Collections.singletonList(car));
        VehicleRepository.instance.subscription = Disposables.empty();
        Parking garage = new Parking(3L, "Garage Centrale", "Via Roma 1", null, 45.46, 9.19, null, null, null, null, null, null, null);
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_BUNDLE_PARCHEGGIO", garage);
        ParkingDetailFragment2 details = new ParkingDetailFragment2();
        details.setArguments(arguments);
        ActivityController<ParkingActivity> controller = Robolectric.buildActivity(ParkingActivity.class).setup();
        try {
            ParkingActivity activity = controller.get();
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, details).addToBackStack(null).commit();
            ShadowLooper.idleMainLooper();
            // the user may book: no parking under way, no data missing
            ((androidx.lifecycle.MutableLiveData<Object>) details.getDetailViewModel().userParkingStatusLiveData.getValue()).setValue(UserParkingStatus.Free.INSTANCE);
            details.getUserViewModel().getUserViability().setValue(ParcheggiStrutturaUserViabilityState.READY.INSTANCE);

            ((ParkingDetailBinding) details.getBinding()).bookButton.performClick();
            MainLooperWait.until("no booking confirmation", () -> activity.getCurrentFragment() instanceof ParkingBookingConfirmFragment);
            ParkingBookingConfirmFragment confirm = (ParkingBookingConfirmFragment) activity.getCurrentFragment();
            ContractBinding2 binding = (ContractBinding2) confirm.getBinding();
            MainLooperWait.until("the vehicle is not shown", () -> binding.thirdTextArea.getValue().contains("AB123CD"));
            assertEquals("Via Roma 1", binding.firstTextArea.getValue());
            assertTrue(binding.button.hasOnClickListeners());
        } finally {
            controller.pause().stop().destroy();
            VehicleRepository.instance.invalidate();
            ParkingStatusRepository.INSTANCE.clearCaches();
            UserRepository.mobUser = new MobUser();
        }
    }
}
