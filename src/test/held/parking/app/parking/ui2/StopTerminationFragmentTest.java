package app.parking.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.binding.FragmentParcheggiStrutturaStopTerminationBinding;
import it.nornevel.move.core.parking.model.ActiveStopCost;
import it.nornevel.move.core.parking.model.ActiveStopItem;
import it.nornevel.move.core.parking.model.Parking;

/** The car park's "end the stop" screen: the running cost of the given stop, and no opening without one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StopTerminationFragmentTest {

    private static StopTerminationFragment show(Bundle arguments) {
        StopTerminationFragment fragment = new StopTerminationFragment();
        fragment.setArguments(arguments);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static Bundle arguments(boolean withStop) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_BUNDLE_PARCHEGGIO",
                new Parking(7L, "Centro", "Via Roma 1", null, null, null, null, null, null, null, null, null, null));
        if (withStop) {
            arguments.putParcelable("KEY_BUNDLE_SOSTA", new ActiveStopItem(7L, System.currentTimeMillis(),
                    new ActiveStopCost(1250L, 60L, 0L), null, 99L, "AB123CD"));
        }
        return arguments;
    }

    @Test
    public void showsTheStopsCostSoFar() {
        StopTerminationFragment fragment = show(arguments(true));
        shadowOf(Looper.getMainLooper()).idle();

        FragmentParcheggiStrutturaStopTerminationBinding binding =
                (FragmentParcheggiStrutturaStopTerminationBinding) fragment.getBinding();
        assertEquals("12,50", binding.totaleValue.getText().toString());
    }

    @Test
    public void withoutTheStopItDoesNotOpen() {
        assertThrows(IllegalArgumentException.class, () -> show(arguments(false)));
    }
}
