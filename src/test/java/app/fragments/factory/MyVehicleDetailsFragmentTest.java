package app.fragments.factory;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import app.binding.FragmentMyVehicleDetailsBinding;
import app.dialog.LiveDataObserver;
import app.dialogs.GenericErrorDialogTest;
import app.vehicle.VehicleItem;
import it.nornevel.move.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * "I miei veicoli" details: the vehicle's fields as the page shows them, and the page closing once
 * the vehicle is deleted (LiveDataObserver kind 30). Held until the screen hubs compile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyVehicleDetailsFragmentTest {

    private static MyVehicleDetailsFragment open(GenericErrorDialogTest.HostActivity activity, VehicleItem vehicle) {
        MyVehicleDetailsFragment fragment = new MyVehicleDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("vehicle", vehicle);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, "details").addToBackStack("details").commit();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    @Test
    public void showsTheVehicleAndHidesTheYearWithoutTheStamp() {
        GenericErrorDialogTest.HostActivity activity =
                Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        String[] months = activity.getResources().getStringArray(R.array.months);

        // A car (type 1) with the stamp and a real year: both month and year show.
        FragmentMyVehicleDetailsBinding car = (FragmentMyVehicleDetailsBinding) open(activity,
                new VehicleItem("Panda", "AB123CD", null, 1, 2, 2027, true, true, null)).getBinding();
        assertEquals("Auto", car.typeArea.getValue());
        assertEquals("AB123CD", car.licenseArea.getValue());
        assertEquals("Panda", car.nameArea.getValue());
        assertEquals("Yes", car.stampArea.getValue());
        assertEquals("2027", car.yearArea.getValue());
        assertEquals(months[2], car.monthArea.getValue());
        assertEquals(View.VISIBLE, car.yearArea.getVisibility());
        assertEquals("Attivo", car.alarmArea.getValue());

        // A trailer (type 2) without the stamp: its year stays hidden, the month shows.
        FragmentMyVehicleDetailsBinding trailer = (FragmentMyVehicleDetailsBinding) open(activity,
                new VehicleItem(null, "XY987ZW", null, 2, 0, 9999, false, false, null)).getBinding();
        assertEquals("Camper", trailer.typeArea.getValue());
        assertEquals("No", trailer.stampArea.getValue());
        assertEquals(View.GONE, trailer.yearArea.getVisibility());
        assertEquals(View.VISIBLE, trailer.monthArea.getVisibility());
        assertEquals("Disattivo", trailer.alarmArea.getValue());
    }

    @Test
    public void closesOnlyOnceTheVehicleIsDeleted() {
        GenericErrorDialogTest.HostActivity activity =
                Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        MyVehicleDetailsFragment fragment = open(activity,
                new VehicleItem("Panda", "AB123CD", null, 1, 2, 2027, true, true, null));

        // A failed removal comes as FALSE: the page stays.
        new LiveDataObserver(fragment).onChanged(Boolean.FALSE);
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        new LiveDataObserver(fragment).onChanged(Boolean.TRUE);
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
