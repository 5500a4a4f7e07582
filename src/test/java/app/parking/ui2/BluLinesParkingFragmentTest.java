package app.parking.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;


import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;


import app.LocalApiServer;
import app.MainLooperWait;
import app.billing.PaymentManagementFragmentTest;
import app.binding.SelectPaymentMethodBinding;
import app.payment.cache.PaymentMethodsRepository;
import app.user.UserRepository;
import it.nornevel.move.core.common.authorize.ui.AuthorizePSD2Activity;
import it.nornevel.move.core.common.user.model.MobUser;
import app.binding.FragmentBluLinesParkingBinding;
import app.binding.LayoutTalloncinoDialogBinding;
import it.nornevel.move.R;
import it.nornevel.move.core.parking.ParkingActivity;
import it.nornevel.move.core.parking.model.BluLinesItem;

// The app's own application (the manifest's): the screen's view models read its location client.
/** Starting a blue-lines stop in the parking screens: an end time is priced, and confirming takes that price to the payment step. */
@RunWith(RobolectricTestRunner.class)
public class BluLinesParkingFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        LocalApiServer.start();
    }

    private static ActivityController<ParkingActivity> controller;

    /** The parking screen is closed, so no late answer of its calls reaches it during a later test. */
    @After
    public void close() {
        controller.pause().stop().destroy();
        UserRepository.mobUser = new MobUser();
        PaymentMethodsRepository.INSTANCE.clear();
    }

    private static BluLinesParkingFragment show(BluLinesItem zone) {
        return show(zone, false);
    }

    private static BluLinesParkingFragment show(BluLinesItem zone, boolean talloncino) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(BluLinesParkingFragment.BLULINES_ITEM_KEY, zone);
        arguments.putBoolean(BluLinesParkingFragment.REQUIRE_TALLONCINO_KEY, talloncino);
        BluLinesParkingFragment fragment = new BluLinesParkingFragment();
        fragment.setArguments(arguments);
        controller = Robolectric.buildActivity(ParkingActivity.class).setup();
        ParkingActivity activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.mobContainer, fragment).commitNow();
        return fragment;
    }

    private static BluLinesItem zone(boolean stallNumberRequired) {
        return new BluLinesItem("Z7", "Zona Duomo", " Tariffa oraria ", "F205", "Milano", "V1", "Gestore Sosta",
                null, null, stallNumberRequired, null);
    }

    @Test
    public void anEndTimeIsPricedAndConfirmPaysThatAmount() throws InterruptedException {
        LocalApiServer.answer(200, "{\"stima\": {\"importo\": 250, \"notizie\": [\"Sosta gratuita dopo le 20\"]}}");
        BluLinesItem zone = zone(false);
        BluLinesParkingFragment fragment = show(zone);
        FragmentBluLinesParkingBinding binding = (FragmentBluLinesParkingBinding) fragment.getBinding();
        assertEquals("Zona Duomo", binding.zoneName.getText().toString());
        assertEquals("Tariffa oraria", binding.zoneData.getText().toString());
        // nothing to pay before a price is known
        assertFalse(binding.confirmButton.isEnabled());

        // Two hours from now, as the wheel or the pickers would set it.
        long end = System.currentTimeMillis() + 2 * 60 * 60 * 1000L;
        fragment.calendar.setTimeInMillis(end);
        fragment.refreshParkingState();
        for (int i = 0; i < 100 && fragment.getParkingViewModel().selectedCityIndex == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertEquals(250, fragment.getParkingViewModel().selectedCityIndex);
        assertEquals(View.VISIBLE, binding.fragmentBluLinesParkingStopDescription.getVisibility());
        assertEquals(View.VISIBLE, binding.iconInfo.getVisibility());
        assertTrue(binding.confirmButton.isEnabled());

        binding.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        Fragment payment = ((ParkingActivity) fragment.requireActivity()).getCurrentFragment();
        assertTrue(payment instanceof SelectPaymentMethodFragment);
        assertEquals(250, payment.requireArguments().getInt("BUNDLE_KEY_AMOUNT"));
        assertEquals(end, payment.requireArguments().getLong("BUNDLE_KEY_END_DATE"));
        assertEquals(zone, payment.requireArguments().getParcelable("BUNDLE_KEY_ITEM"));
    }

    @Test
    public void aRequiredStallNumberLeftEmptyIsAskedForAndNotPriced() {
        BluLinesParkingFragment fragment = show(zone(true));
        FragmentBluLinesParkingBinding binding = (FragmentBluLinesParkingBinding) fragment.getBinding();
        assertEquals(View.VISIBLE, binding.stalloField.getVisibility());

        fragment.calendar.setTimeInMillis(System.currentTimeMillis() + 60 * 60 * 1000L);
        fragment.refreshParkingState();
        assertEquals(fragment.getString(R.string.parking_stallo_error), String.valueOf(binding.stalloField.getError()));
        assertFalse(binding.parkingCircularButton.isClickable());
        assertFalse(binding.confirmButton.isEnabled());
    }

    /** A zone that asks for the talloncino shows its reminder, whose tap opens the talloncino: opaque, its send waiting for a well-formed e-mail, its close closing it. */
    @Test
    public void theTalloncinoReminderOpensTheTalloncino() {
        BluLinesParkingFragment fragment = show(zone(false), true);
        ViewGroup reminder = ((FragmentBluLinesParkingBinding) fragment.getBinding()).talloncinoReminderView;
        assertTrue(reminder.isShown());
        assertEquals(fragment.getString(R.string.strisce_blu_talloncino_promemoria), ((TextView) reminder.getChildAt(0)).getText().toString());
        reminder.performClick();
        ShadowLooper.idleMainLooper();
        TalloncinoDialogFragment talloncino = (TalloncinoDialogFragment) fragment.getParentFragmentManager().findFragmentByTag(TalloncinoDialogFragment.TAG);
        assertNotNull("the reminder opened no talloncino", talloncino);
        LayoutTalloncinoDialogBinding page = (LayoutTalloncinoDialogBinding) talloncino.binding;
        assertEquals(0xFF, ((ColorDrawable) page.getRoot().getBackground()).getAlpha());
        assertEquals(fragment.getString(R.string.strisce_blu_talloncino_invia), page.sendByEmailButton.getText().toString());
        assertFalse(page.sendByEmailButton.isEnabled());
        page.emailTextField.setText("mario@example.com");
        assertTrue(page.sendByEmailButton.isEnabled());
        assertTrue(page.talloncinoCloseButton.isShown());
        page.talloncinoCloseButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(fragment.getParentFragmentManager().findFragmentByTag(TalloncinoDialogFragment.TAG));
    }

    /** A signed-in user pays the new parking with a card the bank authorizes; the parking starts. */
    @Test
    public void theNewParkingIsPaidWithACardAndStarts() throws Exception {
        MobUser user = new MobUser();
        user.setType(MobUser.Type.LOGGED);
        UserRepository.mobUser = user;
        PaymentMethodsRepository.INSTANCE.clear();
        LocalApiServer.answer(200, "{\"stima\": {\"importo\": 250}}");
        LocalApiServer.answerWhere("metodiPagamento", PaymentManagementFragmentTest.CARDS);
        LocalApiServer.answerWhere("avvioSoste", "{\"sosta\": {\"idSosta\": \"S9\", \"statoSosta\": \"PARK_ACTIVE\","
                + " \"idZonaParcheggio\": \"Z7\", \"targaVeicolo\": \"AB123CD\", \"importo\": 250}}");
        BluLinesParkingFragment fragment = show(zone(false));
        ParkingActivity activity = (ParkingActivity) fragment.requireActivity();
        fragment.calendar.setTimeInMillis(System.currentTimeMillis() + 2 * 60 * 60 * 1000L);
        fragment.refreshParkingState();
        FragmentBluLinesParkingBinding binding = (FragmentBluLinesParkingBinding) fragment.getBinding();
        MainLooperWait.until("no price", () -> binding.confirmButton.isEnabled());
        binding.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        SelectPaymentMethodBinding page = (SelectPaymentMethodBinding) ((SelectPaymentMethodFragment) activity.getCurrentFragment()).getBinding();
        MainLooperWait.until("the cards never showed", () -> ((ViewPager2) page.paymentCardsSlider.findViewById(R.id.payment_cards_view_pager)).getAdapter() != null);

        page.buttonContinue.performClick();
        ShadowActivity.IntentForResult bank = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AuthorizePSD2Activity.class.getName(), bank.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(bank.intent, Activity.RESULT_OK, new Intent().putExtra(AuthorizePSD2Activity.RESULT_NONCE, "N-1"));
        MainLooperWait.until("the parking never started", () -> page.paymentSuccessView.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.payment_method_success), ((TextView) page.paymentSuccessView.getChildAt(0)).getText().toString());
    }
}
