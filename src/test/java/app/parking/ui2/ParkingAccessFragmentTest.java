package app.parking.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.core2.SingleEvent;
import app.dialogs.GenericAlertDialog;
import app.parking3.QboxParkingViewModel;
import it.nornevel.move.R;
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
}
