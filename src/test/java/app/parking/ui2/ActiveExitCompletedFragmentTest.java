package app.parking.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.binding.ActiveExitCompletedBinding;
import app.core2.AndroidKeyStoreProvider;
import it.nornevel.move.R;
import it.nornevel.move.core.TestMobApplication;
import it.nornevel.move.core.parking.ParkingActivity;
import it.nornevel.move.core.parking.model.ActiveExitItem;

/** The car park's "exit paid" screen shows the paid exit it is given, and refuses to open without one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActiveExitCompletedFragmentTest {

    private static ActiveExitCompletedFragment show(Bundle arguments) {
        ActiveExitCompletedFragment fragment = new ActiveExitCompletedFragment();
        fragment.setArguments(arguments);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void showsThePaidExit() {
        Calendar paidAt = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        paidAt.clear();
        paidAt.set(2026, Calendar.MARCH, 5, 12, 0);
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_BUNDLE_USCITA",
                new ActiveExitItem(7L, "AB123CD", 42L, "token", paidAt.getTimeInMillis(), 350L, 0L, 0L));

        ActiveExitCompletedBinding binding = (ActiveExitCompletedBinding) show(arguments).getBinding();

        assertEquals("AB123CD", binding.getTarga().getValue());
        assertEquals("42", binding.getSosta().getValue());
        assertEquals("05/03/2026", binding.getData().getValue());
    }

    /** The app's own application: the parking screens' navigator takes the close. */
    @Test
    @Config(application = TestMobApplication.class)
    public void closeEndsTheParkingScreens() {
        AndroidKeyStoreProvider.install();
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_BUNDLE_USCITA", new ActiveExitItem(7L, "AB123CD", 42L, "token", 0L, 350L, 0L, 0L));
        ActiveExitCompletedFragment fragment = new ActiveExitCompletedFragment();
        fragment.setArguments(arguments);
        ActivityController<ParkingActivity> controller = Robolectric.buildActivity(ParkingActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, fragment).addToBackStack(null).commit();
        ShadowLooper.idleMainLooper();

        ((ActiveExitCompletedBinding) fragment.getBinding()).getLinkChiudi().performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void withoutTheExitItDoesNotOpen() {
        assertThrows(IllegalArgumentException.class, () -> show(new Bundle()));
    }
}
