package it.nornevel.move.core.torledorPostVendita;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import app.LocalApiServer;
import app.assistance.FrequentQuestionFragment;
import app.assistance.ui.QuestionAdapter;
import app.binding.CalendarBinding;
import app.binding.DeviceSettingsBinding;
import app.binding.ListBinding;
import app.binding.HomeBinding;
import app.nav.event.ContractIdNavEventData;
import app.torledor.ui2.ContractStatusFragment;
import app.torledor.ui2.TelepedaggiSupportFragment;
import app.torledor.ui2.TelepedaggiFilterMovementFragment;
import app.torledor.ui2.TelepedaggiPvCalendarDialog;
import app.torledor.ui2.TelepedaggiMenuMovementDialogFragment;
import com.google.android.material.appbar.AppBarLayout;
import app.binding.FragmentLanroTorChargedBalanceBinding;
import app.nav.event.ContractNavEventData;
import app.nav.event.NavigationEvent;
import app.binding.FragmentModifyBusinessOffersBinding;
import app.core2.SingleEvent;
import app.dialogs.GenericAlertDialog;
import app.dialogs.GenericErrorDialog;
import app.billing.PaymentManagementFragmentTest;
import app.torledor.TorledorRepository;
import app.torledor.ui2.ChargedBalanceFragment;
import app.torledor.ui2.ModifyBusinessOffersFragment;
import app.torledor.ui2.RemovePromiscuousDialogFragment;
import it.nornevel.move.R;
import it.nornevel.move.widget.TabLayout;
import it.nornevel.move.core.torledor.model.NavigationModifyOffersView;
import it.nornevel.move.core.torledor.model.TorledorProdottoModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel;
import it.nornevel.move.core.torledor.model.TorledorServiziAggiuntiviModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVActualOffersProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDataProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVOffersDataProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVOffersProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVPocketProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import app.user.UserRepository;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVChargeBalanceDetailModel;
import torledor.postvendita.LanroTorContractApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The after-sale flow: from a contract, "charges to invoice" opens the charged balance, which shows
 * the contract's balance to be charged and the movements the server lists for it.
 */
@RunWith(RobolectricTestRunner.class)
public class LanroTorActivityTest {

    /** The activity of the test, closed after it so that it stops taking the app's navigation events. */
    private ActivityController<LanroTorActivity> host;

    @After
    public void closeHost() {
        if (host != null) host.pause().stop().destroy();
        TorledorRepository.cachedProduct = null; // the product a test handed in is not another test's
    }

    /** The charged balance, as the home opens it: its balance and movements show, and its go-to-movements opens them all. */
    @Test
    public void chargedBalanceShowsTheBalanceAndTheContractsMovementsAndOpensTheirHistory() throws Exception {
        serveTwoMovementsOfC1();
        host = Robolectric.buildActivity(LanroTorActivity.class).setup();
        LanroTorActivity activity = host.get();
        TelepedaggiContractDetailModel contract = new TelepedaggiContractDetailModel();
        TelepedaggiPVChargeBalanceDetailModel balance = new TelepedaggiPVChargeBalanceDetailModel();
        balance.setTotalImport("20,50");
        balance.setDate("31/12/2026");
        contract.setChargeBalance(balance);
        activity.getViewModel().contractDetail = contract;

        activity.postNavEvent(new NavigationEvent.TlpdSpeseFattura(new ContractNavEventData("C1")));
        until(() -> activity.getCurrentFragment() instanceof ChargedBalanceFragment);
        FragmentLanroTorChargedBalanceBinding binding =
                (FragmentLanroTorChargedBalanceBinding) ((ChargedBalanceFragment) activity.getCurrentFragment()).requireBinding();
        RecyclerView list = binding.telepedaggipvChargedBalanceRecyclerView;
        until(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("20,50€", binding.telepedaggipvChargedBalanceTotalPrice.getText().toString());
        assertEquals("31/12/2026", binding.telepedaggipvChargedBalanceDate.getText().toString());
        assertTrue(binding.telepedaggipvChargedBalanceInfoButton.getDrawable() != null && !binding.emptyMovementsView.isShown());
        // a contract that isn't promiscuous: no tab bar, move section nor move bar; nothing listens to filter and select
        assertFalse(binding.filterButton.isShown() || binding.selectButton.isShown());
        assertFalse(binding.layoutTelepedaggipvChargeBalancePromiscuo.telepedaggipvChargedBalancePromiscuoButtonLayout.isShown()
                || binding.telepedaggipvChargedBalancePromiscuoMoveMomeventLayout.isShown() || binding.telepedaggipvSpostaIbanPopupLayout.isShown());

        assertEquals(activity.getString(R.string.telepedaggipv_charged_balance_go_to_movements), binding.telepedaggipvChargedBalanceGoToMovement.getText().toString());
        assertTrue(binding.telepedaggipvChargedBalanceGoToMovement.isShown());
        binding.telepedaggipvChargedBalanceGoToMovement.performClick();
        until(() -> activity.getCurrentFragment() instanceof ContractStatusFragment);
    }

    /**
     * A promiscuous contract's charged balance: its tab bar shows the aziendale and privato tabs, and a tap on privato
     * shows the private balance and asks the server for the private account's movements.
     */
    @Test
    public void aPromiscuousContractsChargedBalanceShowsItsPrivateSideFromTheTabBar() throws Exception {
        serveTwoMovementsOfC1();
        host = Robolectric.buildActivity(LanroTorActivity.class).setup();
        LanroTorActivity activity = host.get();
        TelepedaggiContractDetailModel contract = new TelepedaggiContractDetailModel();
        TelepedaggiPVChargeBalanceDetailModel business = new TelepedaggiPVChargeBalanceDetailModel();
        business.setTotalImport("20,50");
        contract.setChargeBalance(business);
        TelepedaggiPVChargeBalanceDetailModel own = new TelepedaggiPVChargeBalanceDetailModel();
        own.setTotalImport("7,00");
        contract.setChargeBalancePrivate(own);
        contract.setUsoPromiscuoAttivo(true);
        activity.getViewModel().contractDetail = contract;
        activity.getViewModel().isPromiscuo = true; // as the loaded contract sets it

        activity.postNavEvent(new NavigationEvent.TlpdSpeseFattura(new ContractNavEventData("C1")));
        until(() -> activity.getCurrentFragment() instanceof ChargedBalanceFragment);
        FragmentLanroTorChargedBalanceBinding binding =
                (FragmentLanroTorChargedBalanceBinding) ((ChargedBalanceFragment) activity.getCurrentFragment()).requireBinding();
        until(() -> binding.telepedaggipvChargedBalanceRecyclerView.getAdapter().getItemCount() == 2);
        TabLayout tabs = binding.layoutTelepedaggipvChargeBalancePromiscuo.telepedaggipvChargedBalancePromiscuoButtonLayout;
        assertTrue(tabs.isShown());
        assertEquals(activity.getString(R.string.tolls_charged_balance_business), ((TabLayout.TabImpl) tabs.getTabAt(0)).getBinding().text1.getText().toString());
        assertEquals(activity.getString(R.string.tolls_charged_balance_private), ((TabLayout.TabImpl) tabs.getTabAt(1)).getBinding().text1.getText().toString());
        assertEquals("20,50€", binding.telepedaggipvChargedBalanceTotalPrice.getText().toString());
        assertEquals(activity.getString(R.string.telepedaggipv_sposta_iban_azie_to_priv), binding.moveSwitchText.getText().toString());
        assertEquals(activity.getString(R.string.tlpd_description_charge_balance_iban_aziendale), binding.description.getText().toString());
        assertFalse(binding.telepedaggipvChargedBalancePromiscuoMoveMomeventPrivatoButton.isShown());

        tabs.getRawTabAt(1).view.performClick();
        until(() -> LocalApiServer.received.stream().anyMatch(call -> call.contains("/movimenti?") && call.contains("tipoAccountFatturazione=0")));
        assertEquals("7,00€", binding.telepedaggipvChargedBalanceTotalPrice.getText().toString());
        assertEquals(activity.getString(R.string.tlpd_description_charge_balance_iban_privato), binding.description.getText().toString());
    }

    /**
     * A promiscuous contract's charged balance as the home opens it (NAV_ACTION_TLPD_SPESE_DA_FATTURARE): once the
     * contract's detail comes, its tab bar shows; a movement's check box, tapped, lets Conferma move it to the other IBAN,
     * and the list is loaded again.
     */
    @Test
    public void aPromiscuousChargedBalanceOpenedFromTheHomeShowsItsTabsAndMovesATappedMovement() throws Exception {
        serveTwoMovementsOfC1();
        LocalApiServer.answerWhere("post-vendita/v1/contratti/C1", "{\"idContratto\":\"C1\",\"usoPromiscuoAttivo\":true}");
        // the two movements are the company account's (tab 0) first page alone
        String companyFirstPage = "offset=1&statoPagamento=0&tipoAccountFatturazione=1";
        LocalApiServer.answerInTurn();
        LocalApiServer.answerWhere(companyFirstPage, TWO_MOVEMENTS);
        host = openForwarded("NAV_ACTION_TLPD_SPESE_DA_FATTURARE");
        LanroTorActivity activity = host.get();
        until(() -> activity.getCurrentFragment() instanceof ChargedBalanceFragment
                && ((FragmentLanroTorChargedBalanceBinding) ((ChargedBalanceFragment) activity.getCurrentFragment()).requireBinding())
                        .layoutTelepedaggipvChargeBalancePromiscuo.telepedaggipvChargedBalancePromiscuoButtonLayout.isShown());
        FragmentLanroTorChargedBalanceBinding binding =
                (FragmentLanroTorChargedBalanceBinding) ((ChargedBalanceFragment) activity.getCurrentFragment()).requireBinding();
        RecyclerView list = binding.telepedaggipvChargedBalanceRecyclerView;
        until(() -> list.getChildCount() == 2);

        list.getChildAt(0).findViewById(R.id.telepedaggipvMovimentiCheckBox).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(binding.telepedaggipvChargedIbanPopupConferma.isShown() && binding.telepedaggipvChargedIbanPopupConferma.isEnabled());
        LocalApiServer.answerWhere(companyFirstPage, "{\"listaMovimenti\":[]}");
        binding.telepedaggipvChargedIbanPopupConferma.performClick();
        until(() -> LocalApiServer.received.stream().anyMatch(call -> call.startsWith("POST") && call.contains("/movimenti/changeIban")));
        // the server moved it: the list, loaded again, is empty, and a dialog says so until its Chiudi
        until(() -> binding.emptyMovementsView.isShown() && list.getChildCount() == 0);
        GenericAlertDialog moved = (GenericAlertDialog) activity.getSupportFragmentManager().findFragmentByTag(GenericAlertDialog.TAG);
        assertEquals(activity.getString(R.string.telepedaggipv_charged_balance_popup_change_iban_title),
                ((TextView) moved.requireView().findViewById(R.id.dialogTitle)).getText().toString());
        TextView close = moved.requireView().findViewById(R.id.buttonRight);
        assertEquals(activity.getString(R.string.chiudi), close.getText().toString());
        close.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(GenericAlertDialog.TAG));
    }

    /** A move of a tapped movement that the server refuses shows the server's error, and Conferma can be tapped again. */
    @Test
    public void aMoveTheServerRefusesShowsItsErrorAndLetsConfermaBeTappedAgain() throws Exception {
        serveTwoMovementsOfC1();
        LocalApiServer.answerWhere("post-vendita/v1/contratti/C1", "{\"idContratto\":\"C1\",\"usoPromiscuoAttivo\":true}");
        LocalApiServer.answerInTurn();
        LocalApiServer.answerWhere("offset=1&statoPagamento=0&tipoAccountFatturazione=1", TWO_MOVEMENTS);
        RuntimeEnvironment.setQualifiers("+h1400dp"); // a screen tall enough to show the movements, to be tapped
        host = openForwarded("NAV_ACTION_TLPD_SPESE_DA_FATTURARE");
        LanroTorActivity activity = host.get();
        until(() -> activity.getCurrentFragment() instanceof ChargedBalanceFragment
                && ((FragmentLanroTorChargedBalanceBinding) ((ChargedBalanceFragment) activity.getCurrentFragment()).requireBinding())
                        .layoutTelepedaggipvChargeBalancePromiscuo.telepedaggipvChargedBalancePromiscuoButtonLayout.isShown());
        ChargedBalanceFragment screen = (ChargedBalanceFragment) activity.getCurrentFragment();
        FragmentLanroTorChargedBalanceBinding binding = (FragmentLanroTorChargedBalanceBinding) screen.requireBinding();
        RecyclerView list = binding.telepedaggipvChargedBalanceRecyclerView;
        until(() -> list.getChildCount() == 2);
        PaymentManagementFragmentTest.tapOver(activity, list.getChildAt(0).findViewById(R.id.telepedaggipvMovimentiCheckBox));
        assertTrue(binding.telepedaggipvChargedIbanPopupConferma.isShown() && binding.telepedaggipvChargedIbanPopupConferma.isEnabled());

        LocalApiServer.answer(500, "{\"codice\":\"500100\",\"messaggio\":\"Spostamento non riuscito\"}");
        PaymentManagementFragmentTest.tapOver(activity, binding.telepedaggipvChargedIbanPopupConferma);
        until(() -> screen.getChildFragmentManager().findFragmentByTag(GenericErrorDialog.TAG) != null);
        ShadowLooper.idleMainLooper();
        GenericErrorDialog error = (GenericErrorDialog) screen.getChildFragmentManager().findFragmentByTag(GenericErrorDialog.TAG);
        assertEquals("Spostamento non riuscito", error.getBinding().dialogText.getText().toString());
        assertTrue(binding.telepedaggipvChargedIbanPopupConferma.isEnabled());
    }

    /**
     * The movement history as the home opens it (NAV_ACTION_TLPD_STORICO_MOVIMENTI): the contract's movements are
     * listed under a toolbar that scrolls away with them, and its menu opens the export choices; each mode that the menu
     * turns on shows its own bar, whose buttons have their words, and none shows with no mode on.
     */
    @Test
    public void theMovementHistoryListsTheMovementsAndOpensItsMenu() throws Exception {
        serveTwoMovementsOfC1();
        host = openForwarded("NAV_ACTION_TLPD_STORICO_MOVIMENTI", new ContractIdNavEventData("C1", false));
        LanroTorActivity activity = host.get();
        until(() -> activity.getCurrentFragment() instanceof ContractStatusFragment);
        HomeBinding binding = (HomeBinding) ((ContractStatusFragment) activity.getCurrentFragment()).getBinding();
        until(() -> binding.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());
        assertEquals(3, ((AppBarLayout.LayoutParams) binding.toolbarLayout.getLayoutParams()).getScrollFlags());

        binding.imageView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(TelepedaggiMenuMovementDialogFragment.TAG)
                instanceof TelepedaggiMenuMovementDialogFragment);
        assertFalse(binding.secondaryButton.isShown() || binding.cancelButton.isShown());

        chooseInTheMenu(activity, R.id.telepedaggipvMenuMovementEsporta, R.string.tolls_movements_menu_export);
        assertEquals(activity.getString(R.string.tolls_movements_export), binding.secondaryButton.getText().toString());
        assertTrue(binding.secondaryButton.isShown() && binding.primaryButton.isShown() && !binding.cancelButton.isShown());
        assertFalse(binding.footerText.isShown()); // the empty list's text
        assertTrue(binding.consentCheckBox.isShown());
        assertEquals(activity.getString(R.string.tolls_movements_select_all), binding.consentCheckBox.getText().toString());
        binding.primaryButton.performClick(); // leaves the export mode
        assertFalse(binding.secondaryButton.isShown());

        binding.imageView.performClick();
        chooseInTheMenu(activity, R.id.telepedaggipvMenuMovementNotaSpese, R.string.tolls_movements_menu_expense_note);
        assertEquals(activity.getString(R.string.tolls_movements_expense_note), binding.cancelButton.getText().toString());
        assertTrue(binding.cancelButton.isShown() && binding.confirmButton.isShown() && !binding.secondaryButton.isShown());
    }

    /** In the export mode a movement's check box selects that movement; it opens no support form. */
    @Test
    public void aMovementsCheckBoxSelectsItInTheExportMode() throws Exception {
        serveTwoMovementsOfC1();
        host = openForwarded("NAV_ACTION_TLPD_STORICO_MOVIMENTI", new ContractIdNavEventData("C1", false));
        LanroTorActivity activity = host.get();
        until(() -> activity.getCurrentFragment() instanceof ContractStatusFragment);
        HomeBinding binding = (HomeBinding) ((ContractStatusFragment) activity.getCurrentFragment()).getBinding();
        until(() -> binding.recyclerView.getChildCount() == 2);
        binding.imageView.performClick();
        chooseInTheMenu(activity, R.id.telepedaggipvMenuMovementEsporta, R.string.tolls_movements_menu_export);

        View checkBox = binding.recyclerView.getChildAt(0).findViewById(R.id.telepedaggipvMovimentiCheckBox);
        until(checkBox::isShown);
        checkBox.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof ContractStatusFragment);
        assertEquals("1 elementi selezionati", binding.titleText.getText().toString());
    }

    /** A toll to be charged without its entry toll gate: the row's select-booth button, with its word, opens the support form. */
    @Test
    public void aMovementWithoutItsEntryGateOpensTheSupportFormFromItsButton() throws Exception {
        serveTwoMovementsOfC1();
        LocalApiServer.answerInTurn("{\"listaMovimenti\":[{\"fineTratta\":\"Bologna\",\"statoSaldo\":\"DA ADDEBITARE\",\"tipologia\":\"PA\",\"saldo\":\"3.00\"}]}");
        host = openForwarded("NAV_ACTION_TLPD_STORICO_MOVIMENTI", new ContractIdNavEventData("C1", false));
        LanroTorActivity activity = host.get();
        until(() -> activity.getCurrentFragment() instanceof ContractStatusFragment);
        RecyclerView list = ((HomeBinding) ((ContractStatusFragment) activity.getCurrentFragment()).getBinding()).recyclerView;
        until(() -> list.getChildCount() == 1);
        TextView selectBooth = list.getChildAt(0).findViewById(R.id.telepedaggipvMovimentiSelectCaselloButton);
        assertTrue(selectBooth.isShown());
        assertEquals(activity.getString(R.string.tolls_movement_select_booth), selectBooth.getText().toString());
        selectBooth.performClick();
        until(() -> activity.getCurrentFragment() instanceof TelepedaggiSupportFragment);
    }

    /**
     * The movements' filter, opened by the nav bar's end icon: drawn opaque, each of its controls reads its word (the
     * device's label, the summary having listed a device, and the custom period's dates); "Ultimo mese" applied with
     * Pedaggi, the summary's one type, asks the server for that period's tolls, and the empty answer shows the filtered
     * list's empty text.
     */
    @Test
    public void theMovementsFilterShowsOpaqueWithItsWordsAndAsksForThePickedPeriod() throws Exception {
        serveTwoMovementsOfC1();
        LocalApiServer.answerInTurn("{\"tipologia\":[\"PA\"]," + TWO_MOVEMENTS.substring(1)); // the summary lists one type
        host = openForwarded("NAV_ACTION_TLPD_STORICO_MOVIMENTI", new ContractIdNavEventData("C1", false));
        LanroTorActivity activity = host.get();
        until(() -> activity.getCurrentFragment() instanceof ContractStatusFragment);
        HomeBinding movements = (HomeBinding) ((ContractStatusFragment) activity.getCurrentFragment()).getBinding();
        until(() -> movements.recyclerView.getChildCount() == 2);
        View filterIcon = ((ViewGroup) movements.navBar).getChildAt(2);
        assertTrue(filterIcon.isShown());
        filterIcon.performClick();
        ShadowLooper.idleMainLooper();

        DeviceSettingsBinding filter = (DeviceSettingsBinding) ((TelepedaggiFilterMovementFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TelepedaggiFilterMovementFragment.Companion.getTAG())).binding;
        assertEquals(Color.WHITE, ((ColorDrawable) filter.rootView.getBackground()).getColor());
        filter.menuFilterPersonalizeRadioButton.performClick(); // shows the dates
        for (TextView word : new TextView[] {filter.menuFilterMovementDeviceText, filter.itemTelepedaggiRadioButton10Days,
                filter.lastMonthRadio, filter.lastSixMonthsRadio, filter.lastYearRadio, filter.menuFilterPersonalizeRadioButton,
                filter.menuFilterMovementFromDate, filter.menuFilterMovementToDate, filter.areaCCheckBox, filter.parcheggiCheckBox,
                filter.pedaggiCheckBox, filter.buttonClearFilterMovement, filter.buttonSaveFilterMovement}) {
            assertTrue(activity.getResources().getResourceEntryName(word.getId()), word.isShown() && word.getText().length() > 0);
        }
        assertEquals(activity.getString(R.string.tolls_movements_filter_last_month), filter.lastMonthRadio.getText().toString());
        assertEquals(activity.getString(R.string.filter_save), filter.buttonSaveFilterMovement.getText().toString());
        assertTrue(filter.menuFilterMovementTipologySpinner.isShown()); // the type spinner's prompt, then the type
        assertEquals(activity.getString(R.string.torledor_post_vendita_filtro_movimenti_seleziona_tipologia),
                filter.menuFilterMovementTipologySpinner.getSelectedItem());

        filter.lastMonthRadio.performClick();
        filter.pedaggiCheckBox.performClick();
        filter.buttonSaveFilterMovement.performClick();
        until(() -> LocalApiServer.received.stream().anyMatch(call -> call.contains("/contratti/C1/movimenti?")
                && call.contains("intervallo=ULTIMO_MESE") && call.contains("tipologia=PA")));
        // the month has no movements: the list says so, naming the filter
        until(() -> movements.footerText.isShown() && movements.footerText.getText().toString()
                .equals(activity.getString(R.string.telepedaggipv_no_movement_description_with_filters)));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(TelepedaggiFilterMovementFragment.Companion.getTAG()));
    }

    /**
     * The filter's custom period: Dal opens the calendar, drawn opaque (its window is transparent) with its close image,
     * its words and Conferma; a day tapped and confirmed reads in Dal and Al.
     */
    @Test
    public void theMovementsFiltersDalOpensAnOpaqueCalendarWhoseConfirmedDayReadsInDalAndAl() throws Exception {
        DeviceSettingsBinding filter = openTheMovementsFilterOfC1();
        LanroTorActivity activity = host.get();
        assertFalse(filter.menuFilterMovementTipologySpinner.isShown()); // the summary lists no type
        filter.menuFilterPersonalizeRadioButton.performClick();
        filter.menuFilterMovementFromDate.performClick();
        ShadowLooper.idleMainLooper();

        CalendarBinding calendar = (CalendarBinding) ((TelepedaggiPvCalendarDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("TelepedaggiPVCalendarDialogFragment")).getBinding();
        assertEquals(Color.WHITE, ((ColorDrawable) calendar.rootView.getBackground()).getColor());
        assertTrue(calendar.rootView.isClickable() && calendar.telepedaggipvCalendarCloseButton.getDrawable() != null);
        for (TextView word : new TextView[] {calendar.telepedaggipvCalendarTitle, calendar.telepedaggipvCalendarSubTitle}) {
            assertTrue(word.isShown() && word.getText().length() > 0);
        }
        // the first day of the month shown (today's at the latest)
        ViewGroup days = (ViewGroup) calendar.telepedaggipvCalendarCalendarView.getChildAt(1);
        View first = days.getChildAt(0);
        for (int i = 1; !((TextView) first).getText().toString().equals("1"); i++) first = days.getChildAt(i);
        String day = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(((Calendar) first.getTag()).getTime());
        first.performClick();
        assertEquals(activity.getString(R.string.conferma), calendar.telepedaggipvCalendarConfirmButton.getText().toString());
        calendar.telepedaggipvCalendarConfirmButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(day, filter.menuFilterMovementFromDate.getText().toString());
        assertEquals(day, filter.menuFilterMovementToDate.getText().toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TelepedaggiPVCalendarDialogFragment"));
        // applied, the custom period asks for that day as the server writes dates
        String asked = "dataInizio=" + new SimpleDateFormat("yyyy-MM-dd", Locale.ITALY).format(((Calendar) first.getTag()).getTime());
        filter.buttonSaveFilterMovement.performClick();
        until(() -> LocalApiServer.received.stream().anyMatch(call -> call.contains("intervallo=CUSTOM") && call.contains(asked)));
    }

    /** With a summary that lists no type, Area C ticked and applied asks the server for that type's movements. */
    @Test
    public void theMovementsFilterByATypeTheSummaryDoesNotListAsksForIt() throws Exception {
        DeviceSettingsBinding filter = openTheMovementsFilterOfC1();
        filter.areaCCheckBox.performClick();
        filter.buttonSaveFilterMovement.performClick();
        until(() -> LocalApiServer.received.stream().anyMatch(call -> call.contains("/contratti/C1/movimenti?") && call.contains("tipologia=AREA_C")));
    }

    /** C1's two movements opened from the after-sale intent, then their filter by the bar's filter icon. */
    private DeviceSettingsBinding openTheMovementsFilterOfC1() throws Exception {
        serveTwoMovementsOfC1();
        host = openForwarded("NAV_ACTION_TLPD_STORICO_MOVIMENTI", new ContractIdNavEventData("C1", false));
        LanroTorActivity activity = host.get();
        until(() -> activity.getCurrentFragment() instanceof ContractStatusFragment);
        HomeBinding movements = (HomeBinding) ((ContractStatusFragment) activity.getCurrentFragment()).getBinding();
        until(() -> movements.recyclerView.getChildCount() == 2);
        ((ViewGroup) movements.navBar).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        return (DeviceSettingsBinding) ((TelepedaggiFilterMovementFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TelepedaggiFilterMovementFragment.Companion.getTAG())).binding;
    }

    /** The open movements menu's entry: its word shown, then tapped. */
    private static void chooseInTheMenu(LanroTorActivity activity, int entry, int word) {
        ShadowLooper.idleMainLooper();
        TextView choice = ((TelepedaggiMenuMovementDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TelepedaggiMenuMovementDialogFragment.TAG)).requireView().findViewById(entry);
        // its window (dialog_theme) lets the screen below show through: the menu stands on its own opaque ground
        assertEquals(Color.WHITE, ((ColorDrawable) ((TelepedaggiMenuMovementDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TelepedaggiMenuMovementDialogFragment.TAG)).requireView().getBackground()).getColor());
        assertEquals(activity.getString(word), choice.getText().toString());
        choice.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The business offer change: confirming the removal of the promiscuo use takes the service off the
     * offer's edits behind the loading view, and the redrawn offer brings the content back.
     */
    @Test
    public void removingThePromiscuoUseShowsTheOfferAgainWithTheServiceMarkedForRemoval() throws Exception {
        ModifyBusinessOffersFragment screen = openBusinessOfferChange();
        LanroTorActivity activity = host.get();
        FragmentModifyBusinessOffersBinding binding = (FragmentModifyBusinessOffersBinding) screen.getBinding();
        until(() -> binding.promiscuoCard.getVisibility() == View.VISIBLE);
        binding.promiscuoDeactivateButton.performClick();
        ShadowLooper.idleMainLooper();
        GenericAlertDialog confirm = (GenericAlertDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(RemovePromiscuousDialogFragment.TAG);
        TextView remove = confirm.requireView().findViewById(R.id.buttonLeft);
        assertEquals(activity.getString(R.string.torledor_uso_promiscuo_popup_button), remove.getText().toString());
        remove.performClick();

        until(() -> binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.loadingLayout.getVisibility());
        assertTrue(binding.actionsLayout.getVisibility() == View.VISIBLE && binding.infoLayout.getVisibility() == View.VISIBLE);
        assertEquals("DEL", screen.getModifyViewModel().additionalServices.get(0).getModifica());
    }

    /**
     * The business offer change opened again after its change was sent, when the server's process gives the offer back
     * without a package (so without services): the offer shows in place of the loading view, with its promiscuo use.
     */
    @Test
    public void aSentChangeWhoseOfferHasNoPackageShowsTheOfferAgain() throws Exception {
        ModifyBusinessOffersFragment screen = openBusinessOfferChange(new TelepedaggiPVPocketProcessModel());
        FragmentModifyBusinessOffersBinding binding = (FragmentModifyBusinessOffersBinding) screen.getBinding();
        until("the loading view stayed", () -> binding.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, binding.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.promiscuoCard.getVisibility());
    }

    /**
     * The offer change opened as the activity's first screen: the toolbar and the stepper show above it (the step's
     * button and prices) and wrap their content, and the screen gets the rest of the window, so it can be seen.
     */
    @Test
    public void theOfferChangeScreenTakesTheRoomLeftUnderTheStepper() throws Exception {
        ModifyBusinessOffersFragment screen = openBusinessOfferChange();
        LanroTorActivity activity = host.get();
        until(() -> activity.getExpandableStepperLine().getVisibility() == View.VISIBLE);
        View content = activity.findViewById(android.R.id.content);
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, display.widthPixels, display.heightPixels);

        View stepper = activity.getExpandableStepperLine();
        int stepperHeight = stepper.getHeight();
        int pageHeight = screen.requireView().getHeight();
        assertTrue("the offer change got no room", pageHeight > 0);
        // the app's toolbar, with the screen's title, stands above the stepper
        assertEquals(content.getHeight() - activity.getToolbar().getHeight() - stepperHeight, pageHeight);
        stepper.measure(View.MeasureSpec.makeMeasureSpec(content.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals("the stepper is not as high as its content", stepper.getMeasuredHeight(), stepperHeight);
    }

    /** The tolls FAQ as the home opens it (NAV_ACTION_TLPD_FAQ): a tapped question shows its answer. */
    @Test
    public void theFaqShowsTheAnswerOfATappedQuestion() {
        host = openForwarded("NAV_ACTION_TLPD_FAQ");
        LanroTorActivity activity = host.get();
        until(() -> activity.getCurrentFragment() instanceof FrequentQuestionFragment);
        RecyclerView questions = ((ListBinding) ((FrequentQuestionFragment) activity.getCurrentFragment()).getBinding()).recyclerView;
        until(() -> questions.getChildCount() > 0);
        QuestionAdapter.QuestionViewHolder first = (QuestionAdapter.QuestionViewHolder) questions.findViewHolderForAdapterPosition(0);
        ((ViewGroup) first.binding.cardView).getChildAt(0).performClick(); // the card that the Card widget wraps
        assertEquals(View.VISIBLE, first.binding.textView.getVisibility());
        assertEquals(activity.getString(R.string.string_tel_faq1_1), first.binding.textView.getText().toString());
    }

    /** The tolls FAQ, the screen turned (the activity made again from its saved state): the questions show again, and a tapped one its answer. */
    @Test
    public void theFaqMadeAgainFromItsSavedStateShowsTheAnswerOfATappedQuestion() {
        host = openForwarded("NAV_ACTION_TLPD_FAQ");
        until(() -> host.get().getCurrentFragment() instanceof FrequentQuestionFragment);
        FrequentQuestionFragment before = (FrequentQuestionFragment) host.get().getCurrentFragment();
        host.recreate();
        LanroTorActivity activity = host.get();
        until(() -> activity.getCurrentFragment() instanceof FrequentQuestionFragment && activity.getCurrentFragment() != before);
        RecyclerView questions = ((ListBinding) ((FrequentQuestionFragment) activity.getCurrentFragment()).getBinding()).recyclerView;
        until(() -> questions.getChildCount() > 0);
        QuestionAdapter.QuestionViewHolder first = (QuestionAdapter.QuestionViewHolder) questions.findViewHolderForAdapterPosition(0);
        PaymentManagementFragmentTest.tapOver(activity, ((ViewGroup) first.binding.cardView).getChildAt(0)); // the card that the Card widget wraps
        assertEquals(View.VISIBLE, first.binding.textView.getVisibility());
        assertEquals(activity.getString(R.string.string_tel_faq1_1), first.binding.textView.getText().toString());
    }

    /** The server's movements of contract C1, the contract in use, and its device. */
    private static final String TWO_MOVEMENTS = "{\"dispositivi\":[\"DEV-1\"],\"listaMovimenti\":["
            + "{\"inizioTratta\":\"Milano\",\"fineTratta\":\"Bologna\",\"saldo\":\"12.50\"},"
            + "{\"inizioTratta\":\"Roma\",\"fineTratta\":\"Napoli\",\"saldo\":\"8.00\"}]}";

    private static void serveTwoMovementsOfC1() throws Exception {
        LocalApiServer.start();
        // one page of two movements, then the empty page that ends the list
        LocalApiServer.answer(200, "{\"listaMovimenti\":[]}");
        LocalApiServer.answerInTurn(TWO_MOVEMENTS);
        LanroTorContractApi.contractId = "C1";
        if (UserRepository.mobUser == null) {
            UserRepository.mobUser = new MobUser();
        }
    }

    /** The after-sale activity started as the home starts it, on the forwarded action and its data. */
    public static ActivityController<LanroTorActivity> openForwarded(String action, Parcelable... data) {
        if (UserRepository.mobUser == null) {
            UserRepository.mobUser = new MobUser();
        }
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", action);
        for (Parcelable item : data) {
            forward.putParcelable("NAV_EVENT_DATA", item);
        }
        return Robolectric.buildActivity(LanroTorActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), LanroTorActivity.class).putExtra("BUNDLE_FORWARD_KEY", forward)).setup();
    }

    /** The business offer change shown by the after-sale activity, as the profile opens it. */
    private ModifyBusinessOffersFragment openBusinessOfferChange() throws Exception {
        return openBusinessOfferChange(null);
    }

    /** The same, with a change already sent when [pending] is not null: the pocket of the offer that the server's process gives back. */
    private ModifyBusinessOffersFragment openBusinessOfferChange(TelepedaggiPVPocketProcessModel pending) throws Exception {
        LocalApiServer.start(); // the app's services, built once, point at this machine for the later tests too
        if (UserRepository.mobUser == null) {
            UserRepository.mobUser = new MobUser();
        }
        TorledorServiziAggiuntiviModel promiscuo = new TorledorServiziAggiuntiviModel();
        promiscuo.setId("UsoPromiscuo");
        TorledorProdottoPocketModel pocket = new TorledorProdottoPocketModel();
        pocket.setId("BUSINESS");
        pocket.setAdditionalSeriviceList(new ArrayList<>(Collections.singletonList(promiscuo)));
        TorledorRepository.cachedProduct = new TorledorProdottoModel(new ArrayList<>(Collections.singletonList(pocket)), null);
        host = Robolectric.buildActivity(LanroTorActivity.class).setup();
        LanroTorActivity activity = host.get();
        TelepedaggiPVActualOffersProcessModel offer = new TelepedaggiPVActualOffersProcessModel();
        offer.setPocketId("BUSINESS");
        offer.setUsoPromiscuoAttivo(true);
        TorledorServiziAggiuntiviModel active = new TorledorServiziAggiuntiviModel();
        active.setId("UsoPromiscuo");
        offer.setServiziAggiuntivi(Collections.singletonList(active));
        TelepedaggiProfileModel profile = new TelepedaggiProfileModel();
        profile.setOfferSelected(offer);
        activity.getViewModel().profile = profile;
        activity.getViewModel().isPromiscuo = true;
        if (pending != null) {
            TelepedaggiPVOffersProcessModel offerta = new TelepedaggiPVOffersProcessModel();
            offerta.setPocket(pending);
            TelepedaggiPVOffersDataProcessModel datiOfferta = new TelepedaggiPVOffersDataProcessModel();
            datiOfferta.setOfferta(offerta);
            TelepedaggiPVDataProcessModel detail = new TelepedaggiPVDataProcessModel();
            detail.setDatiOfferta(datiOfferta);
            activity.getViewModel().dataProcessModel.setDataDetail(detail);
            activity.getViewModel().hasPendingChange = true;
        }

        activity.getViewModel().navigationLiveData.setValue(
                new SingleEvent<>(NavigationModifyOffersView.VIEW_MODIDY_OFFERS_FROM_PROFILE_BUSINESS));
        until(() -> activity.getCurrentFragment() instanceof ModifyBusinessOffersFragment);
        return (ModifyBusinessOffersFragment) activity.getCurrentFragment();
    }

}
