package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import app.LocalApiServer;
import app.MainLooperWait;
import app.billing.PaymentManagementFragmentTest;
import app.binding.DeviceValidationBinding;
import app.click.TlpdLiveItem;
import app.dialogs.GenericErrorDialog;
import app.dispatch.ParkingStatusRepository;
import app.nav.event.TorledorProdottoPocketModelNavEventData;
import app.parking.SessionManager;
import app.torledor.TorledorRepository;
import app.torledor.ui2.ValidationFragment;
import app.user.UserRepository;
import it.nornevel.move.core.authentication.AuthenticationActivity;
import it.nornevel.move.R;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.home.HomeActivity;
import it.nornevel.move.core.home.HomeTopBarFragment;
import it.nornevel.move.core.home.model.LiveItemTorledorValidation;
import it.nornevel.move.core.home.model.TlpdLive;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;
import it.nornevel.move.core.payments.PaymentsActivity;
import it.nornevel.move.core.refueling.RefuelingActivity;
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel;
import it.nornevel.move.core.torledor.ui.TorledorVenditaActivity;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity;
import it.nornevel.move.widget.TextField;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The home's tab bar and services page, as a guest and signed in, under the app's own application. */
@RunWith(RobolectricTestRunner.class)
public class HomeServicesTest {

    private ActivityController<HomeActivity> home;

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @After
    public void tearDown() {
        home.pause().stop().destroy();
        UserRepository.mobUser = new MobUser();
        SessionManager.token = null;
        SessionManager.tokenExpiry = -1L;
        LocalApiServer.answer(200, "{}");
        TorledorRepository.reset();
    }

    private HomeActivity openHome(MobUser.Type type) {
        MobUser user = new MobUser();
        user.setType(type);
        UserRepository.mobUser = user;
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return home.get();
    }

    private static String action(Intent intent) {
        return intent.getBundleExtra("BUNDLE_FORWARD_KEY").getString("NAV_EVENT_ACTION");
    }

    @Test
    public void eachTabShowsItsWordAndIconAndATapOpensItsScreen() {
        HomeActivity activity = openHome(MobUser.Type.ANONYMOUS);
        TabLayout tabs = (TabLayout) ((ViewGroup) activity.tabBar).getChildAt(0);
        assertEquals(4, tabs.getTabCount());
        TabLayout.Tab menu = tabs.getTabAt(3);
        assertEquals(activity.getString(R.string.tab_bar_menu),
                ((TextView) menu.getCustomView().findViewById(android.R.id.text1)).getText().toString());
        assertNotNull(((ImageView) menu.getCustomView().findViewById(android.R.id.icon)).getDrawable());

        menu.view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof navigation.MenuFragment);
    }

    @Test
    public void theAffiliatedParkingsRowOpensThemInTheTollsScreen() {
        HomeActivity activity = openHome(MobUser.Type.LOGGED);
        activity.findViewById(R.id.affiliatedParkingsItem).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanroTorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("NAV_ACTION_AFFILIATED_PARKINGS", action(started));
    }

    /** On a phone-sized screen the car row shows under the others. */
    @Test
    @Config(qualifiers = "h800dp")
    public void theCarRowOpensTheRefuelingForASignedInUserWhoAllowedTheLocation() {
        HomeActivity activity = openHome(MobUser.Type.LOGGED);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PaymentManagementFragmentTest.tapOver(activity, activity.findViewById(R.id.homePerLAuto));
        MainLooperWait.until("the refueling never opened", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(RefuelingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePayCarTaxAndSlipRowsOpenThePaymentsForASignedInUser() {
        HomeActivity activity = openHome(MobUser.Type.LOGGED);
        TextView pay = activity.findViewById(R.id.homeDeviPagareQualcosa);
        assertEquals("Devi pagare qualcosa?", pay.getText().toString());
        pay.performClick();
        assertEquals("NAV_ACTION_PAGOPA", action(shadowOf(activity).getNextStartedActivity()));

        activity.findViewById(R.id.bolloItem).performClick();
        Intent bollo = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentsActivity.class.getName(), bollo.getComponent().getClassName());
        assertEquals("NAV_ACTION_BOLLO", action(bollo));

        activity.findViewById(R.id.beltanoItem).performClick();
        Intent slip = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentsActivity.class.getName(), slip.getComponent().getClassName());
        assertEquals("NAV_ACTION_BELTANO", action(slip));
    }

    @Test
    public void aGuestsCarTaxRowAsksForTheMandatoryDataFirst() {
        HomeActivity activity = openHome(MobUser.Type.ANONYMOUS);
        activity.findViewById(R.id.bolloItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MissingMandatoryDataActivity.class.getName(), started.getComponent().getClassName());
    }

    /** The top bar over the services: a signed-in user whose phone is not verified is asked to verify it. */
    @Test
    public void theTopBarsAlertVerifiesAnUnverifiedPhone() {
        HomeActivity activity = openHome(MobUser.Type.LOGGED);
        it.nornevel.move.widget.AlertBar alert = activity.findViewById(R.id.phoneNotCertifiedAlertView);
        assertEquals(android.view.View.VISIBLE, alert.getVisibility());
        assertEquals("Tocca qui per ricevere il codice di verifica.", alert.getTextView().getText().toString());
        // A tap on the alert's words reaches the card around them, which holds its listener.
        android.view.View tapped = alert.getTextView();
        while (!tapped.hasOnClickListeners()) {
            tapped = (android.view.View) tapped.getParent();
        }
        tapped.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("NAV_ACTION_VERIFY_PHONE", action(started));
    }

    /** The top bar's offer: a guest's tap asks for the mandatory data of the toll service first. */
    @Test
    public void theTopBarsOfferAsksAGuestForTheMandatoryData() {
        HomeActivity activity = openHome(MobUser.Type.ANONYMOUS);
        TextView offer = activity.findViewById(R.id.torledorEnableButton);
        assertEquals(android.view.View.VISIBLE, offer.getVisibility());
        assertEquals(activity.getString(R.string.tlpd_scopri_di_piu), offer.getText().toString());
        offer.performClick();
        Intent[] started = new Intent[1];
        MainLooperWait.until("no mandatory-data flow", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(MissingMandatoryDataActivity.class.getName(), started[0].getComponent().getClassName());
    }

    /** A business user with every step done gets the business alert, across the window (dialog_theme's minimum width), which its button closes (TopBarDialogListener). */
    @Test
    public void theTopBarsOfferTellsABusinessUserItIsNotForThemAndTheAlertCloses() {
        SessionManager.token = "token";
        SessionManager.tokenExpiry = System.currentTimeMillis() + 3_600_000L;
        HomeActivity activity = openHome(MobUser.Type.LOGGED);
        UserRepository.mobUser.setServiceLevel("strong");
        activity.findViewById(R.id.torledorEnableButton).performClick();
        MainLooperWait.until("no business alert", () -> activity.getSupportFragmentManager().findFragmentByTag(GenericErrorDialog.TAG) != null);
        DialogFragment alert = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(GenericErrorDialog.TAG);
        assertTrue(alert.requireView().getWidth() >= activity.getWindow().getDecorView().getWidth() * 9 / 10); // it wrapped its button, 88 dp
        alert.requireView().findViewById(R.id.buttonRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(GenericErrorDialog.TAG) == null);
    }

    /** A toll customer's services tab pages the contract in its top bar; the enter opens the tolls tab, and a tap on the services tab stays. */
    @Test
    public void aTollCustomersServicesTabPagesTheContractWhoseEnterOpensTheTollsTab() {
        LocalApiServer.answer(200, "{\"widget\":[{\"stato\":\"acquistato\",\"numeroContratto\":\"C1\"}],\"idContratto\":\"C1\",\"bloccoValidaIban\":true}");
        TorledorRepository.reset();
        HomeActivity activity = openHome(MobUser.Type.LOGGED);
        TextView enter = shownContractEnter(activity);
        assertEquals(activity.getString(R.string.bivio_login), enter.getText().toString());
        enter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof TorledorFragment);

        ((TabLayout) ((ViewGroup) activity.tabBar).getChildAt(0)).getTabAt(0).view.performClick();
        shownContractEnter(activity);
    }

    /** The top bar's contract details feed the live tab: a toll customer's suspended sale and IBAN to validate are listed there. */
    @Test
    public void theServicesTabsContractDetailsListTheTollRowsOnTheLiveTab() {
        openLiveTollRow();
        LiveFragment live = (LiveFragment) home.get().getCurrentFragment();
        Object[] tolls = new Object[1];
        MainLooperWait.until("no toll rows", () -> live.adapter != null && (tolls[0] = live.adapter.items.stream()
                .filter(row -> row instanceof TlpdLiveItem).findFirst().orElse(null)) != null);
        List<?> rows = ((TlpdLive) ((TlpdLiveItem) tolls[0]).item).getList();
        assertEquals(2, rows.size());
        assertEquals("C1", ((LiveItemTorledorValidation) rows.get(1)).getContractId());
    }

    /** A pending sale's "Continua" resumes it on the first offer, whose price the sale's screen reads. */
    @Test
    public void aPendingSalesContinueResumesItOnTheOffer() {
        TextView resume = openPendingSale();
        assertEquals(resume.getContext().getString(R.string.registration_step1_continue), resume.getText().toString());
        resume.performClick();
        assertEquals("3.50", launchedOffer().getPrice());
    }

    /** Two pending sales, with no contract to detail, leave no loading dialog over the services tab shown again. */
    @Test
    public void twoPendingSalesLeaveNoLoadingOverTheServicesTab() {
        LocalApiServer.answer(200, "{\"widget\":[{\"stato\":\"sospeso\",\"dataUltimaModifica\":\"2026-12-01\"},"
                + "{\"stato\":\"sospeso\",\"dataUltimaModifica\":\"2026-12-02\"}]}");
        TorledorRepository.reset();
        HomeActivity activity = openHome(MobUser.Type.LOGGED);
        MainLooperWait.until("no widgets", () -> HomeTopBarFragment.widgetViewModelOf(activity).getWidgetState().getValue() != null
                && HomeTopBarFragment.widgetViewModelOf(activity).getWidgetState().getValue().getFirst() != null);
        shadowOf(Looper.getMainLooper()).idle();
        // away to the tolls tab and back: the services tab shows its top bar again
        TabLayout tabs = (TabLayout) ((ViewGroup) activity.tabBar).getChildAt(0);
        PaymentManagementFragmentTest.tapOver(activity, tabs.getTabAt(1).view);
        PaymentManagementFragmentTest.tapOver(activity, tabs.getTabAt(0).view);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
    }

    /** The pending sale's restart reads its own word; its tap deletes the suspended process and starts again on the offer. */
    @Test
    public void aPendingSalesRestartDeletesItAndStartsAgainOnTheOffer() {
        TextView restart = openPendingSale().getRootView().findViewById(R.id.itemTorledorPendingRestart_textView);
        assertEquals("Ricomincia", restart.getText().toString());
        restart.performClick();
        assertEquals("3.50", launchedOffer().getPrice());
        assertTrue(LocalApiServer.received.stream().anyMatch(call -> call.startsWith("DELETE /api/priv/tpd/torledor-us/vendita/v1/processi ")));
    }

    /** A signed-in user's services tab, whose top bar pages the one suspended sale: its resume button, once laid out. */
    private TextView openPendingSale() {
        LocalApiServer.answer(200, "{\"widget\":[{\"stato\":\"sospeso\",\"dataUltimaModifica\":\"2026-12-01\"}]}");
        LocalApiServer.answerWhere("catalogo/offerte", "{\"offerte\":[{\"pacchetti\":[{\"id\":\"A\",\"prezzo\":\"3.50\"},{\"id\":\"B\",\"prezzo\":\"9\"}]}]}");
        LocalApiServer.answerWhere("processi/avvia", "{\"idProcesso\":\"P1\",\"stepAttuale\":2,\"dettaglioDati\":{\"datiOfferta\":{}}}");
        TorledorRepository.reset();
        HomeActivity activity = openHome(MobUser.Type.LOGGED);
        TextView[] resume = new TextView[1];
        MainLooperWait.until("no pending sale", () -> (resume[0] = activity.findViewById(R.id.itemTorledorPendingResume_button)) != null
                && resume[0].isShown() && resume[0].getWidth() > 0);
        return resume[0];
    }

    /** The offer that the sale's screen opens on, on its pre-contract information. */
    private TorledorProdottoPocketModel launchedOffer() {
        HomeActivity activity = home.get();
        Intent[] started = new Intent[1];
        MainLooperWait.until("no sale", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(TorledorVenditaActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("NAV_ACTION_TORLEDOR_PRE_CONTRACT_INFO_STEP3", action(started[0]));
        TorledorProdottoPocketModelNavEventData data =
                started[0].getBundleExtra("BUNDLE_FORWARD_KEY").getParcelable("NAV_EVENT_DATA");
        return data.torledorProdottoPocketModel;
    }

    /** Every call's answer in the live tab's tests: the widgets (a suspended sale and C1), and C1 with its IBAN and device to validate. */
    private static final String CONTRACT = "{\"widget\":[{\"stato\":\"sospeso\",\"dataUltimaModifica\":\"2026-12-01\"},{\"stato\":\"acquistato\",\"numeroContratto\":\"C1\"}],"
            + "\"idContratto\":\"C1\",\"pagamentoIban\":{\"iban\":\"IT60X0542811101000000123456\"},\"dispositivi\":[{\"stato\":\"DA_VALIDARE\","
            + "\"spedizioneInCorso\":false,\"codiceDispositivo\":\"D1\"}],\"rifornimenti\":[],\"soste\":[],\"comunicazioni\":[]}";

    /**
     * A toll customer's live tab, its toll row laid out, once the services tab's top bar paged the suspended sale and
     * contract C1, whose IBAN and device wait for validation.
     */
    private ViewPager2 openLiveTollRow() {
        SessionManager.token = "token";
        SessionManager.tokenExpiry = System.currentTimeMillis() + 3_600_000L;
        LocalApiServer.answer(200, CONTRACT);
        LocalApiServer.answerWhere("catalogo/offerte", "{\"offerte\":[{\"pacchetti\":[{\"id\":\"A\",\"prezzo\":\"3.50\"}]}]}");
        LocalApiServer.answerWhere("processi/avvia", "{\"idProcesso\":\"P1\",\"stepAttuale\":2,\"dettaglioDati\":{\"datiOfferta\":{}}}");
        TorledorRepository.reset();
        ParkingStatusRepository.INSTANCE.clearCaches(); // the user state as this test answers it
        HomeActivity activity = openHome(MobUser.Type.LOGGED);
        MainLooperWait.until("no contract pages", () -> activity.findViewById(R.id.itemTorledorPendingResume_button) != null);
        ((TabLayout) ((ViewGroup) activity.tabBar).getChildAt(0)).getTabAt(2).view.performClick();
        ViewPager2[] pager = new ViewPager2[1];
        MainLooperWait.until("no toll row", () -> activity.getCurrentFragment() instanceof LiveFragment
                && (pager[0] = activity.getCurrentFragment().requireView().findViewById(R.id.torledor_viewPager)) != null
                && pager[0].isShown() && pager[0].getWidth() > 0);
        return pager[0];
    }

    /** A view of the pager's page, once that page is the one shown. */
    private static View onPage(ViewPager2 pager, int page, int id) {
        pager.setCurrentItem(page, false);
        View[] view = new View[1];
        MainLooperWait.until("no page " + page, () -> (view[0] = pager.findViewById(id)) != null && view[0].isShown() && view[0].getWidth() > 0);
        return view[0];
    }

    /** The live tab's pending sale: its "Continua" resumes the sale on the offer, as the services tab's does. */
    @Test
    public void theLiveTabsPendingSaleContinueResumesItOnTheOffer() {
        onPage(openLiveTollRow(), 0, R.id.itemTorledorPendingResume_button).performClick();
        assertEquals("3.50", launchedOffer().getPrice());
    }

    /** The live tab's pending sale: "Ricomincia" deletes it, starts again on the offer, and the row lists only the contract. */
    @Test
    public void theLiveTabsPendingSaleRestartDeletesItAndStartsAgainOnTheOffer() {
        ViewPager2 pager = openLiveTollRow();
        LocalApiServer.answerWhere("catalogo/widget", "{\"widget\":[{\"stato\":\"acquistato\",\"numeroContratto\":\"C1\"}]}"); // the sale deleted
        onPage(pager, 0, R.id.itemTorledorPendingRestart_textView).performClick();
        assertEquals("3.50", launchedOffer().getPrice());
        assertTrue(LocalApiServer.received.stream().anyMatch(call -> call.startsWith("DELETE /api/priv/tpd/torledor-us/vendita/v1/processi ")));
        LiveFragment live = (LiveFragment) home.get().getCurrentFragment();
        MainLooperWait.until("the deleted sale still listed", () -> live.adapter.items.stream().anyMatch(row -> row instanceof TlpdLiveItem
                && ((TlpdLive) ((TlpdLiveItem) row).item).getList().size() == 1));
    }

    /** The live tab's contract page stays chosen while the list redraws for its timers, and its IBAN button shows the contract's IBAN, opaque. */
    @Test
    public void theLiveTabsContractPageStaysAndItsIbanButtonShowsTheIban() throws InterruptedException {
        ViewPager2 pager = openLiveTollRow();
        View validate = onPage(pager, 1, R.id.itemTorledorIncompleteValidateIban_button);
        Thread.sleep(600); // the list's redraw (LiveItemAdapter, every 500 ms)
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        validate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) home.get().getSupportFragmentManager().findFragmentByTag("IbanValidationDialog");
        assertEquals("IT60X0542811101000000123456", ((TextView) dialog.requireView().findViewById(R.id.ibanTextView)).getText().toString());
        // it hides the tab under it (its window wrapped the dialog's content, see-through)
        assertEquals(home.get().getWindow().getDecorView().getWidth(), dialog.requireView().getWidth());
        assertEquals(Color.WHITE, ((ColorDrawable) dialog.requireView().getBackground()).getColor());
        assertFalse(dialog.requireView().findViewById(R.id.loadingView).isShown()); // it spun over the title from the start
    }

    /** The live tab's IBAN validation, done (Conferma, then Continua): the contract's row no longer offers it. */
    @Test
    public void theLiveTabsIbanValidatedIsNoLongerOfferedByItsRow() {
        onPage(openLiveTollRow(), 1, R.id.itemTorledorIncompleteValidateIban_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) home.get().getSupportFragmentManager().findFragmentByTag("IbanValidationDialog")).requireView();
        ((TextField) dialog.findViewById(R.id.importOne)).getInput().setText("0,12");
        ((TextField) dialog.findViewById(R.id.importTwo)).getInput().setText("0,34");
        LocalApiServer.answer(200, CONTRACT.replace("123456\"}", "123456\",\"ibanValido\":true}")); // the validation, then the contract again
        dialog.findViewById(R.id.confirmButton).performClick();
        View submit = dialog.findViewById(R.id.submitButton);
        MainLooperWait.until("no device step", submit::isShown);
        submit.performClick();
        LiveFragment live = (LiveFragment) home.get().getCurrentFragment();
        MainLooperWait.until("the row still offers the IBAN", () -> live.adapter.items.stream().anyMatch(row -> row instanceof TlpdLiveItem
                && ((TlpdLive) ((TlpdLiveItem) row).item).getList().stream().anyMatch(item -> item instanceof LiveItemTorledorValidation
                && ((LiveItemTorledorValidation) item).isIBANValid())));
    }

    /** A contract page's "da validare", on the live tab and on the services tab, opens the validation of the contract's device. */
    @Test
    public void aContractPagesDeviceButtonOpensTheDevicesValidationFromBothTabs() {
        onPage(openLiveTollRow(), 1, R.id.itemTorledorIncompleteValidateDevice_button).performClick();
        assertValidating("D1");
        ((DialogFragment) home.get().getSupportFragmentManager().findFragmentByTag("ValidationFragment")).dismissNow();

        ((TabLayout) ((ViewGroup) home.get().tabBar).getChildAt(0)).getTabAt(0).view.performClick();
        MainLooperWait.until("no services tab", () -> home.get().getCurrentFragment() instanceof HomeFragment
                && home.get().findViewById(R.id.topBarTorledorViewPager) != null);
        onPage(home.get().findViewById(R.id.topBarTorledorViewPager), 1, R.id.itemTorledorIncompleteValidateDevice_button).performClick();
        assertValidating("D1");
    }

    /** The device's validation from the live tab reads across an opaque screen, its field says what to type, no loading shown; a code the server refuses says it failed. */
    @Test
    public void theLiveTabsDeviceValidationReadsAcrossItsScreenAndSaysARefusedCodeFailed() {
        onPage(openLiveTollRow(), 1, R.id.itemTorledorIncompleteValidateDevice_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DeviceValidationBinding validation = ((ValidationFragment) home.get().getSupportFragmentManager().findFragmentByTag("ValidationFragment")).binding;
        assertEquals(home.get().getWindow().getDecorView().getWidth(), validation.getRoot().getWidth());
        assertEquals(Color.WHITE, ((ColorDrawable) validation.getRoot().getBackground()).getColor());
        assertFalse(validation.loadingView.isShown());
        assertEquals(home.get().getString(R.string.tolls_validation_code), validation.telepedaggipvValidationDeviceEditText.getHint().toString());
        validation.telepedaggipvValidationDeviceEditText.setText("123456");
        LocalApiServer.answer(500, "{}");
        validation.telepedaggipvValidationDeviceStep1ConfirmButton.performClick();
        MainLooperWait.until("the refused code said nothing", validation.telepedaggipvDeviceNotValidated.errorText::isShown);
        assertEquals(home.get().getString(R.string.tolls_validation_failed), validation.telepedaggipvDeviceNotValidated.errorText.getText().toString());
    }

    /** A device validated from the live tab ("Dispositivo validato", then its close) is no longer offered by the contract's row. */
    @Test
    public void theLiveTabsDeviceValidatedIsNoLongerOfferedByItsRow() {
        onPage(openLiveTollRow(), 1, R.id.itemTorledorIncompleteValidateDevice_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DeviceValidationBinding validation = ((ValidationFragment) home.get().getSupportFragmentManager().findFragmentByTag("ValidationFragment")).binding;
        validation.telepedaggipvValidationDeviceEditText.setText("123456");
        LocalApiServer.answer(200, CONTRACT.replace("DA_VALIDARE", "ATTIVATO")); // the contract again, once validated
        LocalApiServer.answerWhere("validazioni", "{\"messaggio\":\"OK dispositivo validato\"}");
        validation.telepedaggipvValidationDeviceStep1ConfirmButton.performClick();
        MainLooperWait.until("the device never validated", validation.telepedaggipvDeviceValidated.telepedaggipvValidatedDeviceClose::isShown);
        validation.telepedaggipvDeviceValidated.telepedaggipvValidatedDeviceClose.performClick();
        LiveFragment live = (LiveFragment) home.get().getCurrentFragment();
        MainLooperWait.until("the row still offers the device", () -> live.adapter.items.stream().anyMatch(row -> row instanceof TlpdLiveItem
                && ((TlpdLive) ((TlpdLiveItem) row).item).getList().stream().anyMatch(item -> item instanceof LiveItemTorledorValidation
                && ((LiveItemTorledorValidation) item).isDeviceValid())));
    }

    private void assertValidating(String deviceCode) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment validation = (DialogFragment) home.get().getSupportFragmentManager().findFragmentByTag("ValidationFragment");
        assertEquals(deviceCode, validation.requireArguments().getString("DEVICE_CODE_BUNDLE_KEY"));
    }

    /** The top bar's contract page, laid out on the services tab once the contract details came. */
    private static TextView shownContractEnter(HomeActivity activity) {
        TextView[] enter = new TextView[1];
        MainLooperWait.until("no contract page", () -> (enter[0] = activity.findViewById(R.id.itemTorledorActiveEnter_textView)) != null
                && enter[0].isShown() && enter[0].getWidth() > 0);
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
        return enter[0];
    }

    /** The action that EventDispatcher sends home after the Area C parkings (GoProfileFromAreaCParkings). */
    @Test
    public void theTollsProfileFromAreaCParkingsShowsTheTollsTab() {
        HomeActivity activity = openHome(MobUser.Type.LOGGED);
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", "NAV_ACTION_TLPD_PROFILE_FROM_AREAC_PARKINGS");
        home.newIntent(new Intent().putExtra("BUNDLE_FORWARD_KEY", forward));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof TorledorFragment);
    }
}
