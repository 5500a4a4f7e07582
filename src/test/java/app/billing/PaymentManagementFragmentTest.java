package app.billing;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.LocalApiServer;
import app.beltano.BeltanoScanListener;
import app.binding.FragmentPaymentCardDetailsBinding;
import app.binding.FragmentPaymentCardsBinding;
import app.binding.PaymentHistoryBinding;
import app.dialogs.GenericErrorDialog;
import app.dispatch.VehicleRepository;
import app.payments2.PaymentHistoryFragment;
import app.binding.WebBrowserBinding;
import transition.PaymentMethodAddedFragment;
import app.payment.cache.PaymentMethodsRepository;
import app.beltano.BeltanoScannerFragment;
import app.beltano.BeltanoStep1Fragment;
import app.beltano.PaymentsSummaryFragment;
import app.nav.event.NavEventHub;
import app.nav.event.NavigationEvent;
import app.payments.PayTipperFragment;
import app.observers.CameraPermissionListener;
import app.observers.PagoPAScannerFragment;
import app.observers.PagoPAStep1Fragment;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import app.observers.PagoPAStep2Fragment;
import app.observers.ScanResultListener;
import app.parking.SessionManager;
import io.reactivex.disposables.Disposable;
import it.nornevel.move.core.payments.model.BeltanoModel;
import it.nornevel.move.core.payments.model.BolloModel;
import it.nornevel.move.core.vehicle.model.VehiclePlate;
import it.nornevel.move.core.vehicle.model.VehicleType;
import ui.bollo.BolloFragment;
import it.nornevel.move.core.payments.model.PagoPAModel;
import app.nav.event.HistoryPaymentEventData;
import it.nornevel.move.R;
import it.nornevel.move.core.historyPayment.HistoryPaymentActivity;
import it.nornevel.move.core.home.HomeActivity;
import it.nornevel.move.core.menu.MenuActivity;
import it.nornevel.move.widget.NavBar;
import it.nornevel.move.widget.TextField;
import navigation.NavigationKey;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The payments menu: its entries open the payment cards, the history, and the slip, PagoPA and car tax payments in the menu. */
@RunWith(RobolectricTestRunner.class)
public class PaymentManagementFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    /** One saved card, the user's favourite. */
    public static final String CARDS = "{\"metodiPagamento\":[{\"nomeMetodoPagamento\":\"CARTA\",\"datiMetodoPagamento\":"
            + "[{\"token\":\"t1\",\"aliasToken\":\"AL-1\",\"pan\":\"4111111111111111\",\"brand\":\"VISA\",\"dataScadenza\":\"2030-12-31 00:00\",\"preferito\":true}]}]}";

    private ActivityController<MenuActivity> opened;

    @After
    public void closeMenu() {
        if (opened != null) {
            opened.pause().stop().destroy();
        }
        SessionManager.token = null;
    }

    private MenuActivity openThePaymentsMenu() {
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", "NAV_ACTION_GESTIONE_PAGAMENTI");
        opened = Robolectric.buildActivity(MenuActivity.class,
                new Intent().putExtra("BUNDLE_FORWARD_KEY", forward)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return opened.get();
    }

    private static void tap(MenuActivity activity, int entry) {
        // The round button of the entry's card, with its word.
        TextView button = (TextView) ((ViewGroup) activity.findViewById(entry)).getChildAt(1);
        assertEquals(activity.getString(R.string.payments_management_open), button.getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap at the view's centre: a disabled view takes no click. */
    private static void tapAtCentre(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap through the activity's window at the view's centre: it reaches whatever is shown on top there. */
    public static void tapOver(android.app.Activity activity, View view) {
        tapOver(activity.getWindow(), view);
    }

    /** The same through any window, a dialog's too. */
    public static void tapOver(android.view.Window window, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        window.getCallback().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.getCallback().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A scanner's manual button and its instruction show their words. */
    private static void assertTheScannersWords(MenuActivity activity, int instruction) {
        assertEquals(activity.getString(R.string.payments_scanner_manual), ((TextView) activity.findViewById(R.id.btn_manual)).getText().toString());
        assertEquals(activity.getString(instruction), ((TextView) activity.findViewById(R.id.pagopa_scanner_instruction)).getText().toString());
    }

    @Test
    public void theMenuOpensTheCardsAndTheHistoryFromTheMenu() {
        LocalApiServer.answer(200, "{}");
        MenuActivity activity = openThePaymentsMenu();
        assertTrue(activity.getCurrentFragment() instanceof PaymentManagementFragment);
        assertEquals(activity.getString(R.string.payments_management_history),
                ((TextView) activity.findViewById(R.id.paymentsHistoryCardText)).getText().toString());

        tap(activity, R.id.paymentsHistoryCardButton);
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryPaymentActivity.class.getName(), history.getComponent().getClassName());
        HistoryPaymentEventData data = history.getBundleExtra("BUNDLE_FORWARD_KEY").getParcelable("NAV_EVENT_DATA");
        assertEquals(NavigationKey.IS_FROM_MENU, data.flowType);

        tap(activity, R.id.paymentsMethodCardButton);
        assertTrue(activity.getCurrentFragment() instanceof PaymentCardsFragment);
    }

    /** The cards entry, tapped on the menu, lists the user's cards as the server gives them (the cache reads the service's first answer). */
    private static FragmentPaymentCardsBinding theListedCards(MenuActivity activity) {
        tap(activity, R.id.paymentsMethodCardButton);
        FragmentPaymentCardsBinding cards = (FragmentPaymentCardsBinding) ((PaymentCardsFragment) activity.getCurrentFragment()).getBinding();
        until("the cards never showed", () -> cards.cardsMissingContainer.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, cards.cardsContainer.getVisibility());
        return cards;
    }

    /** A card's details, from the cards list: its delete button deletes it, the details close and the list asks the cards again. */
    @Test
    public void aDeletedCardLeavesTheList() {
        PaymentMethodsRepository.INSTANCE.clear();
        LocalApiServer.answer(200, "{}");
        LocalApiServer.answerWhere("metodiPagamento", CARDS);
        MenuActivity activity = openThePaymentsMenu();
        FragmentPaymentCardsBinding cards = theListedCards(activity);

        cards.detailsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PaymentCardDetailsFragment details = (PaymentCardDetailsFragment) activity.getCurrentFragment();
        LocalApiServer.answer(200, "{}");
        ((FragmentPaymentCardDetailsBinding) details.getBinding()).predefinedCardDeleteCardButton.performClick();
        until("the details never closed", () -> activity.getCurrentFragment() instanceof PaymentCardsFragment);
        FragmentPaymentCardsBinding after = (FragmentPaymentCardsBinding) ((PaymentCardsFragment) activity.getCurrentFragment()).getBinding();
        until("the list still shows the card", () -> after.cardsMissingContainer.getVisibility() == View.VISIBLE
                && after.cardsContainer.getVisibility() == View.GONE);
    }

    /** The favourite of two cards, its number and expiry labelled: its delete and a tap on its ticked box each show an info dialog, whose "Ok" closes it. */
    @Test
    public void theFavouriteCardsInfoDialogsCloseOnOk() {
        PaymentMethodsRepository.INSTANCE.clear();
        LocalApiServer.answer(200, "{}");
        LocalApiServer.answerWhere("metodiPagamento", CARDS.replace("}]}]}",
                "},{\"token\":\"t2\",\"pan\":\"5555555555554444\",\"dataScadenza\":\"2031-01-31 00:00\",\"preferito\":false}]}]}"));
        MenuActivity activity = openThePaymentsMenu();
        theListedCards(activity).detailsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentPaymentCardDetailsBinding details = (FragmentPaymentCardDetailsBinding) ((PaymentCardDetailsFragment) activity.getCurrentFragment()).getBinding();
        // the number's and expiry's labels, above their values
        assertEquals(activity.getString(R.string.payments_card_number), ((TextView) ((ViewGroup) details.cardNumberTextArea.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals(activity.getString(R.string.payments_card_expiry), ((TextView) ((ViewGroup) details.cardExpirationTextArea.getChildAt(0)).getChildAt(0)).getText().toString());

        details.predefinedCardDeleteCardButton.performClick();
        assertOkCloses(activity, "errorDialog");
        details.predefinedCardCheckBox.performClick();
        assertOkCloses(activity, "confirmDialog");
        assertTrue(details.predefinedCardCheckBox.isChecked());
    }

    private static void assertOkCloses(MenuActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView ok = activity.getSupportFragmentManager().findFragmentByTag(tag).requireView().findViewById(R.id.buttonRight);
        assertEquals(activity.getString(R.string.ok), ok.getText().toString());
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tag + " stayed open", activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    /** The cards screen's add button opens the card form in the menu; the form's "OK" redirect for a further card shows its confirmation, opaque. */
    @Test
    public void theAddButtonOpensTheCardFormAndAnAddedCardIsConfirmed() {
        PaymentMethodsRepository.INSTANCE.clear();
        LocalApiServer.answer(200, "{}");
        LocalApiServer.answerWhere("metodiPagamento/aggiungi", "\"<html><body>card form</body></html>\"");
        LocalApiServer.answerWhere("metodiPagamento", CARDS);
        MenuActivity activity = openThePaymentsMenu();
        FragmentPaymentCardsBinding cards = theListedCards(activity);

        cards.addButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddCreditCardFragment form = (AddCreditCardFragment) activity.getSupportFragmentManager().findFragmentByTag(AddCreditCardFragment.TAG);
        assertNotNull("the card form did not open", form);
        // added over the cards, the form hides them and takes a tap over their add button
        assertEquals(0xFF, ((android.graphics.drawable.ColorDrawable) form.requireView().getBackground()).getAlpha());
        tapOver(activity, cards.addButton);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AddCreditCardFragment).count());

        WebView page = ((WebBrowserBinding) form.getBinding()).webView;
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "exampleapp://tokenize?esito=OK&num_contratto=C-1");
        shadowOf(Looper.getMainLooper()).idle();
        PaymentMethodAddedFragment added = (PaymentMethodAddedFragment) activity.getSupportFragmentManager().findFragmentByTag(PaymentMethodAddedFragment.TAG);
        assertNotNull("the added card was not confirmed", added);
        assertEquals("C-1", added.paymentData.numContratto);
        // its window lets what lies below show through: the confirmation hides the card form
        assertEquals(Color.WHITE, ((ColorDrawable) added.requireView().getBackground()).getColor());

        // continuing, the card form closes on the cards list
        added.requireView().findViewById(R.id.continueButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof PaymentCardsFragment);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(AddCreditCardFragment.TAG));
    }

    /** The card form's "KO" redirect (the card refused) closes the form on the cards list. */
    @Test
    public void aRefusedCardClosesTheCardForm() {
        PaymentMethodsRepository.INSTANCE.clear();
        LocalApiServer.answer(200, "{}");
        LocalApiServer.answerWhere("metodiPagamento/aggiungi", "\"<html><body>card form</body></html>\"");
        LocalApiServer.answerWhere("metodiPagamento", CARDS);
        MenuActivity activity = openThePaymentsMenu();
        tapOver(activity, theListedCards(activity).addButton);
        AddCreditCardFragment form = (AddCreditCardFragment) activity.getSupportFragmentManager().findFragmentByTag(AddCreditCardFragment.TAG);
        assertNotNull("the card form did not open", form);

        WebView page = ((WebBrowserBinding) form.getBinding()).webView;
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "exampleapp://tokenize?esito=KO");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the card form stayed open", activity.getSupportFragmentManager().findFragmentByTag(AddCreditCardFragment.TAG));
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof PaymentCardsFragment);
    }

    /** The history, opened from the menu, shows no error and its filter lists the user's plate; a saved filter asks for its range as the first load does. */
    @Test
    public void theHistoryOpensWithThePlatesInItsFilter() {
        VehicleRepository.instance.clear();
        LocalApiServer.answer(200, "{}");
        LocalApiServer.answerWhere("me/targhe", "{\"targhe\":[{\"targa\":\"AB123CD\",\"tipoVeicolo\":1}]}");
        LocalApiServer.answerWhere("pagamenti/v1/ordini", "{\"pagamenti\":[]}");
        MenuActivity menu = openThePaymentsMenu();
        tap(menu, R.id.paymentsHistoryCardButton);
        ActivityController<HistoryPaymentActivity> screen = Robolectric.buildActivity(HistoryPaymentActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup();
        HistoryPaymentActivity activity = screen.get();
        until("the plates never reached the filter", () -> activity.historyPaymentViewModel.vehiclePlatesLiveData.getValue() != null);
        assertEquals(1, activity.historyPaymentViewModel.vehiclePlatesLiveData.getValue().size());
        PaymentHistoryFragment history = (PaymentHistoryFragment) activity.getCurrentFragment();
        assertNull(history.getChildFragmentManager().findFragmentByTag(GenericErrorDialog.TAG));

        // the filter icon at the bar's end, then the filter's save button
        ((ViewGroup) ((PaymentHistoryBinding) history.getBinding()).navBar).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().findFragmentByTag("HistoryPaymentFilterFragmentModal").requireView()
                .findViewById(R.id.button_save_right_menu_payment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String start = activity.historyPaymentViewModel.filterLiveData.getValue().getStartDateString();
        assertTrue(start, start.matches("\\d{4}-\\d{2}-\\d{2} 00:00"));
        screen.pause().stop().destroy();
    }

    /** The history's filter, shown over it, is opaque and shows one copy of its choices under its bar, which reads Chiudi and, tapped through the window, closes it. */
    @Test
    public void theHistorysFilterClosesOnItsBar() {
        LocalApiServer.answer(200, "{}");
        LocalApiServer.answerWhere("pagamenti/v1/ordini", "{\"pagamenti\":[]}");
        MenuActivity menu = openThePaymentsMenu();
        tap(menu, R.id.paymentsHistoryCardButton);
        ActivityController<HistoryPaymentActivity> screen = Robolectric.buildActivity(HistoryPaymentActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup();
        PaymentHistoryFragment history = (PaymentHistoryFragment) screen.get().getCurrentFragment();
        ((ViewGroup) ((PaymentHistoryBinding) history.getBinding()).navBar).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment filter = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("HistoryPaymentFilterFragmentModal");
        assertEquals(Color.WHITE, ((ColorDrawable) filter.requireView().getBackground()).getColor());
        assertEquals(1, ((ViewGroup) filter.requireView().findViewById(R.id.filterView)).getChildCount());
        NavBar bar = filter.requireView().findViewById(R.id.navBar);
        assertEquals(menu.getString(R.string.chiudi), bar.getTitle().toString());

        int[] at = new int[2];
        bar.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            filter.requireDialog().getWindow().getDecorView().dispatchTouchEvent(
                    MotionEvent.obtain(now, now, action, at[0] + bar.getWidth() / 2f, at[1] + bar.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("HistoryPaymentFilterFragmentModal"));
        screen.pause().stop().destroy();
    }

    /** The payment slips' entry opens the scanner; a read code (as the frame analyzer hands it) asks for its recap. */
    @Test
    public void aScannedPaymentSlipAsksForItsRecap() {
        LocalApiServer.answer(200, "{}");
        MenuActivity activity = openThePaymentsMenu();
        tap(activity, R.id.bollettiniCardButton);
        BeltanoScannerFragment scanner = (BeltanoScannerFragment) activity.getCurrentFragment();

        List<NavigationEvent.PaymentsActivityBeltanoRecap> events = new ArrayList<>();
        Disposable listening = NavEventHub.eventStream.ofType(NavigationEvent.PaymentsActivityBeltanoRecap.class)
                .subscribe(events::add);
        try {
            // Entity (11), contract (18), amount in cents (11), type 896: 50 characters.
            new BeltanoScanListener(scanner).onResult("1180012345678" + "18000000123456789012" + "1100000001250" + "3896");
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            listening.dispose();
        }
        assertEquals(1, events.size());
        BeltanoModel scanned = events.get(0).data.beltano;
        assertEquals(new BeltanoModel("80012345678", "000000123456789012", "896", "12.5",
                null, null, null, null, null), scanned);
        // the menu shows the recap of that slip
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof PaymentsSummaryFragment);
        assertEquals(scanned, ((PaymentsSummaryFragment) activity.getCurrentFragment()).beltanoModel);
    }

    /** A 50-character code of another kind, its length fields not digits, leaves the slip scanner open. */
    @Test
    public void aScannedCodeOfAnotherKindLeavesTheSlipScannerOpen() {
        LocalApiServer.answer(200, "{}");
        MenuActivity activity = openThePaymentsMenu();
        tapOver(activity, ((ViewGroup) activity.findViewById(R.id.bollettiniCardButton)).getChildAt(1));
        BeltanoScannerFragment scanner = (BeltanoScannerFragment) activity.getCurrentFragment();

        new BeltanoScanListener(scanner).onResult("ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "ABCDEFGHIJKLMNOPQRSTUVWX");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(scanner, activity.getCurrentFragment());
    }

    /** The slip scanner, the camera allowed: the user leaves the app and comes back to it, and its camera runs again. */
    @Test
    public void theSlipScannersCameraRunsAgainWhenTheUserComesBack() throws Exception {
        // Dexter keeps its one request at a time in a static, which an earlier test's unanswered request may hold.
        java.lang.reflect.Field dexter = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
        LocalApiServer.answer(200, "{}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MenuActivity activity = openThePaymentsMenu();
        tapOver(activity, ((ViewGroup) activity.findViewById(R.id.bollettiniCardButton)).getChildAt(1));
        BeltanoScannerFragment scanner = (BeltanoScannerFragment) activity.getCurrentFragment();
        assertTrue("the camera did not start", scanner.cameraScanner != null && scanner.cameraScanner.isStarted());

        opened.pause().stop();
        opened.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(scanner, activity.getCurrentFragment());
        assertTrue("the camera did not start again", scanner.cameraScanner != null && scanner.cameraScanner.isStarted());
    }

    /** The payment page's success on a slip's recap (PaymentSuccess) leaves the menu for the home screen. */
    @Test
    public void aPaidSlipReturnsToTheHomeScreen() {
        LocalApiServer.answer(200, "{}");
        MenuActivity activity = openThePaymentsMenu();
        tap(activity, R.id.bollettiniCardButton);
        new BeltanoScanListener((BeltanoScannerFragment) activity.getCurrentFragment())
                .onResult("1180012345678" + "18000000123456789012" + "1100000001250" + "3896");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof PaymentsSummaryFragment);

        // The result PaytipperWebViewClient sets when the payment page opens "pagu://paytipper_home".
        Bundle paid = new Bundle();
        paid.putBoolean("PAYTIPPER_RESULT_STATUS", true);
        activity.getSupportFragmentManager().setFragmentResult("PAYTIPPER", paid);
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the home screen was not started", home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("NAV_ACTION_HOME", home.getBundleExtra("BUNDLE_FORWARD_KEY").getString("NAV_EVENT_ACTION"));
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** The PagoPA entry opens its scanner; a read notice (five '|' fields) shows its recap in the menu. */
    @Test
    public void aScannedPagoPANoticeShowsItsRecap() {
        LocalApiServer.answer(200, "{}");
        MenuActivity activity = openThePaymentsMenu();
        tap(activity, R.id.pagoPaCardButton);
        PagoPAScannerFragment scanner = (PagoPAScannerFragment) activity.getCurrentFragment();

        new ScanResultListener(scanner).onResult("PAGOPA|002|301000000012345678|80012345678|1250");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof PagoPAStep2Fragment);
        assertEquals(new PagoPAModel("80012345678", "301000000012345678"),
                ((PagoPAStep2Fragment) activity.getCurrentFragment()).pagoPAModel);
    }

    /** The car tax entry: a vehicle picked, its payment is registered and the payment page opens over the menu, opaque. */
    @Test
    public void aPickedVehicleOpensItsCarTaxPaymentPage() throws Exception {
        LocalApiServer.answer(200, "{}");
        MenuActivity activity = openThePaymentsMenu();
        tap(activity, R.id.bolloCardButton);
        BolloFragment bollo = (BolloFragment) activity.getCurrentFragment();

        bollo.onPlateClick(new VehiclePlate("auto", "ab123cd", VehicleType.CAR, null, null, false, null, false));
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("PayTipperWebViewFr") != null);
        PayTipperFragment page = (PayTipperFragment) activity.getSupportFragmentManager().findFragmentByTag("PayTipperWebViewFr");
        assertNotNull("no payment page", page);
        assertEquals(new BolloModel("AB123CD", 1, "", ""), page.bolloModel);
        // its window lets the car tax form show through: the payment page hides it
        assertEquals(Color.WHITE, ((ColorDrawable) page.requireView().getBackground()).getColor());
    }

    /** Signed in, the scanner's manual button opens the slip form, whose untouched Continue can't be tapped; the form's barcode button goes back to the scanner. */
    @Test
    public void theScannersManualButtonOpensTheSlipForm() throws Exception {
        LocalApiServer.answer(200, "{}");
        SessionManager.INSTANCE.saveToken("tok-1", 3600L);
        MenuActivity activity = openThePaymentsMenu();
        tap(activity, R.id.bollettiniCardButton);
        assertTheScannersWords(activity, R.string.slip_form_scan);

        activity.findViewById(R.id.btn_manual).performClick();
        until(() -> activity.getCurrentFragment() instanceof BeltanoStep1Fragment);
        tapAtCentre(activity.findViewById(R.id.conferma));
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof BeltanoStep1Fragment);

        TextView scan = activity.findViewById(R.id.barcode);
        assertEquals(activity.getString(R.string.slip_form_scan), scan.getText().toString());
        scan.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof BeltanoScannerFragment);
    }

    /** Signed in, the slip form's amount typed as a lone comma leaves its Continue off. */
    @Test
    public void aSlipAmountOfALoneCommaLeavesContinueOff() throws Exception {
        LocalApiServer.answer(200, "{}");
        SessionManager.INSTANCE.saveToken("tok-1", 3600L);
        MenuActivity activity = openThePaymentsMenu();
        tapOver(activity, ((ViewGroup) activity.findViewById(R.id.bollettiniCardButton)).getChildAt(1));
        tapOver(activity, activity.findViewById(R.id.btn_manual));
        until(() -> activity.getCurrentFragment() instanceof BeltanoStep1Fragment);

        ((TextField) activity.findViewById(R.id.codiceBancoPosta)).setText("80012345678");
        ((TextField) activity.findViewById(R.id.cc)).setText("000000123456789012");
        ((TextField) activity.findViewById(R.id.importo)).setText(",");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.findViewById(R.id.conferma).isEnabled());
    }

    /**
     * Signed in, the PagoPA scanner's manual button opens the PagoPA form in the menu, its tooltip shown below the intro text,
     * an untouched Continue that can't be tapped; its icon hides the tooltip; the form's QR button, the camera allowed, the scanner again.
     */
    @Test
    public void thePagoPaScannersManualButtonOpensThePagoPaForm() throws Exception {
        LocalApiServer.answer(200, "{}");
        SessionManager.INSTANCE.saveToken("tok-1", 3600L);
        MenuActivity activity = openThePaymentsMenu();
        tap(activity, R.id.pagoPaCardButton);
        assertTheScannersWords(activity, R.string.pagopa_form_scan);

        activity.findViewById(R.id.btn_manual).performClick();
        until(() -> activity.getCurrentFragment() instanceof PagoPAStep1Fragment);
        PagoPAStep1Fragment form = (PagoPAStep1Fragment) activity.getCurrentFragment();
        int[] tip = new int[2];
        int[] intro = new int[2];
        form.tooltip.tooltipView.getLocationOnScreen(tip);
        View introText = activity.findViewById(R.id.pagopaInfoText);
        introText.getLocationOnScreen(intro);
        assertTrue("the tooltip covers the intro text", form.tooltipShown && tip[1] >= intro[1] + introText.getHeight());
        tapAtCentre(activity.findViewById(R.id.pagopaContinua));
        assertSame(form, activity.getCurrentFragment());
        activity.findViewById(R.id.pagopaIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the icon leaves the tooltip", form.tooltip.tooltipView.getParent());

        new CameraPermissionListener((PagoPAStep1Fragment) activity.getCurrentFragment())
                .onPermissionGranted(PermissionGrantedResponse.from(Manifest.permission.CAMERA));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof PagoPAScannerFragment);
    }
}
