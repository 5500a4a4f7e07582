package app.parking.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.LocalApiServer;
import app.billing.PaymentManagementFragmentTest;
import app.binding.DetailFormBinding;
import app.core2.AndroidKeyStoreProvider;
import app.nav.event.ParkingExitCompletedNavEventData;
import it.nornevel.move.R;
import it.nornevel.move.core.TestMobApplication;
import it.nornevel.move.core.parking.ParkingActivity;
import it.nornevel.move.core.parking.model.ActiveExitItem;
import it.nornevel.move.core.parking.model.Parking;

/** The car park's exit details, opened as the app opens them (the parking activity's forward action). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMobApplication.class)
public class ActiveExitDetailsFragmentTest {

    /** The exit details of a car park, with Bluetooth on or off. */
    private static ActivityController<ParkingActivity> open(boolean bluetooth) throws Exception {
        AndroidKeyStoreProvider.install();
        LocalApiServer.start();
        LocalApiServer.answer(200, "{}");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetooth);
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", "NAV_ACTION_PARKING_STRUTTURA_EXIT_DETAIL");
        forward.putParcelable("NAV_EVENT_DATA", new ParkingExitCompletedNavEventData(
                new ActiveExitItem(3L, "AB123CD", 42L, "token", 0L, 350L, 0L, System.currentTimeMillis() + 600_000L), null,
                new Parking(3L, "Garage Centrale", "Via Roma 1", null, null, null, null, null, null, null, null, null, null)));
        ActivityController<ParkingActivity> controller = Robolectric.buildActivity(ParkingActivity.class, new Intent().putExtra("BUNDLE_FORWARD_KEY", forward)).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** With Bluetooth off, the exit button asks to switch it on on an opaque dialog (its window, dialog_theme, is transparent), saying so. */
    @Test
    public void withBluetoothOffTheExitAsksForItOnAnOpaqueDialog() throws Exception {
        ActivityController<ParkingActivity> controller = open(false);
        ActiveExitDetailsFragment details = (ActiveExitDetailsFragment) controller.get().getCurrentFragment();
        DetailFormBinding binding = (DetailFormBinding) details.getBinding();
        assertTrue(binding.secondButton.isShown());
        assertEquals(details.getString(R.string.parcheggi_struttura_exit_button_text), binding.secondButton.getText().toString());

        binding.secondButton.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("BluetoothNotActiveDialog");
        assertTrue(dialog instanceof BluetoothInactiveDialog);
        assertEquals(Color.WHITE, ((ColorDrawable) dialog.requireView().getBackground()).getColor());
        // it says what its Attiva switches on
        assertEquals(details.getString(R.string.parcheggi_struttura_bluetooth_not_active_dialog_title), ((TextView) dialog.requireView().findViewById(R.id.supportView)).getText().toString());
        controller.pause().stop().destroy();
    }

    /** With Bluetooth on, the exit button's gate scan shows the loading while it runs (no gate answers within its 15 s). */
    @Test
    public void withBluetoothOnTheExitShowsTheLoadingWhileItsGateScanRuns() throws Exception {
        ActivityController<ParkingActivity> controller = open(true);
        DetailFormBinding binding = (DetailFormBinding) ((ActiveExitDetailsFragment) controller.get().getCurrentFragment()).getBinding();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("LoadingDialog"));

        PaymentManagementFragmentTest.tapOver(controller.get(), binding.secondButton);
        assertNotNull("no loading while scanning", controller.get().getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
        controller.pause().stop().destroy();
    }
}
