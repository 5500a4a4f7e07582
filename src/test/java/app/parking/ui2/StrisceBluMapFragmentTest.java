package app.parking.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.Manifest;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.EldaZa.us.utility.utils.maps.view.CommonMapView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.material.button.MaterialButton;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.LocalApiServer;
import app.MainLooperWait;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.CardButtonListBinding;
import app.binding.DialogGenericAlertBinding;
import app.dialogs.GenericAlertDialog;
import app.binding.StrisceBluMapBinding;
import app.binding.ZoneListBinding;
import app.billing.PaymentManagementFragmentTest;
import app.dispatch.BluLinesRepository;
import app.dispatch.VehicleRepository;
import app.parking.ui.VehicleViewHolder;
import it.nornevel.move.core.vehicle.model.VehiclePlate;
import it.nornevel.move.widget.TextArea;
import kotlin.Pair;
import org.robolectric.shadows.ShadowLooper;
import app.map.CommonMap;
import app.core2.AndroidKeyStoreProvider;
import app.location3.LocationClientHolder;
import it.nornevel.move.R;
import it.nornevel.move.core.parking.ParkingActivity;
import it.nornevel.move.core.parking.model.BluLinesItem;
import ui.LocationHolder;

/** The blue-lines map asks for the last location when it opens; a failing location service is the screen's location error. */
@RunWith(RobolectricTestRunner.class)
public class StrisceBluMapFragmentTest {

    private FusedLocationProviderClient original;
    private ActivityController<FragmentActivity> controller;
    private ActivityController<ParkingActivity> parking;

    private static Field clientField() throws Exception {
        Field f = LocationClientHolder.class.getDeclaredField("client");
        f.setAccessible(true);
        return f;
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        if (parking != null) parking.pause().stop().destroy();
        BluLinesRepository.cityItems = null;
        if (original != null) clientField().set(LocationHolder.fusedClient, original);
    }

    @Test
    public void aLocationErrorReachesTheMapsErrorLiveData() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalApiServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // the location service is the device's: here it refuses the last-location request, and answers nothing else
        SecurityException refused = new SecurityException("location service refused");
        original = LocationHolder.fusedClient.client;
        clientField().set(LocationHolder.fusedClient, Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getLastLocation")) throw refused;
                    return null;
                }));

        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        StrisceBluMapFragment fragment = new StrisceBluMapFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (fragment.getMapViewModel().errorLocation.getValue() == null) {
            assertTrue("the location error reached nobody", System.nanoTime() < deadline);
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(5));
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        assertSame(refused, fragment.getMapViewModel().errorLocation.getValue());
    }

    // A square zone around Milan's centre, as the server sends it (WKT, "longitude latitude"), and its city.
    private static final String ZONES = "{\"zoneParcheggio\": [{\"idZonaParcheggio\": \"Z1\", \"nomeZonaParcheggio\": \"Zona Duomo\","
            + " \"codiceCitta\": \"F205\", \"nomeCitta\": \"Milano\", \"nomeVenditore\": \"Sosta Milano\", \"caratteristiche\": [{\"geometria\":"
            + " \"POLYGON ((9.17 45.45, 9.21 45.45, 9.21 45.48, 9.17 45.48, 9.17 45.45))\","
            + " \"coloreRiempimento\": \"#330000FF\", \"trattoDiColore\": \"#0000FF\"}]}]}";
    private static final String CITIES = "{\"paginaCitta\": {\"citta\": [{\"codiceCitta\": \"F205\", \"nomeCitta\": \"Milano\"}]}}";

    /** The polygons that the app draws on the map stand-in, and the camera-idle listener it sets. */
    private final List<PolygonOptions> drawn = new ArrayList<>();
    private Object cameraIdle;
    private Method onCameraIdle;

    /** The camera's zoom, near enough for the zones unless a test zooms out. */
    private float zoom = 15f;

    /** The map SDK's map: its camera at that zoom over Milan's centre; it records the polygons and the camera listener. */
    private Object map(Class<?> type) {
        LatLngBounds milan = new LatLngBounds(new LatLng(45.459, 9.189), new LatLng(45.461, 9.191));
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getName().equals("addPolygon")) drawn.add((PolygonOptions) args[0]);
            if (method.getName().equals("setOnCameraIdleListener")) cameraIdle = args[0];
            if (method.getName().equals("setOnCameraIdleListener")) onCameraIdle = method.getParameterTypes()[0].getDeclaredMethods()[0];
            Class<?> r = method.getReturnType();
            if (r == VisibleRegion.class) return new VisibleRegion(milan.southwest, milan.northeast, milan.southwest, milan.northeast, milan);
            if (r == CameraPosition.class) return CameraPosition.fromLatLngZoom(milan.getCenter(), zoom);
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == String.class) return "";
            return r.isInterface() ? map(r) : null;
        });
    }

    /** The blue-lines map in the parking screens, its map ready, the camera settled over Milan as the map reports it. */
    private StrisceBluMapFragment settleOverMilan() throws Exception {
        return settleOverMilan(ZONES);
    }

    private StrisceBluMapFragment settleOverMilan(String zones) throws Exception {
        AndroidKeyStoreProvider.install();
        LocalApiServer.start();
        LocalApiServer.answer(200, "{}");
        LocalApiServer.answerWhere("zoneParcheggio", zones);
        LocalApiServer.answerWhere("strisceBlu/citta", CITIES);
        // the cities are kept once loaded: an earlier test's stay with it
        BluLinesRepository.cityItems = null;
        parking = Robolectric.buildActivity(ParkingActivity.class).setup();
        StrisceBluMapFragment fragment = new StrisceBluMapFragment();
        parking.get().getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, fragment).addToBackStack(null).commit();
        parking.get().getSupportFragmentManager().executePendingTransactions();
        // the map view makes the map and hands it to the screen (the SDK draws nothing here)
        CommonMap map = new CommonMap(new GoogleMap((IGoogleMapDelegate) map(IGoogleMapDelegate.class)));
        Field made = CommonMapView.class.getDeclaredField("commonMap");
        made.setAccessible(true);
        made.set(((StrisceBluMapBinding) fragment.getBinding()).strisceBluMap, map);
        fragment.onMapReady(map);
        onCameraIdle.invoke(cameraIdle);
        return fragment;
    }

    @Test
    public void theZonesAroundTheCameraAreDrawnAndTheZoneCardOpensTheZonesDetails() throws Exception {
        StrisceBluMapBinding binding = (StrisceBluMapBinding) settleOverMilan().getBinding();
        MainLooperWait.until("no zone card", () -> binding.infoCardView.getVisibility() == View.VISIBLE);
        assertEquals(5, drawn.get(0).getPoints().size());

        // the card's round button, which shows its icon, is as wide as it is tall and beside the zone's words, not over them
        MaterialButton round = (MaterialButton) binding.infoCardView.getChildAt(1);
        assertNotNull(round.getIcon());
        assertEquals(round.getHeight(), round.getWidth());
        View words = ((ViewGroup) ((ViewGroup) binding.infoCardView.getChildAt(0)).getChildAt(0)).getChildAt(0);
        int[] wordsAt = new int[2];
        int[] roundAt = new int[2];
        words.getLocationInWindow(wordsAt);
        round.getLocationInWindow(roundAt);
        assertTrue(roundAt[0] >= wordsAt[0] + words.getWidth());
        binding.infoCardView.getChildAt(1).performClick();
        MainLooperWait.until("no zone details", () -> parking.get().getCurrentFragment() instanceof BluLinesDetailFragment);
        BluLinesItem shown = parking.get().getCurrentFragment().requireArguments().getParcelable(BluLinesDetailFragment.BLULINES_ITEM_KEY);
        assertEquals("Z1", shown.getId());
        assertEquals("F205", parking.get().getCurrentFragment().requireArguments().getString(BluLinesDetailFragment.KEY_BUNDLE_CITY_CODE));
    }

    /** A zone whose outline colour the server leaves empty is drawn all the same. */
    @Test
    public void aZoneWithoutAnOutlineColourIsDrawn() throws Exception {
        settleOverMilan(ZONES.replace("\"trattoDiColore\": \"#0000FF\"", "\"trattoDiColore\": \"\""));
        MainLooperWait.until("no zone drawn", () -> !drawn.isEmpty());
        assertEquals(5, drawn.get(0).getPoints().size());
    }

    /** Beside the zone the bar says so; the search button, hidden while the camera moved, lists the zones around. */
    @Test
    public void theSearchButtonListsTheZonesAroundTheCamera() throws Exception {
        // the zone lies east of the camera
        StrisceBluMapFragment fragment = settleOverMilan(ZONES.replace("9.17", "9.20"));
        StrisceBluMapBinding binding = (StrisceBluMapBinding) fragment.getBinding();
        MainLooperWait.until("no uncovered-area bar", binding.uncoveredAreaView::isShown);
        assertEquals(fragment.getString(R.string.strisce_blu_area_non_coperta), binding.uncoveredAreaView.getTextView().getText().toString());
        MainLooperWait.until("no search button", binding.searchButton::isShown);

        binding.searchButton.performClick();
        MainLooperWait.until("no zone list", () -> parking.get().getCurrentFragment() instanceof ZoneListFragment);
        ZoneListFragment list = (ZoneListFragment) parking.get().getCurrentFragment();
        assertEquals(1, list.zoneListAdapter.getItemCount());
        assertEquals("Zona Duomo", list.zoneListAdapter.items.get(0).getName());
    }

    /** The zone list's search finds a zone typed in small letters. */
    @Test
    public void theZoneListsSearchFindsAZoneWhateverTheLettersCase() throws Exception {
        StrisceBluMapFragment fragment = settleOverMilan(ZONES.replace("9.17", "9.20"));
        StrisceBluMapBinding binding = (StrisceBluMapBinding) fragment.getBinding();
        MainLooperWait.until("no search button", binding.searchButton::isShown);
        PaymentManagementFragmentTest.tapOver(parking.get(), binding.searchButton);
        MainLooperWait.until("no zone list", () -> parking.get().getCurrentFragment() instanceof ZoneListFragment);
        ZoneListFragment list = (ZoneListFragment) parking.get().getCurrentFragment();
        ZoneListBinding shown = (ZoneListBinding) list.getBinding();

        shown.zoneListAutocompleteField.setText("duomo");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shown.zoneListRv.isShown());
        assertFalse(shown.fragmentBluLinesParkingListEmptyResult.isShown());
        assertEquals("Zona Duomo", list.zoneListAdapter.items.get(0).getName());
    }

    @Test
    public void zoomedOutTheMapAsksToZoomIn() throws Exception {
        zoom = 12f;
        StrisceBluMapBinding binding = (StrisceBluMapBinding) settleOverMilan().getBinding();
        MainLooperWait.until("no zoom card", binding.zoomRequiredView::isShown);
        TextView said = binding.zoomRequiredView.findViewById(android.R.id.text1);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.strisce_blu_zoom_richiesto), said.getText().toString());
    }

    @Test
    public void theDisplayModeButtonShowsTheZonesOperator() throws Exception {
        StrisceBluMapFragment fragment = settleOverMilan();
        StrisceBluMapBinding binding = (StrisceBluMapBinding) fragment.getBinding();
        MainLooperWait.until("no zone card", () -> binding.infoCardView.getVisibility() == View.VISIBLE);

        assertTrue(binding.displayModeButton.isShown());
        binding.displayModeButton.performClick();
        ShadowLooper.idleMainLooper();
        GenericAlertDialog modal = (GenericAlertDialog) fragment.getChildFragmentManager().findFragmentByTag(GenericAlertDialog.TAG);
        DialogGenericAlertBinding shown = (DialogGenericAlertBinding) modal.getBinding();
        assertEquals(fragment.getString(R.string.strisce_blu_alert_infocard_title, "Sosta Milano"), shown.dialogText.getText().toString());
        shown.buttonRight.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(modal.isAdded());
    }

    @Test
    public void theVehicleIconOpensTheVehicleDialogWhereAnotherVehicleIsPicked() throws Exception {
        StrisceBluMapFragment fragment = settleOverMilan();
        VehiclePlate panda = new VehiclePlate("Panda", "AB123CD", null, null, null, false, null, false);
        VehiclePlate van = new VehiclePlate("Furgone", "EF456GH", null, null, null, false, null, false);
        MainLooperWait.until("no zone card", () -> ((StrisceBluMapBinding) fragment.getBinding()).infoCardView.getVisibility() == View.VISIBLE);
        // the sign-in check answers off the main thread and redraws the sticky card: it comes first
        MainLooperWait.until("no sign-in check", () -> fragment.getSearchViewModel().getIsUserLoggedLiveData().getValue() != null);
        ShadowLooper.idleMainLooper();
        // the user's vehicles and the selected one, as the vehicle reload gives them
        fragment.getCardViewModel().vehicleSelectionLiveData.setValue(new Pair<>(java.util.Arrays.asList(panda, van), panda));
        ShadowLooper.idleMainLooper();
        TextArea selected = ((StrisceBluMapBinding) fragment.getBinding()).stickyCard.findViewById(R.id.selected_vehicle);
        assertEquals("Panda", ((android.widget.TextView) ((android.view.ViewGroup) selected.getChildAt(0)).getChildAt(0)).getText().toString());

        // the vehicle icon at the card's end, below the zone card: on the 320x470 dp window the map scrolls down to it
        ((NestedScrollView) ((StrisceBluMapBinding) fragment.getBinding()).rootView.getChildAt(0)).scrollTo(0, 1000);
        ShadowLooper.idleMainLooper();
        Rect shown = new Rect();
        assertTrue(selected.getChildAt(1).getGlobalVisibleRect(shown));
        assertEquals(selected.getChildAt(1).getHeight(), shown.height());
        selected.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        VehicleSelectDialog dialog = (VehicleSelectDialog) parking.get().getSupportFragmentManager().findFragmentByTag("SelectVehicleDialog");
        // its window (dialog_theme) lets the map show through: the picker stands on its own opaque ground
        assertEquals(Color.WHITE, ((ColorDrawable) dialog.requireView().getBackground()).getColor());
        RecyclerView plates = ((CardButtonListBinding) dialog.getBinding()).platesList;
        plates.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        plates.layout(0, 0, 1000, 2000);
        assertEquals(2, plates.getAdapter().getItemCount());
        // the round buttons show an image: the add button's and the unselected row's, which picks the van
        assertNotNull(((MaterialButton) ((CardButtonListBinding) dialog.getBinding()).addVehicle.getChildAt(1)).getIcon());
        MaterialButton pickVan = (MaterialButton) ((android.view.ViewGroup) ((VehicleViewHolder) plates.findViewHolderForAdapterPosition(1)).binding.trailingView).getChildAt(1);
        assertNotNull(pickVan.getIcon());
        pickVan.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        assertEquals("EF456GH", VehicleRepository.instance.getDefaultVehicle(parking.get(), null).blockingGet().getLicense());
    }
}
