package app.parking.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.bluetooth.BluetoothAdapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;


import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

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
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import app.binding.TextAreaCardBinding;
import app.billing.BillingAddressFragment;
import app.billing.PaymentManagementFragmentTest;
import app.LocalApiServer;
import app.binding.ParkingMapBinding;
import app.binding.QboxFoundDialogBinding;
import app.binding.SelectPaymentMethodBinding;
import app.core2.AndroidKeyStoreProvider;
import app.dispatch.ParkingCache;
import app.dispatch.ParkingStatusRepository;
import app.map.CommonMap;
import app.parking.SessionManager;
import app.payment.cache.PaymentMethodsRepository;
import app.qbox.QboxGateManager;
import app.user.UserRepository;
import transition.ModalGenericSuccessFragment;
import io.quisque.qboxsdk.api.QBoxDevice;
import io.quisque.qboxsdk.model.QBoxGateKind;
import it.nornevel.move.R;
import it.nornevel.move.core.common.authorize.ui.AuthorizePSD2Activity;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;
import it.nornevel.move.core.parking.ParkingActivity;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaMarkerItem;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaUserViabilityState;
import it.nornevel.move.core.parking.model.Parking;
import it.nornevel.move.core.vehicle.model.VehiclePlate;
import kotlin.Pair;

// The app's own application (the manifest's): the car-park search goes through its API settings.
/**
 * The car-park map puts the car parks that the search finds on the map as cluster items; a marker's car
 * park opens its details; a gate that the scan finds offers the access for the selected plate.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingMapFragmentTest {

    private ActivityController<ParkingActivity> host;

    /** A screen left resumed would go on taking the app's navigation events; a session or user state left would reach later tests. */
    @After
    public void closeTheScreen() {
        if (host != null) {
            host.pause().stop().destroy();
        }
        SessionManager.token = null;
        SessionManager.tokenExpiry = -1L;
        ParkingStatusRepository.INSTANCE.clearCaches();
    }

    /** The car parks of the search; the map screen in the parking screens' container (first on the back stack, as the tabs are), where the navigator works. */
    private ParkingMapFragment openMap(String carParks) {
        return openMap(carParks, new MobUser());
    }

    private ParkingMapFragment openMap(String carParks, MobUser user) {
        AndroidKeyStoreProvider.install();
        UserRepository.mobUser = user;
        ParkingCache.allParkings.clear();
        ParkingCache.parkingsById.clear();
        LocalApiServer.answer(200, carParks);
        host = Robolectric.buildActivity(ParkingActivity.class).setup();
        ParkingMapFragment fragment = new ParkingMapFragment();
        host.get().getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, fragment).addToBackStack(null).commit();
        host.get().getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }

    /** The work runs on the app's I/O threads: main-thread tasks run one at a time until the condition holds (20 s at most). */
    private static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.getAsBoolean()) {
            assertTrue(what, System.nanoTime() < deadline);
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(5));
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    private static final String CAR_PARKS = "{\"parcheggi\": ["
            + "{\"idParcheggio\": 1, \"nomeParcheggio\": \"Garage Centrale\", \"stato\": \"DISPONIBILE\", \"latitudine\": 45.46, \"longitudine\": 9.19},"
            + "{\"idParcheggio\": 2, \"nomeParcheggio\": \"Park Stazione\", \"stato\": \"COMPLETO\", \"latitudine\": 45.48, \"longitudine\": 9.20},"
            + "{\"idParcheggio\": 4, \"nomeParcheggio\": \"Senza Posizione\", \"stato\": \"DISPONIBILE\"}]}";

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
        ParkingMapFragment fragment = openMap(CAR_PARKS);
        // the map is ready before the search answers (the main looper has not run since the screen started)
        Field ready = CommonMapView.class.getDeclaredField("commonMap");
        ready.setAccessible(true);
        ready.set(((ParkingMapBinding) fragment.getBinding()).map, new CommonMap(map()));
        // zero hours on the calculator: its (empty) prices come before the car parks, and no pins are drawn yet
        fragment.getCalculatorViewModel().loadPrices(0, fragment.requireContext(), null);

        // main-thread tasks run up to the one that adds the items (the drawing after it needs the SDK)
        waitFor("no car parks on the map", () -> fragment.mapSubscription != null
                && !fragment.mapSubscription.manager.getAlgorithm().getItems().isEmpty());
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

    /** The calculator starts closed: its open button shows the slider and the close button, which closes it again. */
    @Test
    public void theCalculatorOpensAndCloses() {
        ParkingMapBinding binding = (ParkingMapBinding) openMap("{\"parcheggi\": []}").getBinding();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.calculatorSlider.getVisibility());

        binding.openCalculatorButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.calculatorSlider.getVisibility());
        assertEquals(View.VISIBLE, binding.closeCalculatorButton.getVisibility());
        assertEquals(View.GONE, binding.openCalculatorButton.getVisibility());

        binding.closeCalculatorButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.calculatorSlider.getVisibility());
        assertEquals(View.VISIBLE, binding.openCalculatorButton.getVisibility());
    }

    @Test
    public void aMarkersCarParkOpensItsDetails() {
        ParkingMapFragment fragment = openMap("{\"parcheggi\": []}");
        shadowOf(Looper.getMainLooper()).idle();
        LocalApiServer.answer(200, "{\"parcheggio\": {\"idParcheggio\": 2, \"nomeParcheggio\": \"Park Stazione\","
                + " \"stato\": \"COMPLETO\", \"latitudine\": 45.48, \"longitudine\": 9.20}}");
        Parking station = new Parking(2L, "Park Stazione", null, null, 45.48, 9.20, null, null, null, null, null, null, null);

        // the marker's click as the cluster manager hands it to the map's marker handler (drawing markers needs the SDK)
        new ParkingMarkerHandler(fragment, new CommonMap(map()), fragment.requireContext())
                .onClusterItemClick(ParcheggiStrutturaMarkerItem.Companion.create(station, null));
        ParkingActivity activity = host.get();
        waitFor("no car-park details", () -> activity.getCurrentFragment() instanceof ParkingDetailFragment2);
        Parking shown = activity.getCurrentFragment().requireArguments().getParcelable("KEY_BUNDLE_PARCHEGGIO");
        assertEquals("Park Stazione", shown.getName());
    }

    @Test
    public void aGateFoundOffersTheAccessForTheSelectedPlate() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // no session: the screen's own reading of the user says so first
        SessionManager.token = null;
        ParkingMapFragment fragment = openMap("{\"parcheggi\": []}");
        ParkingMapBinding binding = (ParkingMapBinding) fragment.getBinding();
        waitFor("the user's viability is not read", () -> fragment.getLocationViewModel().getUserViability().getValue()
                == ParcheggiStrutturaUserViabilityState.NOT_LOGGED.INSTANCE);
        assertEquals(View.VISIBLE, binding.loginRequiredLayout.getVisibility());

        // a signed-in user who may park, with a plate selected
        VehiclePlate plate = new VehiclePlate("Panda", "AB123CD", null, null, null, false, null, false);
        fragment.getVehiclesViewModel().vehicleSelectionLiveData.setValue(new Pair<>(List.of(plate), plate));
        fragment.getLocationViewModel().getUserViability().setValue(ParcheggiStrutturaUserViabilityState.READY.INSTANCE);
        assertEquals(View.GONE, binding.loginRequiredLayout.getVisibility());
        // the gate SDK finds an entry gate near the user
        QboxGateManager.scanListener.onQboxFound(new QBoxDevice(QBoxGateKind.ENTRY), 1.5);

        ParkingActivity activity = host.get();
        waitFor("no gate-found dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("BluetoothNotActiveDialog")
                instanceof QboxFoundDialog && ((QboxFoundDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("BluetoothNotActiveDialog")).binding != null);
        QboxFoundDialog dialog = (QboxFoundDialog) activity.getSupportFragmentManager().findFragmentByTag("BluetoothNotActiveDialog");
        // its window (dialog_theme) lets the map show through: the dialog's words stand on its own opaque ground
        assertEquals(Color.WHITE, ((ColorDrawable) dialog.requireView().getBackground()).getColor());
        ((QboxFoundDialogBinding) dialog.binding).accessParkingButton.performClick();

        waitFor("no access screen", () -> activity.getCurrentFragment() instanceof ParkingAccessFragment);
        assertEquals("AB123CD", ((ParkingAccessFragment) activity.getCurrentFragment()).vehiclePlate);
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    @Test
    public void theSignInPromptStartsTheSignIn() {
        SessionManager.token = null;
        ParkingMapFragment fragment = openMap("{\"parcheggi\": []}");
        ParkingMapBinding binding = (ParkingMapBinding) fragment.getBinding();
        waitFor("the user's viability is not read", () -> binding.loginRequiredLayout.getVisibility() == View.VISIBLE);

        binding.loginRequiredLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(MissingMandatoryDataActivity.class.getName(), started.getComponent().getClassName());
    }

    /** The map of a signed-in user who owes (the user state's debiti), once its debt shows. */
    private ParkingMapFragment theMapOfAUserWhoOwes() {
        SessionManager.token = "token";
        SessionManager.tokenExpiry = System.currentTimeMillis() + 3_600_000L;
        ParkingStatusRepository.INSTANCE.clearCaches();
        MobUser user = new MobUser();
        user.setType(MobUser.Type.LOGGED);
        user.setServiceLevel("strong");
        ParkingMapFragment fragment = openMap("{\"parcheggi\": [], \"stato\": {\"debiti\": 1250}}", user);
        ParkingMapBinding binding = (ParkingMapBinding) fragment.getBinding();
        waitFor("no debt", () -> fragment.getLocationViewModel().getUserViability().getValue()
                instanceof ParcheggiStrutturaUserViabilityState.UNPAID_DEBT && binding.debtLayout.isShown());
        return fragment;
    }

    /**
     * A signed-in user who owes (the user state's debiti): on the 320x470 dp window the map scrolls down to the debt's
     * buttons, shown whole, and its details open the payment page of the debt, its amount on top; its billing address
     * button shows the addresses, opaque, under their title and text, and their Aggiungi indirizzo opens the form.
     */
    @Test
    public void aUserWhoOwesOpensTheDebtsPaymentPage() {
        ParkingMapBinding binding = (ParkingMapBinding) theMapOfAUserWhoOwes().getBinding();

        shadowOf(Looper.getMainLooper()).idle();
        // the finger takes the laid-out screen to its end
        ((NestedScrollView) binding.rootView.getChildAt(0)).scrollTo(0, binding.rootView.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        for (View button : new View[] {binding.debtButton, binding.payDebtButton}) {
            assertTrue(button.getGlobalVisibleRect(shown));
            assertEquals(button.getHeight(), shown.height());
        }
        binding.debtButton.performClick();
        ParkingActivity activity = host.get();
        SelectPaymentMethodBinding page = thePaymentPage(activity);
        assertEquals("12,50", page.importValue.getText().toString());

        // the page's billing address button lists the addresses on an opaque dialog (its window, dialog_theme, is transparent)
        TextView change = ((TextAreaCardBinding) ((ParkingStructurePaymentFragment) activity.getCurrentFragment()).getBinding()).button;
        assertEquals(activity.getString(R.string.change_billing_address_label), change.getText().toString());
        change.performClick();
        waitFor("no billing addresses", () -> activity.getSupportFragmentManager().findFragmentByTag("SelectBillingAddressDialog") != null);
        shadowOf(Looper.getMainLooper()).idle();
        View addresses = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SelectBillingAddressDialog")).requireView();
        assertEquals(Color.WHITE, ((ColorDrawable) addresses.getBackground()).getColor());
        assertEquals(activity.getString(R.string.change_billing_address_label), ((TextView) addresses.findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.billing_address_choose), ((TextView) addresses.findViewById(R.id.text)).getText().toString());

        // its Aggiungi indirizzo (the finger on its word lands on the card around it) opens the billing address form over the page
        ArrayList<View> add = new ArrayList<>();
        addresses.findViewsWithText(add, activity.getString(R.string.parking_aggiungi_indirizzo), View.FIND_VIEWS_WITH_TEXT);
        View tapped = add.get(0);
        while (!tapped.isClickable()) tapped = (View) tapped.getParent();
        tapped.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("AddBillingAddressFragment") instanceof BillingAddressFragment);
    }


    /** The payment page's loading, shown while a request runs, goes when the request ends and the page sets it off. */
    @Test
    public void thePaymentPagesLoadingGoesWhenSetOff() {
        ParkingMapBinding binding = (ParkingMapBinding) theMapOfAUserWhoOwes().getBinding();
        binding.payDebtButton.performClick();
        ParkingActivity activity = host.get();
        thePaymentPage(activity);
        shadowOf(Looper.getMainLooper()).idle();
        PaymentMethodFragment page = ((ParkingStructurePaymentFragment) activity.getCurrentFragment()).getDetailFragment();

        page.setLoading(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog") != null);
        page.setLoading(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the loading stayed", activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog") == null);
    }

    /** The car-park payment page, once it is in front with its page drawn. */
    private static SelectPaymentMethodBinding thePaymentPage(ParkingActivity activity) {
        waitFor("no payment page", () -> activity.getCurrentFragment() instanceof ParkingStructurePaymentFragment
                && ((ParkingStructurePaymentFragment) activity.getCurrentFragment()).getDetailFragment().getBinding() != null);
        return (SelectPaymentMethodBinding) ((ParkingStructurePaymentFragment) activity.getCurrentFragment())
                .getDetailFragment().getBinding();
    }

    /** The debt's Paga il debito opens its payment page; Paga, the bank's authorization given, pays the waiting debt with the card, the success shows, and the parking tabs after it. */
    @Test
    public void theDebtIsPaidThroughItsPaymentPage() throws Exception {
        SessionManager.token = "token";
        SessionManager.tokenExpiry = System.currentTimeMillis() + 3_600_000L;
        ParkingStatusRepository.INSTANCE.clearCaches();
        PaymentMethodsRepository.INSTANCE.clear();
        MobUser user = new MobUser();
        user.setType(MobUser.Type.LOGGED);
        user.setServiceLevel("strong");
        ParkingMapFragment fragment = openMap("{\"parcheggi\": [], \"stato\": {\"debiti\": 1250}}", user);
        LocalApiServer.answerWhere("metodiPagamento", PaymentManagementFragmentTest.CARDS);
        LocalApiServer.answerWhere("indirizziFatturazione", "{\"indirizziFatturazione\": [{\"idIndirizzo\": 1, \"ragioneSociale\": \"Rossi\", \"preferito\": 1,"
                + " \"indirizzo\": {\"idIndirizzo\": 1, \"indirizzo\": \"Via Roma 1\", \"comune\": \"Milano\", \"cap\": \"20100\", \"nazione\": \"IT\"}}]}");
        LocalApiServer.answerWhere("v1/debiti", "{\"debiti\": [{\"idDebito\": \"D1\", \"statoDebito\": \"IN_ATTESA\", \"importo\": 1250}],"
                + " \"debito\": {\"idDebito\": \"D1\", \"statoDebito\": \"PAGATO\", \"importo\": 1250}}");
        ParkingMapBinding binding = (ParkingMapBinding) fragment.getBinding();
        waitFor("no debt", () -> fragment.getLocationViewModel().getUserViability().getValue()
                instanceof ParcheggiStrutturaUserViabilityState.UNPAID_DEBT && binding.debtLayout.isShown());
        binding.payDebtButton.performClick();
        ParkingActivity activity = host.get();
        SelectPaymentMethodBinding page = thePaymentPage(activity);
        waitFor("no cards", () -> ((ViewPager2) page.paymentCardsSlider.findViewById(R.id.payment_cards_view_pager)).getAdapter() != null);

        page.buttonContinue.performClick();
        ShadowActivity.IntentForResult bank = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(bank.intent, Activity.RESULT_OK, new Intent().putExtra(AuthorizePSD2Activity.RESULT_NONCE, "N-1"));
        waitFor("the debt was not paid", () -> LocalApiServer.received.stream().anyMatch(call -> call.startsWith("PUT /api/priv/mobilita/parcheggi/v1/debiti/D1 ")
                && call.contains("\"xpayNonce\":\"N-1\"") && call.contains("AL-1")));
        waitFor("no success", () -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ModalGenericSuccessFragment));
        waitFor("not back on the parking tabs", () -> activity.getCurrentFragment() instanceof ParkingTabFragment);
    }
}
