package app.location2;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.location.Location;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.location.LocationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import ui.LocationHolder;

// The app's own application (the manifest's): the location client is made from it.
/** The map screens' current location: fixes from the fused client, a fix that did not move ignored, none after dispose. */
@RunWith(RobolectricTestRunner.class)
public class CurrentLocationViewModelTest {

    private static Location fix(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /** What the fused provider does with a new fix: hands it to the callback the app registered. */
    private static void deliver(Location location) {
        LocationHolder.callback.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void movedFixesReachTheScreenUntilTrackingStops() {
        CurrentLocationViewModel viewModel = new CurrentLocationViewModel(ApplicationProvider.<Application>getApplicationContext());
        viewModel.configureTracking();

        Location first = fix(45.4642, 9.1900);
        deliver(first);
        assertSame(first, viewModel.currentLocation.getValue());

        deliver(fix(45.4642, 9.1900));
        assertSame(first, viewModel.currentLocation.getValue());

        Location moved = fix(45.4700, 9.1950);
        deliver(moved);
        assertSame(moved, viewModel.currentLocation.getValue());

        viewModel.dispose();
        deliver(fix(45.4800, 9.2000));
        assertSame(moved, viewModel.currentLocation.getValue());
        assertNull(viewModel.errorLocation.getValue());
    }
}
