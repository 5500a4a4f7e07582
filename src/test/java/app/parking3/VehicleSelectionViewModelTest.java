package app.parking3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.dispatch.VehicleRepository;
import io.reactivex.disposables.Disposables;
import it.nornevel.move.core.vehicle.model.VehiclePlate;

/** The plate shown on the stop-termination screen: the user's vehicle with the stop's license, if any. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VehicleSelectionViewModelTest {

    private final VehicleSelectionViewModel viewModel =
            new VehicleSelectionViewModel(ApplicationProvider.<Application>getApplicationContext());

    @After
    public void tearDown() {
        VehicleRepository.instance.invalidate();
    }

    /** The values the LiveData receives, waiting (a bounded while) for the first one. */
    private static <T> List<T> valuesOf(LiveData<T> live) {
        List<T> values = new ArrayList<>();
        live.observeForever(values::add);
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (values.isEmpty() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return values;
    }

    @Test
    public void findsThePlateOfTheStopAmongTheUsersVehicles() {
        VehiclePlate car = new VehiclePlate("Auto", "AB123CD", null, null, null, null, null, null);
        VehiclePlate van = new VehiclePlate("Furgone", "EF456GH", null, null, null, null, null, null);
        // The user's vehicles as the server gave them, still valid in the repository's cache.
        VehicleRepository.instance.invalidate();
        VehicleRepository.instance.cache.onSuccess(Arrays.asList(car, van));
        VehicleRepository.instance.subscription = Disposables.empty();

        List<VehiclePlate> found = valuesOf(viewModel.loadVehicle("EF456GH", null));
        assertEquals(1, found.size());
        assertSame(van, found.get(0));

        List<VehiclePlate> unknown = valuesOf(viewModel.loadVehicle("ZZ999ZZ", null));
        assertTrue(unknown.size() == 1);
        assertNull(unknown.get(0));
    }
}
