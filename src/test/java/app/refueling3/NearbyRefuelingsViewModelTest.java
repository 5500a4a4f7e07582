package app.refueling3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.EldaZa.us.utility.utils.maps.model.LatLng;
import com.EldaZa.us.utility.utils.maps.model.LatLngBounds;

import it.nornevel.move.core.refueling.model.RefuelingModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The stations shown on the map: those within 500 km of the visible area's centre. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NearbyRefuelingsViewModelTest {

    private static RefuelingModel station(String id, Double lat, Double lng) {
        return new RefuelingModel(id, "Stazione " + id, null, null, null, null, null, lat, lng, null);
    }

    // Centre about Rome (41.9, 12.5).
    private static final LatLngBounds ROME = new LatLngBounds(new LatLng(41.8, 12.4), new LatLng(42.0, 12.6));

    @Test
    public void keepsTheStationsWithin500kmOfTheMapCentre() {
        NearbyRefuelingsViewModel viewModel = new NearbyRefuelingsViewModel(ApplicationProvider.getApplicationContext());
        RefuelingModel rome = station("1", 41.89, 12.49);
        RefuelingModel milan = station("2", 45.46, 9.19);       // ~480 km
        RefuelingModel berlin = station("3", 52.52, 13.40);     // ~1,180 km
        RefuelingModel unknown = station("4", null, null);      // counted at (0, 0)
        viewModel.refuelingsLive.setValue(Arrays.asList(rome, milan, berlin, unknown));

        viewModel.updateNearbyRefuelings(ROME);
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList(rome, milan), viewModel.nearbyRefuelings.getValue());
        assertEquals(ROME, viewModel.boundsLive.getValue());
    }

    @Test
    public void withNoStationsLoadedTheNearbyListKeepsItsValue() {
        NearbyRefuelingsViewModel viewModel = new NearbyRefuelingsViewModel(ApplicationProvider.getApplicationContext());
        List<RefuelingModel> earlier = Arrays.asList(station("1", 41.89, 12.49));
        viewModel.nearbyRefuelings.setValue(earlier);

        viewModel.updateNearbyRefuelings(ROME);
        ShadowLooper.idleMainLooper();
        assertEquals(earlier, viewModel.nearbyRefuelings.getValue());

        NearbyRefuelingsViewModel fresh = new NearbyRefuelingsViewModel(ApplicationProvider.getApplicationContext());
        fresh.refuelingsLive.setValue(Arrays.<RefuelingModel>asList());
        fresh.updateNearbyRefuelings(ROME);
        ShadowLooper.idleMainLooper();
        assertNull(fresh.nearbyRefuelings.getValue());
        assertEquals(ROME, fresh.boundsLive.getValue());
    }
}
