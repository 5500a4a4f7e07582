package it.nornevel.move.core.refueling;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.billing.AddCreditCardFragment;
import app.billing.PaymentCardsFragment;
import app.billing.PaymentManagementFragmentTest;
import app.binding.RefuelingPaymentRecapBinding;
import app.binding.SelectPaymentMethodBinding;
import app.location3.LocationClientHolder;
import app.nav.event.RefuelingDetailNavEventData;
import app.nav.event.RefuelingPaymentNavEventData;
import app.parking.SessionManager;
import app.payment.cache.PaymentMethodsRepository;
import app.refueling2.RefuelingListFragment;
import app.refueling2.RefuelingPaymentFragment;
import app.refueling2.RefuelingPaymentRecapFragment;
import app.user.UserRepository;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Tasks;
import it.nornevel.move.core.common.authorize.ui.AuthorizePSD2Activity;
import it.nornevel.move.core.common.user.model.MobUser;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import ui.LocationHolder;
import static org.robolectric.Shadows.shadowOf;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.LocalApiServer;
import app.binding.WebBrowserBinding;
import android.webkit.WebView;
import app.binding.RefuelingDoneBinding;
import app.binding.DialogGenericAlertBinding;
import app.dialogs.GenericAlertDialog;
import app.dialogs.GenericErrorDialog;
import app.dialog.LiveDataObserver;
import app.location2.KeywordSearchViewModel;
import app.map.CommonMap;
import app.nav.event.NavEventHub;
import app.nav.event.NavigationEvent;
import app.nav.event.RefuelingOnGoingNavEventData;
import app.parking.ui2.AddressSearchFragment;
import app.refueling2.ParkingFragment;
import app.refueling2.RefuelingDetailFragment;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;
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
import it.nornevel.move.core.menu.MenuActivity;
import it.nornevel.move.core.refueling.model.RefuelingAmountModel;
import it.nornevel.move.core.refueling.model.RefuelingModel;
import it.nornevel.move.core.refueling.model.RefuelingOperationModel;
import it.nornevel.move.core.refueling.model.RefuelingPumpModel;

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
    public void close() throws Exception {
        // Paused, the screen stops taking pushes (its receiver would outlive the test otherwise).
        if (controller.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            controller.pause().stop();
        }
        controller.destroy();
        if (here != null) {
            client().set(LocationHolder.fusedClient, here);
            here = null;
        }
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

    /** The device's last position: the fused client answers it, as the check-in asks for it. */
    private static Object here;

    private static Field client() throws Exception {
        Field client = LocationClientHolder.class.getDeclaredField("client");
        client.setAccessible(true);
        return client;
    }

    private static void locatedInMilan() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location milan = new Location("fused");
        milan.setLatitude(45.4642);
        milan.setLongitude(9.19);
        here = client().get(LocationHolder.fusedClient);
        client().set(LocationHolder.fusedClient, Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class},
                (proxy, method, args) -> method.getName().equals("getLastLocation") ? Tasks.forResult(milan) : null));
    }

    /** A signed-in user whose session is valid for an hour, with no payment methods loaded yet. */
    private static void signedInWithNoCardsLoaded() {
        MobUser user = new MobUser();
        user.setType(MobUser.Type.LOGGED);
        UserRepository.mobUser = user;
        SessionManager.token = "token";
        SessionManager.tokenExpiry = System.currentTimeMillis() + 3_600_000L;
        PaymentMethodsRepository.INSTANCE.clear();
    }

    /** The map's list > the station Stazione Nord, as a user opens its detail. */
    private RefuelingActivity openTheStation() {
        RefuelingActivity activity = openTheMap();
        activity.navigate("NAV_ACTION_REFUELING_DETAIL", new RefuelingDetailNavEventData("list",
                new RefuelingModel("R1", "Stazione Nord", "Via Roma 1", "Milano", "MI", "IT", "20100", 45.46, 9.19, RefuelingModel.RefuelingType.Q8)));
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * A signed-in user with no card taps "Inizia il rifornimento": the missing data, from the refuelling, is one step, a
     * card, whose Inizia opens the card form; the card added, the steps end on the station and the start goes on.
     */
    @Test
    public void aStartWithNoCardAddsOneAndGoesOn() throws Exception {
        signedInWithNoCardsLoaded();
        locatedInMilan();
        LocalApiServer.answer(200, "{}");
        LocalApiServer.answerWhere("metodiPagamento/aggiungi", "\"<html><body>card form</body></html>\"");
        LocalApiServer.answerWhere("metodiPagamento", "{\"metodiPagamento\":[]}");
        RefuelingActivity activity = openTheStation();
        PaymentManagementFragmentTest.tapOver(activity.getWindow(), activity.findViewById(R.id.refuelingStartButton));
        until("the missing-data steps never opened", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult flow = shadowOf(activity).getNextStartedActivityForResult();
        controller.pause();
        ActivityController<MissingMandatoryDataActivity> steps = Robolectric.buildActivity(MissingMandatoryDataActivity.class, flow.intent).setup();
        ShadowLooper.idleMainLooper();
        MissingMandatoryDataActivity flowScreen = steps.get();
        RecyclerView rows = flowScreen.findViewById(R.id.stepsRv);
        assertEquals(1, rows.getChildCount());
        assertWord(rows.getChildAt(0), R.id.stepName, R.string.bullets_step_payment_method);

        PaymentManagementFragmentTest.tapOver(flowScreen.getWindow(), flowScreen.findViewById(R.id.start));
        until("the card form never opened", () -> flowScreen.getCurrentFragment() instanceof AddCreditCardFragment);
        LocalApiServer.answerWhere("metodiPagamento", PaymentManagementFragmentTest.CARDS);
        LocalApiServer.answerWhere("rifornitori/R1", "{\"informazioniCheckIn\":{\"idRifornitore\":\"R1\",\"token\":\"CK-1\"},"
                + "\"erogatori\":[{\"idErogatore\":\"3\",\"stato\":\"IDLE\"}]}");
        // the bank's page adds the card and redirects
        WebView page = ((WebBrowserBinding) ((AddCreditCardFragment) flowScreen.getCurrentFragment()).getBinding()).webView;
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "exampleapp://tokenize?esito=OK&num_contratto=C-1");
        until("the steps never ended", flowScreen::isFinishing);
        shadowOf(activity).receiveResult(flow.intent, shadowOf(flowScreen).getResultCode(), shadowOf(flowScreen).getResultIntent());
        steps.pause().stop().destroy();
        controller.resume();
        until("the start never went on", () -> {
            RecyclerView pumps = activity.findViewById(R.id.pumpRecyclerView);
            return pumps != null && pumps.getChildCount() > 0;
        });
    }

    /**
     * A start refused with the location off opens the location alert (whose Attiva opens the location settings), one refused
     * as too far away shows the too-far step, and another refusal still shows its error.
     */
    @Test
    public void aStartWithLocationOffOrTooFarShowsItsStepAndAnotherRefusalItsError() throws Exception {
        signedInWithNoCardsLoaded();
        locatedInMilan();
        LocalApiServer.answer(409, "{\"codice\":\"409109\",\"messaggio\":\"Distributore troppo lontano\"}");
        LocalApiServer.answerWhere("metodiPagamento", PaymentManagementFragmentTest.CARDS);
        RefuelingActivity activity = openTheStation();
        RefuelingDetailFragment detail = (RefuelingDetailFragment) activity.getCurrentFragment();
        LocationManager location = activity.getSystemService(LocationManager.class);
        shadowOf(location).setLocationEnabled(false);
        activity.findViewById(R.id.refuelingStartButton).performClick();
        until("the location alert never showed", () -> detail.getChildFragmentManager().findFragmentByTag(GenericAlertDialog.TAG) != null);
        GenericAlertDialog alert = (GenericAlertDialog) detail.getChildFragmentManager().findFragmentByTag(GenericAlertDialog.TAG);
        ((DialogGenericAlertBinding) alert.getBinding()).buttonLeft.performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(location).setLocationEnabled(true);
        activity.findViewById(R.id.refuelingStartButton).performClick();
        until("the too-far step never showed", () -> activity.findViewById(R.id.refuelingRetryButton) != null);

        LocalApiServer.answer(500, "{}");
        LocalApiServer.answerWhere("metodiPagamento", PaymentManagementFragmentTest.CARDS);
        activity.findViewById(R.id.refuelingRetryButton).performClick();
        until("the error never showed", () -> detail.getChildFragmentManager().findFragmentByTag(GenericErrorDialog.TAG) != null);
    }

    /**
     * A signed-in user with a card starts a refueling at a station: the check-in lists the pumps, a pump and
     * an amount open the recap, and paying with the card (authorized by the bank) asks the server to pay.
     */
    @Test
    public void aSignedInUserStartsAndPaysARefueling() throws Exception {
        signedInWithNoCardsLoaded();
        locatedInMilan();
        LocalApiServer.answer(200, "{}");
        LocalApiServer.answerWhere("metodiPagamento", PaymentManagementFragmentTest.CARDS);
        LocalApiServer.answerWhere("rifornitori/R1", "{\"informazioniCheckIn\":{\"idRifornitore\":\"R1\",\"token\":\"CK-1\"},"
                + "\"erogatori\":[{\"idErogatore\":\"3\",\"stato\":\"IDLE\"}]}");
        RefuelingActivity activity = openTheStation();

        View info = (View) activity.findViewById(R.id.refuelingStartButton).getParent();
        assertWord(info, R.id.positionButton, R.string.parcheggi_struttura_directions_button);
        assertWord(info, R.id.refuelingStartButton, R.string.refueling_start);
        activity.findViewById(R.id.refuelingStartButton).performClick();
        until("the pumps never showed", () -> {
            RecyclerView pumps = activity.findViewById(R.id.pumpRecyclerView);
            return pumps != null && pumps.getChildCount() > 0;
        });
        ((RecyclerView) activity.findViewById(R.id.pumpRecyclerView)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView amounts = activity.findViewById(R.id.amountRecyclerView);
        until("the amounts never showed", () -> amounts.getChildCount() > 1);
        amounts.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        RefuelingPaymentRecapFragment recap = (RefuelingPaymentRecapFragment) activity.getCurrentFragment();
        assertEquals("Stazione Nord", ((RefuelingPaymentRecapBinding) recap.getBinding()).name.getText().toString());

        assertWord(recap.requireView(), R.id.payButton, R.string.payment_method_pay);
        assertWord(recap.requireView(), R.id.abort, R.string.annulla);
        ((RefuelingPaymentRecapBinding) recap.getBinding()).payButton.performClick();
        ShadowLooper.idleMainLooper();
        RefuelingPaymentFragment payment = (RefuelingPaymentFragment) activity.getCurrentFragment();
        SelectPaymentMethodBinding page = (SelectPaymentMethodBinding) payment.getBinding();
        until("the cards never showed", () -> ((ViewPager2) page.paymentCardsSlider.findViewById(R.id.payment_cards_view_pager)).getAdapter() != null);
        page.buttonContinue.performClick();
        ShadowActivity.IntentForResult bank = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AuthorizePSD2Activity.class.getName(), bank.intent.getComponent().getClassName());

        shadowOf(activity).receiveResult(bank.intent, Activity.RESULT_OK, new Intent().putExtra(AuthorizePSD2Activity.RESULT_NONCE, "N-1"));
        until("the refueling was never paid", () -> page.paymentSuccessView.getVisibility() == View.VISIBLE);
        // the success shows for two seconds, then the authorized refueling
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof RefuelingAuthorizedFragment);
        assertWord(activity.getCurrentFragment().requireView(), R.id.close, R.string.home_live_assistance);
        // added over the payment page, the authorized refueling hides it
        assertEquals(0xFF, ((ColorDrawable) activity.getCurrentFragment().requireView().getBackground()).getAlpha());
        // and takes a tap on its empty area over the page's Paga: no second bank authorization
        PaymentManagementFragmentTest.tapOver(activity, page.buttonContinue);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /** The payment page's "Aggiungi carta" opens the menu on the card form, over the cards, as the cards screen's add does. */
    @Test
    public void thePaymentPagesAddCardOpensTheCardForm() {
        signedInWithNoCardsLoaded();
        LocalApiServer.answer(200, "{}");
        LocalApiServer.answerWhere("metodiPagamento/aggiungi", "\"<html><body>card form</body></html>\"");
        LocalApiServer.answerWhere("metodiPagamento", PaymentManagementFragmentTest.CARDS);
        RefuelingActivity activity = openTheMap();
        RefuelingModel station = new RefuelingModel("R1", "Stazione Nord", "Via Roma 1", "Milano", "MI", "IT", "20100", 45.46, 9.19, RefuelingModel.RefuelingType.Q8);
        activity.navigate("NAV_ACTION_REFUELING_PAYMENT_METHOD", new RefuelingPaymentNavEventData(new RefuelingOperationModel(station,
                new RefuelingPumpModel("3", "Pompa 3", RefuelingPumpModel.Status.AVAILABLE, true), new RefuelingAmountModel("A20", "20 €", 20, true), "CK-1")));
        ShadowLooper.idleMainLooper();
        SelectPaymentMethodBinding page = (SelectPaymentMethodBinding) ((RefuelingPaymentFragment) activity.getCurrentFragment()).getBinding();
        until("the cards never showed", () -> ((ViewPager2) page.paymentCardsSlider.findViewById(R.id.payment_cards_view_pager)).getAdapter() != null);
        assertWord(page.getRoot(), R.id.addPaymentMethodCta, R.string.payments_cards_add);

        page.addPaymentMethodCta.performClick();
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        assertNotNull("the card form did not open", menu.get().getSupportFragmentManager().findFragmentByTag(AddCreditCardFragment.TAG));
        assertTrue(menu.get().getSupportFragmentManager().findFragmentByTag("PaymentCardsFragment") instanceof PaymentCardsFragment);
        menu.pause().stop().destroy();
    }

    /** A button's word, as a user reads it. */
    private static void assertWord(View screen, int button, int word) {
        assertEquals(screen.getContext().getString(word), ((TextView) screen.findViewById(button)).getText().toString());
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

        // the map's search and list buttons read what they do; a tap on the list's opens the nearby stations
        View screen = map.requireView();
        assertWord(screen, R.id.refuelingSearchBar_button, R.string.refueling_map_search);
        assertWord(screen, R.id.button_refueling_list, R.string.refueling_map_list);
        PaymentManagementFragmentTest.tapOver(activity.getWindow(), screen.findViewById(R.id.button_refueling_list));
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof RefuelingListFragment);
    }

    /** Where the server knows no stations (the mobility client's 404), the map opens with none, and no error. */
    @Test
    public void noStationsFoundLeaveTheMapEmptyWithoutAnError() throws Exception {
        LocalApiServer.answer(404, "{}");
        RefuelingActivity activity = openTheMap();
        ParkingFragment map = (ParkingFragment) activity.getCurrentFragment();
        LatLngBounds milan = new LatLngBounds(new LatLng(45.40, 9.10), new LatLng(45.50, 9.30));
        VisibleRegion region = new VisibleRegion(milan.southwest, milan.northeast, milan.southwest, milan.northeast, milan);

        BitmapDescriptorFactory.zza((zzi) fakeMap(zzi.class, region));
        map.onMapReady(new CommonMap(new GoogleMap((IGoogleMapDelegate) fakeMap(IGoogleMapDelegate.class, region))));
        until("the map never took its stations", () -> map.refuelingModels != null);
        assertTrue(map.refuelingModels.isEmpty());
        assertNull(map.getChildFragmentManager().findFragmentByTag(GenericErrorDialog.TAG));
    }
}
