package app.parking.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.LocalApiServer;
import app.MainLooperWait;
import app.dialogs.GenericAlertDialog;
import it.nornevel.move.R;
import it.nornevel.move.core.parking.ParkingActivity;
import app.binding.FragmentStrisceBluExtendParkingBinding;
import app.dispatch.VehicleRepository;
import app.nav.event.ExtendActiveParkingNavEventData;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingStatus;

// The app's own application (the manifest's): the screen's view models read its location client.
/** Extending a blue-lines stop: a new end time is priced, and the price is what the confirm button pays. */
@RunWith(RobolectricTestRunner.class)
public class StrisceBluExtendParkingFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        LocalApiServer.start();
    }

    /** The screen loads the user's vehicles into the app's cache: they leave with the test. */
    @After
    public void forgetVehicles() {
        VehicleRepository.instance.invalidate();
    }

    /** The extension screen of this stop; the server prices thirty minutes more at 150. */
    private static StrisceBluExtendParkingFragment extensionOf(BluLinesActiveParkingItem stop) {
        LocalApiServer.answer(200, "{\"stima\": {\"importo\": 450, \"importoCorrente\": 300, \"importoDifferenza\": 150}}");
        Bundle arguments = new Bundle();
        arguments.putParcelable("StrisceBluExtendParkingFragmentKEY_BUNDLE_BLULINES_DATA",
                new ExtendActiveParkingNavEventData(stop, null, "strisce blu", false));
        StrisceBluExtendParkingFragment fragment = new StrisceBluExtendParkingFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /** A blue-lines stop of an hour, active, ending at the given time. */
    private static BluLinesActiveParkingItem activeStopEndingAt(long end) {
        return new BluLinesActiveParkingItem("S1", BluLinesActiveParkingStatus.PARK_ACTIVE, "Z1",
                "AB123CD", null, end - 3_600_000L, end, 300, null, null, null, null, null, false, null, null);
    }

    /** The parking screens with the extension in front, as the stop's extend opens it. */
    private static ActivityController<ParkingActivity> shownInParking(StrisceBluExtendParkingFragment fragment) {
        ActivityController<ParkingActivity> controller = Robolectric.buildActivity(ParkingActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, fragment).addToBackStack(null).commit();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    @Test
    public void aLaterEndIsPricedAtTheDifferenceDue() throws InterruptedException {
        long end = System.currentTimeMillis() + 60 * 60 * 1000L;
        BluLinesActiveParkingItem stop = activeStopEndingAt(end);
        StrisceBluExtendParkingFragment fragment = extensionOf(stop);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Thirty minutes more, as the wheel or the pickers would set it.
        fragment.currentCalendar.setTimeInMillis(end + 30 * 60 * 1000L);
        fragment.confirmExtension();
        for (int i = 0; i < 100 && fragment.amount == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }

        assertEquals(150, fragment.amount);
        assertEquals(450, fragment.secondCount);
        assertEquals(View.VISIBLE,
                ((FragmentStrisceBluExtendParkingBinding) fragment.getBinding()).fragmentBluLinesParkingStopDescription.getVisibility());
    }

    @Test
    public void confirmTakesTheExtensionToItsPayment() {
        long end = System.currentTimeMillis() + 60 * 60 * 1000L;
        BluLinesActiveParkingItem stop = activeStopEndingAt(end);
        StrisceBluExtendParkingFragment fragment = extensionOf(stop);
        ActivityController<ParkingActivity> controller = shownInParking(fragment);
        try {
            ParkingActivity activity = controller.get();
            fragment.currentCalendar.setTimeInMillis(end + 30 * 60 * 1000L);
            fragment.confirmExtension();
            MainLooperWait.until("the extension is not priced", () -> fragment.amount == 150);

            ((FragmentStrisceBluExtendParkingBinding) fragment.getBinding()).confirmButton.performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(activity.getCurrentFragment() instanceof SelectPaymentMethodFragment);
            assertEquals(150, activity.getCurrentFragment().requireArguments().getInt("BUNDLE_KEY_AMOUNT"));
            assertEquals(stop, activity.getCurrentFragment().requireArguments().getParcelable("BUNDLE_KEY_ACTIVE_PARKING"));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** Conferma tapped before the new end is priced says so, in an alert that its only button, Ok, closes. */
    @Test
    public void confirmBeforeAPriceIsToldInAnAlertThatItsOkCloses() {
        long end = System.currentTimeMillis() + 60 * 60 * 1000L;
        BluLinesActiveParkingItem stop = activeStopEndingAt(end);
        StrisceBluExtendParkingFragment fragment = extensionOf(stop);
        ActivityController<ParkingActivity> controller = shownInParking(fragment);
        try {
            ParkingActivity activity = controller.get();
            ((FragmentStrisceBluExtendParkingBinding) fragment.getBinding()).confirmButton.performClick();
            ShadowLooper.idleMainLooper();
            View alert = ((GenericAlertDialog) activity.getSupportFragmentManager().findFragmentByTag(GenericAlertDialog.TAG)).requireView();
            assertEquals(activity.getString(R.string.amount_dialog_extend_description), ((TextView) alert.findViewById(R.id.dialogText)).getText().toString());
            TextView ok = alert.findViewById(R.id.buttonRight);
            assertEquals(activity.getString(R.string.ok), ok.getText().toString());
            ok.performClick();
            ShadowLooper.idleMainLooper();
            assertNull(activity.getSupportFragmentManager().findFragmentByTag(GenericAlertDialog.TAG));
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
