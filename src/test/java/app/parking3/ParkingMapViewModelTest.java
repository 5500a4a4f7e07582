package app.parking3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import it.nornevel.move.core.parking.model.BluLinesFeaturesItem;
import it.nornevel.move.core.parking.model.BluLinesItem;
import it.nornevel.move.core.parking.model.BluLinesMapStatusModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The blue-lines map's status for the camera: zoom rule, inside a zone or uncovered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParkingMapViewModelTest {

    // A square zone around Milan's centre, as the server sends it (WKT, "longitude latitude").
    private static final String ZONE = "POLYGON ((9.17 45.45, 9.21 45.45, 9.21 45.48, 9.17 45.48, 9.17 45.45))";

    private final ParkingMapViewModel viewModel =
            new ParkingMapViewModel(ApplicationProvider.<Application>getApplicationContext());

    private static LatLngBounds around(double lat, double lng) {
        return new LatLngBounds(new LatLng(lat - 0.001, lng - 0.001), new LatLng(lat + 0.001, lng + 0.001));
    }

    private BluLinesMapStatusModel statusAfter(LatLngBounds bounds, float zoom) {
        viewModel.onCameraChanged(bounds, zoom);
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.mapStatus.getValue();
    }

    @Test
    public void belowZoom14AsksToZoomInWithoutFetching() {
        LatLngBounds bounds = around(45.46, 9.19);

        BluLinesMapStatusModel status = statusAfter(bounds, 13f);

        assertEquals(BluLinesMapStatusModel.Status.ZOOM_REQUIRED, status.getStatus());
        assertEquals(bounds.getCenter(), status.getCenter());
        assertNull(viewModel.lastBounds);
    }

    @Test
    public void nearTheLastFetchTellsInsideAZoneFromUncovered() {
        BluLinesItem zone = new BluLinesItem("1", "Zona A", null, "MI", "Milano", null, null, null, null, false,
                new ArrayList<>(Collections.singletonList(new BluLinesFeaturesItem(ZONE, "#330000FF", "#0000FF"))));
        viewModel.blueLinesAreas.setValue(Collections.singletonList(zone));
        viewModel.lastCenter = new LatLng(45.46, 9.19);

        BluLinesMapStatusModel inside = statusAfter(around(45.46, 9.19), 15f);
        assertEquals(BluLinesMapStatusModel.Status.INSIDE_AREA, inside.getStatus());
        assertSame(zone, inside.getArea());

        // 2 km east: still within the fetch radius, so no new request, but outside the zone.
        BluLinesMapStatusModel outside = statusAfter(around(45.46, 9.215 + 0.01), 15f);
        assertEquals(BluLinesMapStatusModel.Status.UNCOVERED_AREA, outside.getStatus());
        assertNull(outside.getArea());
    }

    @Test
    public void theNearestZonesAreMeasuredFromTheFirstFeatureWithAShape() {
        // the zone under the camera: its first feature has no geometry, its second is the square
        BluLinesItem near = new BluLinesItem("1", "Zona A", null, "MI", "Milano", null, null, null, null, false,
                new ArrayList<>(Arrays.asList(new BluLinesFeaturesItem(null, "#330000FF", "#0000FF"),
                        new BluLinesFeaturesItem(ZONE, "#330000FF", "#0000FF"))));
        BluLinesItem far = new BluLinesItem("2", "Zona B", null, "MI", "Milano", null, null, null, null, false,
                new ArrayList<>(Collections.singletonList(new BluLinesFeaturesItem(
                        "POLYGON ((9.30 45.50, 9.32 45.50, 9.32 45.52, 9.30 45.52, 9.30 45.50))", "#330000FF", "#0000FF"))));

        viewModel.postNearestAreas(new LatLng(45.46, 9.19), Arrays.asList(far, near));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(near, far), viewModel.nearestAreas.getValue());
    }
}
