package app.parking.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.LocalApiServer;
import app.MainLooperWait;
import app.binding.ChargeState;
import app.binding.EndedParkingBinding;
import app.core2.AndroidKeyStoreProvider;
import app.nav.event.CurrentParkingNavEventData;
import it.nornevel.move.R;
import it.nornevel.move.core.TestMobApplication;
import it.nornevel.move.core.parking.ParkingActivity;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingStatus;
import it.nornevel.move.core.vehicle.model.VehiclePlate;
import kotlin.Triple;
import transition.ModalGenericSuccessFragment;

/** The blue-lines "end the parking" screen: the closing cost, and the parked car among the user's vehicles. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TerminaSostaFragmentTest {

    private static TerminaSostaFragment show() {
        // Without the active item no quotation is asked for, so nothing leaves the machine.
        TerminaSostaFragment fragment = new TerminaSostaFragment();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void theClosingQuotationShowsItsAmount() {
        TerminaSostaFragment fragment = show();
        fragment.getViewModel().expectedAmountLiveData.setValue(new Triple<>(1250, "12.50", 0L));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("12,50", ((ChargeState) fragment.getBinding()).amountText.getText().toString());
    }

    @Test
    public void theParkedCarIsNamedFromTheUsersVehiclesIgnoringCase() {
        TerminaSostaFragment fragment = show();
        fragment.activeItem = new CurrentParkingNavEventData(new BluLinesActiveParkingItem("P1",
                BluLinesActiveParkingStatus.PARK_ACTIVE, "B1", "ab123cd", null, 0L, 0L, 0, "Zona Centro",
                null, null, null, null, false, null, null));
        new ParkingDataObserver(fragment, 3).onChanged(Arrays.asList(
                new VehiclePlate("Furgone", "ZZ999ZZ", null, null, null, false, null, false),
                new VehiclePlate("Panda", "AB123CD", null, null, null, false, null, false)));

        ChargeState binding = (ChargeState) fragment.getBinding();
        assertEquals("ab123cd", binding.plateArea.getValue());
        assertEquals("Zona Centro", binding.nameArea.getValue());
        assertTrue(shows(binding.plateArea, "Panda"));
    }

    /** A parked car that is no longer among the user's vehicles is shown with its plate and no name. */
    @Test
    public void aParkedCarMissingFromTheUsersVehiclesHasNoName() {
        TerminaSostaFragment fragment = show();
        fragment.activeItem = new CurrentParkingNavEventData(new BluLinesActiveParkingItem("P1",
                BluLinesActiveParkingStatus.PARK_ACTIVE, "B1", "AB123CD", null, 0L, 0L, 0, "Zona Centro",
                null, null, null, null, false, null, null));
        new ParkingDataObserver(fragment, 3).onChanged(Arrays.asList(
                new VehiclePlate("Furgone", "ZZ999ZZ", null, null, null, false, null, false)));

        ChargeState binding = (ChargeState) fragment.getBinding();
        assertEquals("AB123CD", binding.plateArea.getValue());
        assertTrue(shows(binding.plateArea, "--"));
    }

    /** The app's own application: its requests carry the device's headers. */
    @Test
    @Config(application = TestMobApplication.class)
    public void continueStopsTheParkingAtTheQuotedCostAndTheEndCloses() throws Exception {
        LocalApiServer.start();
        AndroidKeyStoreProvider.install();
        LocalApiServer.answer(200, "{}");
        LocalApiServer.answerWhere("P1/quotazione", "{\"stima\": {\"importo\": 350, \"variazioneSosta\": \"\"}}");
        LocalApiServer.answerWhere("P1/termina", "{\"sosta\": {\"idSosta\": \"P1\", \"statoSosta\": \"TERMINATA\","
                + " \"idZonaParcheggio\": \"Z7\", \"targaVeicolo\": \"AB123CD\", \"importo\": 350}, \"ordine\": {\"idOrdine\": \"O9\"}}");
        Bundle arguments = new Bundle();
        arguments.putParcelable("BUNDLE_KEY_ACTIVE_ITEM", new CurrentParkingNavEventData(new BluLinesActiveParkingItem("P1",
                BluLinesActiveParkingStatus.PARK_ACTIVE, "Z7", "AB123CD", null, 0L, 0L, 0, "Zona Duomo",
                null, null, null, null, false, null, null)));
        TerminaSostaFragment fragment = new TerminaSostaFragment();
        fragment.setArguments(arguments);
        ActivityController<ParkingActivity> controller = Robolectric.buildActivity(ParkingActivity.class).setup();
        ParkingActivity activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, fragment).addToBackStack(null).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        ChargeState binding = (ChargeState) fragment.getBinding();
        MainLooperWait.until("no closing quotation", () -> "3,50".contentEquals(binding.amountText.getText()));

        binding.continueButton.performClick();
        MainLooperWait.until("the parking was not stopped", () -> fragment.getViewModel().closingParkingLiveData.getValue() != null);
        assertEquals("O9", fragment.getViewModel().closingParkingLiveData.getValue().getSecond());
        MainLooperWait.until("no success modal", () -> activity.getSupportFragmentManager().findFragmentByTag(ModalGenericSuccessFragment.TAG) != null);
        // then the parking's end, whose close ends the parking screens
        MainLooperWait.until("no parking ended", () -> activity.getSupportFragmentManager().findFragmentByTag("SostaTerminataFragment") != null);
        ParkingEndedFragment ended = (ParkingEndedFragment) activity.getSupportFragmentManager().findFragmentByTag("SostaTerminataFragment");
        MainLooperWait.until("the parking ended is not shown", () -> ended.getView() != null);
        assertEquals("Zona Duomo", ended.<EndedParkingBinding>binding().areaTextArea.getValue());
        // its window (the bottom-sheet dialog theme) lets the parking screens show through: the parking's end hides them
        assertEquals(Color.WHITE, ((ColorDrawable) ended.requireView().getBackground()).getColor());
        ended.<EndedParkingBinding>binding().closeCta.performClick();
        MainLooperWait.until("the parking screens stay open", activity::isFinishing);
        controller.pause().stop().destroy();
    }
}
