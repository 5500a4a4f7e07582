package app.parking.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.LocalApiServer;
import app.binding.FragmentParcheggiStrutturaStopTerminationBinding;
import app.dispatch.VehicleRepository;
import it.nornevel.move.core.parking.model.ActiveStopCost;
import it.nornevel.move.core.parking.model.ActiveStopItem;
import it.nornevel.move.core.parking.model.Parking;

/**
 * The car park's "end the stop" screen: the running cost of the given stop, and no opening without one.
 * The app's own application (the manifest's): the API calls read the app's settings through it.
 */
@RunWith(RobolectricTestRunner.class)
public class StopTerminationFragmentTest {

    private ActivityController<FragmentActivity> host;

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    /** The server: the user's vehicles, the stop's among them, and the stop's cost in the user's state. */
    @Before
    public void setUp() {
        VehicleRepository.instance.invalidate();
        LocalApiServer.answer(200, "{\"targhe\":[{\"targa\":\"EF456GH\"},{\"targa\":\"AB123CD\"}],"
                + "\"stato\":{\"parcheggi\":[{\"importo\":1250,\"secondiAlProssimoPagamento\":60}]}}");
    }

    /** The screen's timers end with its activity; the vehicles it loaded leave the app's cache with it. */
    @After
    public void tearDown() {
        if (host != null) {
            host.pause().stop().destroy();
        }
        VehicleRepository.instance.invalidate();
    }

    private StopTerminationFragment show(Bundle arguments) {
        StopTerminationFragment fragment = new StopTerminationFragment();
        fragment.setArguments(arguments);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        host = controller;
        return fragment;
    }

    private static Bundle arguments(boolean withStop) {
        return arguments(withStop, "AB123CD");
    }

    private static Bundle arguments(boolean withStop, String plate) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_BUNDLE_PARCHEGGIO",
                new Parking(7L, "Centro", "Via Roma 1", null, null, null, null, null, null, null, null, null, null));
        if (withStop) {
            arguments.putParcelable("KEY_BUNDLE_SOSTA", new ActiveStopItem(7L, System.currentTimeMillis(),
                    new ActiveStopCost(1250L, 60L, 0L), null, 99L, plate));
        }
        return arguments;
    }

    /** The stop's vehicle is looked up among the user's on the app's I/O threads: the main looper runs until it shows. */
    private static void waitForVehicle(FragmentParcheggiStrutturaStopTerminationBinding binding, String summary) {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!summary.equals(binding.riepilogoVeicolo.getValue())) {
            assertTrue("no vehicle", System.nanoTime() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(5));
        }
    }

    @Test
    public void showsTheStopsCostSoFar() {
        StopTerminationFragment fragment = show(arguments(true));
        FragmentParcheggiStrutturaStopTerminationBinding binding =
                (FragmentParcheggiStrutturaStopTerminationBinding) fragment.getBinding();
        waitForVehicle(binding, "Targa: AB123CD");

        assertEquals("12,50", binding.totaleValue.getText().toString());
    }

    /** A stop made with a plate that is no longer among the user's vehicles still shows its plate. */
    @Test
    public void aStopsPlateNotAmongTheUsersVehiclesIsShown() {
        StopTerminationFragment fragment = show(arguments(true, "ZZ999ZZ"));

        waitForVehicle((FragmentParcheggiStrutturaStopTerminationBinding) fragment.getBinding(), "Targa: ZZ999ZZ");
    }

    @Test
    public void withoutTheStopItDoesNotOpen() {
        assertThrows(IllegalArgumentException.class, () -> show(arguments(false)));
    }
}
