package app.parking.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.core2.SingleEvent;
import app.dialogs.GenericAlertDialog;
import app.parking3.QboxParkingViewModel;
import app.MainLooperWait;
import app.core2.AndroidKeyStoreProvider;
import it.nornevel.move.R;
import it.nornevel.move.core.TestMobApplication;
import it.nornevel.move.core.parking.ParkingActivity;
import it.nornevel.move.core.parking.model.Parking;

/** The structure parking's entry screen: what it shows, and how a failed gate scan is told to the user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParkingAccessFragmentTest {

    private static ParkingAccessFragment show(String phoneNumber) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_BUNDLE_PARCHEGGIO", new Parking(3L, "Garage Centrale", "Via Roma 1", phoneNumber,
                null, null, null, null, null, null, null, null, null));
        arguments.putString("KEY_BUNDLE_VEHICLE_PLATE", "AB123CD");
        ParkingAccessFragment fragment = new ParkingAccessFragment();
        fragment.setArguments(arguments);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void showsTheParkingAndItsCallSectionOnlyWithAPhoneNumber() {
        View view = show("0212345").requireView();
        assertEquals("Garage Centrale", ((TextView) view.findViewById(R.id.title)).getText().toString());
        assertEquals("AB123CD", ((TextView) view.findViewById(R.id.vehicle)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.card).getVisibility());

        assertEquals(View.GONE, show(null).requireView().findViewById(R.id.card).getVisibility());
    }

    @Test
    public void aGateFoundOnTheCarParkMapOpensTheAccessWithNoCarPark() {
        Bundle arguments = new Bundle();
        arguments.putString("KEY_BUNDLE_VEHICLE_PLATE", "AB123CD");
        ParkingAccessFragment fragment = new ParkingAccessFragment();
        fragment.setArguments(arguments);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("AB123CD", ((TextView) fragment.requireView().findViewById(R.id.vehicle)).getText().toString());
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.card).getVisibility());
    }

    @Test
    public void noGateNearbyHasItsOwnDialogOtherScanErrorsTheGenericOne() {
        ParkingAccessFragment fragment = show(null);
        fragment.getQboxViewModel().qboxErrorEvent.setValue(new SingleEvent<>(QboxParkingViewModel.ScanError.NO_QBOX_FOUND));
        ShadowLooper.idleMainLooper();
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag("QBoxNotFoundDialog"));
        assertNull(fragment.getChildFragmentManager().findFragmentByTag(GenericAlertDialog.TAG));

        fragment.getQboxViewModel().qboxErrorEvent.setValue(new SingleEvent<>(QboxParkingViewModel.ScanError.ERROR_GENERIC));
        ShadowLooper.idleMainLooper();
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag(GenericAlertDialog.TAG));
    }

    /** The gate stand-in answers nothing: the access button's scan ends in the screen's error. */
    @Test
    @Config(application = TestMobApplication.class)
    public void theAccessButtonScansForTheGateAndTellsWhenNoneAnswers() {
        AndroidKeyStoreProvider.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_BUNDLE_PARCHEGGIO", new Parking(3L, "Garage Centrale", "Via Roma 1", null,
                null, null, null, null, null, null, null, null, null));
        arguments.putString("KEY_BUNDLE_VEHICLE_PLATE", "AB123CD");
        ParkingAccessFragment fragment = new ParkingAccessFragment();
        fragment.setArguments(arguments);
        ActivityController<ParkingActivity> controller = Robolectric.buildActivity(ParkingActivity.class).setup();
        try {
            controller.get().getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, fragment).addToBackStack(null).commit();
            ShadowLooper.idleMainLooper();

            fragment.requireView().findViewById(R.id.confirm_button).performClick();
            MainLooperWait.until("the scan's end is not told", () -> fragment.getChildFragmentManager().findFragmentByTag("GenericErrorDialog") != null);
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
