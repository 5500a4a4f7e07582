package it.nornevel.move.core.refueling;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.LocalApiServer;
import app.binding.RefuelingDoneBinding;
import app.dialog.LiveDataObserver;
import app.location2.KeywordSearchViewModel;
import app.map.CommonMap;
import app.nav.event.NavEventHub;
import app.nav.event.NavigationEvent;
import app.nav.event.RefuelingOnGoingNavEventData;
import app.parking.ui2.AddressSearchFragment;
import app.refueling2.ParkingFragment;
import app.refueling2.RefuelingAuthorizedFragment;
import app.refueling2.RefuelingDoneFragment;
import app.refueling3.NearbyRefuelingsViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import io.reactivex.disposables.Disposable;
import it.nornevel.move.core.home.model.LiveItemRefueling;
import it.nornevel.move.core.push.model.PushMessage;

import it.nornevel.move.R;
import it.nornevel.move.core.refueling.model.RefuelingModel;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The refueling screen: a start without an action asks for the station map; the server's "refill finished" push shows the end screen. */
@RunWith(RobolectricTestRunner.class)
public class RefuelingActivityTest {

    private ActivityController<RefuelingActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @After
    public void close() {
        // Paused, the screen stops taking pushes (its receiver would outlive the test otherwise).
        if (controller.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            controller.pause().stop();
        }
        controller.destroy();
    }

    /** As PushReceiverService hands a push to the screen in front. */
    private static void push(RefuelingActivity activity, String eventType) {
        String payload = "{\"notificationType\":\"ivpRifornimenti\",\"silente\":true,\"notificationContent\":"
                + "{\"eventType\":\"" + eventType + "\",\"orderId\":\"ORD-9\",\"refuelName\":\"Stazione Nord\"}}";
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("broadcast_push")
                .putExtra("key message", new PushMessage(null, null, payload, 0, null)));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startedWithoutAnActionItAsksForTheStationMap() {
        List<NavigationEvent> events = new ArrayList<>();
        Disposable listening = NavEventHub.eventStream.subscribe(events::add);
        // Created only: the map itself (Places, Google Maps) is not shown under Robolectric.
        controller = Robolectric.buildActivity(RefuelingActivity.class).create();
        listening.dispose();
        assertTrue(events.contains(NavigationEvent.RefuelingMap.INSTANCE));
    }

    @Test
    public void aRefillFinishedPushEndsTheOnGoingRefuelingAndAnotherEventLeavesIt() {
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", "NAV_ACTION_REFUELING_ON_GOING");
        forward.putParcelable("NAV_EVENT_DATA",
                new RefuelingOnGoingNavEventData(new LiveItemRefueling("D1", "R1", "tok", null, "7", "AUTHORIZED")));
        Intent intent = new Intent().putExtra("BUNDLE_FORWARD_KEY", forward);
        controller = Robolectric.buildActivity(RefuelingActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        RefuelingActivity activity = controller.get();
        assertTrue(activity.getCurrentFragment() instanceof RefuelingAuthorizedFragment);

        push(activity, "REFILL_STARTED");
        assertTrue(activity.getCurrentFragment() instanceof RefuelingAuthorizedFragment);

        push(activity, "REFILL_FINISHED");
        RefuelingDoneFragment done = (RefuelingDoneFragment) activity.getCurrentFragment();
        assertEquals("ORD-9", ((RefuelingDoneBinding) done.getBinding()).numberTextView.getText().toString());
    }

    private RefuelingActivity openTheMap() {
        controller = Robolectric.buildActivity(RefuelingActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().getCurrentFragment() instanceof ParkingFragment);
        return controller.get();
    }

    private static FetchPlaceResponse place(String address, LatLng location) {
        return FetchPlaceResponse.newInstance(Place.builder().setFormattedAddress(address).setLocation(location).build());
    }

    @Test
    public void aPickedPlaceWithCoordinatesMovesTheMapAndOneWithoutStaysWithItsKeyword() {
        RefuelingActivity activity = openTheMap();
        KeywordSearchViewModel search = new ViewModelProvider(activity).get(KeywordSearchViewModel.class);
        activity.findViewById(R.id.refuelingSearchBar_button).performClick();
        ShadowLooper.idleMainLooper();
        AddressSearchFragment screen = (AddressSearchFragment) activity.getCurrentFragment();

        // The Places lookup cannot be answered here: its answer goes to the screen's own observer.
        new LiveDataObserver(screen).onChanged(place("Via Verdi 3, Torino", null));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof AddressSearchFragment);
        assertEquals("Via Verdi 3, Torino", search.newKeywordSearch.getValue());
        assertNull(search.newLocation.getValue());

        LatLng milan = new LatLng(45.4642, 9.19);
        new LiveDataObserver(screen).onChanged(place("Via Roma 1, Milano", milan));
        ShadowLooper.idleMainLooper();
        assertEquals(milan, search.newLocation.getValue());
        assertTrue(activity.getCurrentFragment() instanceof ParkingFragment);
        assertEquals("Via Roma 1, Milano", new ViewModelProvider(activity).get(NearbyRefuelingsViewModel.class).messageLive.getValue());
    }

    /** A map whose every answer is empty but for the camera and the visible region. */
    private static Object fakeMap(Class<?> type, VisibleRegion region) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            switch (method.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return type.getName();
                default: break;
            }
            if (r == VisibleRegion.class) return region;
            if (r == CameraPosition.class) return CameraPosition.fromLatLngZoom(region.latLngBounds.getCenter(), 10f);
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            if (r == long.class) return 0L;
            if (r == String.class) return "";
            return r.isInterface() ? fakeMap(r, region) : null;
        });
    }

    private static String station(String id, String name, double lat, double lng) {
        return "{\"idRifornitore\":\"" + id + "\",\"nomeRifornitore\":\"" + name + "\",\"latitudine\":" + lat
                + ",\"longitudine\":" + lng + ",\"idFornitore\":1,\"indirizzoRifornitore\":{}}";
    }

    @Test
    public void theServersStationsBecomeTheMapsItemsAndTheKeywordAndBoundsReachTheList() throws Exception {
        LocalApiServer.answer(200, "{\"poi\":{\"rifornitori\":[" + station("S1", "Stazione Nord", 45.47, 9.18) + ","
                + station("S2", "Stazione Sud", 45.44, 9.20) + "]}}");
        RefuelingActivity activity = openTheMap();
        ParkingFragment map = (ParkingFragment) activity.getCurrentFragment();
        NearbyRefuelingsViewModel stations = new ViewModelProvider(activity).get(NearbyRefuelingsViewModel.class);
        LatLngBounds milan = new LatLngBounds(new LatLng(45.40, 9.10), new LatLng(45.50, 9.30));
        VisibleRegion region = new VisibleRegion(milan.southwest, milan.northeast, milan.southwest, milan.northeast, milan);

        // The map library cannot draw here: its marker-icon factory is set as its own start sets it, and its
        // ready map reaches the screen through the screen's own callback.
        BitmapDescriptorFactory.zza((zzi) fakeMap(zzi.class, region));
        map.onMapReady(new CommonMap(new GoogleMap((IGoogleMapDelegate) fakeMap(IGoogleMapDelegate.class, region))));
        new ViewModelProvider(activity).get(KeywordSearchViewModel.class).newKeywordSearch.setValue("Milano");
        until(() -> stations.nearbyRefuelings.getValue() != null);

        assertEquals("Milano", stations.messageLive.getValue());
        assertEquals(milan, stations.boundsLive.getValue().getMapsLatLngBounds());
        assertNotNull("the served stations never reached the map", map.refuelingModels);
        List<String> names = new ArrayList<>();
        for (RefuelingModel station : map.refuelingModels) {
            names.add(station.getName());
        }
        assertEquals(List.of("Stazione Nord", "Stazione Sud"), names);
        assertEquals(2, stations.nearbyRefuelings.getValue().size());
        assertEquals(2, map.getClusterManager().manager.getAlgorithm().getItems().size());
    }
}
