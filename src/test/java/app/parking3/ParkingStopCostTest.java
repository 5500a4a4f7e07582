package app.parking3;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import app.LocalApiServer;
import app.core2.AndroidKeyStoreProvider;
import app.core2.SingleEvent;
import app.resource.ResourceManager;
import app.user.UserRepository;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.parking.model.ActiveStopCost;
import it.nornevel.move.core.parking.model.ActiveStopItem;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The active stop's cost, refreshed from the user state (ParkingStopViewModel's stream), and the user's
 * parking status check (ParkingAccessViewModel): what the stop and access screens read.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingStopCostTest {

    static final class Screen implements ResourceManager {
        boolean loading;
        Throwable error;

        @Override public void showLoading(boolean allFragments) { loading = true; }
        @Override public void hideLoading(boolean allFragments) { loading = false; }
        @Override public void showError(Throwable throwable) { error = throwable; }
    }

    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        app = ApplicationProvider.getApplicationContext();
        UserRepository.mobUser = new MobUser();
    }

    @Test
    public void theActiveStopsCostComesFromTheFirstParkingOfTheUserState() {
        LocalApiServer.answer(200, "{\"stato\":{\"parcheggi\":[{\"importo\":250,\"secondiAlProssimoPagamento\":60},{\"importo\":900}]}}");
        ParkingStopViewModel viewModel = new ParkingStopViewModel(app);
        Screen screen = new Screen();
        ActiveStopItem stop = new ActiveStopItem(7L, System.currentTimeMillis(), new ActiveStopCost(100L, 0L, 0L), null, 11L, "AB123CD");

        viewModel.startStopTimer(stop, screen);
        assertTrue(screen.loading);
        until(() -> viewModel.parkingCostValueLiveData.getValue() != null);

        assertEquals(Long.valueOf(250L), viewModel.parkingCostValueLiveData.getValue());
        assertNotNull(viewModel.parkingCostFormattedLiveData.getValue());
        assertFalse(screen.loading);
        until(() -> viewModel.parkingTimerLiveData.getValue() != null);
        viewModel.onCleared();
    }

    @Test
    public void theParkingStatusTellsWhetherTheUserHasAQuisqueId() {
        ParkingAccessViewModel viewModel = new ParkingAccessViewModel(app);
        UserRepository.mobUser.setIdQuisque("42");
        LiveData<SingleEvent<Boolean>> known = viewModel.loadUserParkingStatus(null);
        until(() -> known.getValue() != null);
        assertEquals(Boolean.TRUE, known.getValue().getContentIfNotHandled());

        // no stored id and the lookup fails: the screen shows the error and the answer is no
        UserRepository.mobUser.setIdQuisque(null);
        LocalApiServer.answer(500, "{}");
        Screen screen = new Screen();
        LiveData<SingleEvent<Boolean>> failed = viewModel.loadUserParkingStatus(screen);
        until(() -> failed.getValue() != null);
        assertEquals(Boolean.FALSE, failed.getValue().getContentIfNotHandled());
        assertNotNull(screen.error);
        assertFalse(screen.loading);
    }
}
