package app.parking.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.EldaZa.us.utility.utils.maps.view.CommonMapView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.LocalApiServer;
import app.binding.ParkingMapBinding;
import app.core2.AndroidKeyStoreProvider;
import app.dispatch.ParkingCache;
import app.map.CommonMap;
import app.user.UserRepository;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaMarkerItem;

// The app's own application (the manifest's): the car-park search goes through its API settings.
/** The car-park map puts the car parks that the search finds on the map as cluster items. */
@RunWith(RobolectricTestRunner.class)
public class ParkingMapFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    /** The map SDK is a device service: a map whose delegate answers a camera and records nothing else. */
    private static GoogleMap map() {
        CameraPosition camera = new CameraPosition(new LatLng(45.46, 9.19), 12f, 0f, 0f);
        return new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(IGoogleMapDelegate.class.getClassLoader(),
                new Class<?>[] {IGoogleMapDelegate.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getCameraPosition")) return camera;
                    Class<?> r = method.getReturnType();
                    if (r == boolean.class) return Boolean.FALSE;
                    if (r == int.class) return 0;
                    if (r == float.class) return 0f;
                    return null;
                }));
    }

    @Test
    public void theFoundCarParksWithAPlaceBecomeClusterItems() throws Exception {
        AndroidKeyStoreProvider.install();
        UserRepository.mobUser = new MobUser();
        ParkingCache.allParkings.clear();
        LocalApiServer.answer(200, "{\"parcheggi\": ["
                + "{\"idParcheggio\": 1, \"nomeParcheggio\": \"Garage Centrale\", \"stato\": \"DISPONIBILE\", \"latitudine\": 45.46, \"longitudine\": 9.19},"
                + "{\"idParcheggio\": 2, \"nomeParcheggio\": \"Park Stazione\", \"stato\": \"COMPLETO\", \"latitudine\": 45.48, \"longitudine\": 9.20},"
                + "{\"idParcheggio\": 4, \"nomeParcheggio\": \"Senza Posizione\", \"stato\": \"DISPONIBILE\"}]}");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ParkingMapFragment fragment = new ParkingMapFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // the map is ready before the search answers (the main looper has not run since the screen started)
        Field ready = CommonMapView.class.getDeclaredField("commonMap");
        ready.setAccessible(true);
        ready.set(((ParkingMapBinding) fragment.getBinding()).map, new CommonMap(map()));

        // one main-thread task at a time, up to the one that adds the items (the drawing after it needs the SDK)
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (fragment.mapSubscription == null || fragment.mapSubscription.manager.getAlgorithm().getItems().isEmpty()) {
            assertTrue("no car parks on the map", System.nanoTime() < deadline);
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(5));
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }

        Collection<ClusterItem> items = fragment.mapSubscription.manager.getAlgorithm().getItems();
        List<String> titles = new ArrayList<>();
        for (ClusterItem item : items) {
            titles.add(item.getTitle());
            assertEquals(item.getTitle(), ((ParcheggiStrutturaMarkerItem) item).getParking().getName());
        }
        titles.sort(null);
        // the car park without a place gets no marker
        assertEquals(List.of("Garage Centrale", "Park Stazione"), titles);
        assertEquals(9.20, ((ParcheggiStrutturaMarkerItem) items.stream()
                .filter(i -> i.getTitle().equals("Park Stazione")).findFirst().get()).getPosition().longitude, 1e-9);
    }
}
