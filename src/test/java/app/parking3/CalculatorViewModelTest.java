package app.parking3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import app.LocalApiServer;
import app.core2.AndroidKeyStoreProvider;
import app.dispatch.ParkingCache;
import app.resource.ResourceManager;
import app.user.UserRepository;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.parking.model.Parking;

// The app's own application (the manifest's): the requests go through its API settings.
/** The car-park map's search: the car parks the server lists, without those not open yet. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorViewModelTest {

    static final class Screen implements ResourceManager {
        boolean loading;
        Throwable error;

        @Override public void showLoading(boolean allFragments) { loading = true; }
        @Override public void hideLoading(boolean allFragments) { loading = false; }
        @Override public void showError(Throwable throwable) { error = throwable; }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        UserRepository.mobUser = new MobUser();
        ParkingCache.allParkings.clear();
    }

    /** Runs the search and the main looper until the car parks are published (or the screen shows an error). */
    private static List<Parking> search(Screen screen) {
        CalculatorViewModel viewModel = new CalculatorViewModel(ApplicationProvider.<Application>getApplicationContext());
        viewModel.loadParkings(ApplicationProvider.getApplicationContext(), screen);
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (viewModel.getParkingsLiveData().getValue() == null && screen.error == null) {
            assertTrue("no answer", System.nanoTime() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(5));
        }
        return viewModel.getParkingsLiveData().getValue();
    }

    @Test
    public void theListedCarParksShowButNotThoseOpeningLater() {
        LocalApiServer.answer(200, "{\"parcheggi\": ["
                + "{\"idParcheggio\": 1, \"nomeParcheggio\": \"Garage Centrale\", \"stato\": \"DISPONIBILE\", \"latitudine\": 45.46, \"longitudine\": 9.19},"
                + "{\"idParcheggio\": 2, \"nomeParcheggio\": \"Park Stazione\", \"stato\": \"COMPLETO\", \"latitudine\": 45.48, \"longitudine\": 9.20},"
                + "{\"idParcheggio\": 3, \"nomeParcheggio\": \"Nuovo Park\", \"stato\": \"PROSSIMA_APERTURA\"}]}");
        Screen screen = new Screen();
        List<Parking> parkings = search(screen);

        assertNull(screen.error);
        assertEquals(2, parkings.size());
        assertEquals("Garage Centrale", parkings.get(0).getName());
        assertEquals("Park Stazione", parkings.get(1).getName());
        assertFalse(screen.loading);
    }

    @Test
    public void noCarParksFoundIsAnEmptyMapNotAnError() {
        LocalApiServer.answer(404, "{}");
        Screen screen = new Screen();
        List<Parking> parkings = search(screen);

        assertNull(screen.error);
        assertTrue(parkings.isEmpty());
    }
}
